// Stand-in for the RxPermissions library's com.tbruyelle.rxpermissions2.RxPermissions (runtime
// permissions as rxjava2 Observables). The grant state comes from ContextCompat; missing
// permissions are asked for through a headless androidx Fragment (RxPermissionsFragment), and the
// answer is emitted when its onRequestPermissionsResult arrives.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;

    /**
     * The headless fragment is looked up only when a request needs it, so an instance may be
     * created before the activity's onCreate.
     */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one value once every permission has been answered: true only when all of them are
     * granted. Permissions that are already granted are not asked for again; when all are, true
     * is emitted at once on subscription.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // With no permissions at all this emits true at once, where the real library
                // throws an IllegalArgumentException for a request with no permissions.
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                getFragment().requestPermissions(missing.toArray(new String[0]),
                        new RxPermissionsFragment.ResultCallback() {
                            @Override
                            public void onResult(String[] asked, int[] grantResults) {
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                // An interrupted request comes back with no results and counts
                                // as a refusal.
                                boolean allGranted = grantResults.length == missing.size();
                                for (int result : grantResults) {
                                    if (result != PackageManager.PERMISSION_GRANTED) {
                                        allGranted = false;
                                    }
                                }
                                emitter.onNext(allGranted);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
