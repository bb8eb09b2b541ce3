// Stand-in for the RxPermissions library's com.tbruyelle.rxpermissions2.RxPermissionsFragment: a
// headless androidx Fragment that asks the system for permissions and hands each answer to the
// request that asked for it.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 42;

    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<ResultCallback> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    /**
     * This fragment never calls setRetainInstance(true), unlike the real one, so when the activity
     * is recreated the pending callbacks are lost and their requests never emit.
     */
    public RxPermissionsFragment() {
    }

    void requestPermissions(String[] permissions, ResultCallback callback) {
        // Each request gets its own code, counting 42, 43, … up to 255 and then back to 42. The
        // real library uses 42 for every request and matches answers by permission name.
        int requestCode = nextRequestCode;
        // Request codes stay in the lower 8 bits, as the fragment framework requires small codes.
        nextRequestCode = nextRequestCode >= 0xff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        pending.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        callback.onResult(permissions, grantResults);
    }
}
