// Stand-in for the modified Volley the app was built against: com.android.volley.TimeoutError,
// delivered when connecting or reading timed out; no networkResponse.
package com.android.volley;

public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
