// Stand-in for the modified Volley the app was built against: com.android.volley.NoConnectionError,
// delivered when no connection could be made or it broke (an IOException); no networkResponse.
package com.android.volley;

public class NoConnectionError extends VolleyError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
