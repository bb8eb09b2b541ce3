// Stand-in for the modified Volley the app was built against: com.android.volley.AuthFailureError,
// delivered for HTTP 401 and 403. It carries no message, so toString() is exactly
// "com.android.volley.AuthFailureError", which the app compares against.
package com.android.volley;

/**
 * Lacks Volley's Intent constructor and getResolutionIntent().
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
