// Stand-in for the modified Volley the app was built against: com.android.volley.toolbox.Volley,
// the factory of the request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    private static final int THREAD_POOL_SIZE = 4;

    /** A started queue; the context is not needed by this stand-in. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(THREAD_POOL_SIZE);
    }
}
