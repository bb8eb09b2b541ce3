// Stand-in for the modified Volley the app was built against: com.android.volley.ServerError,
// delivered for a non-2xx reply other than 401/403; networkResponse holds the reply.
package com.android.volley;

public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
