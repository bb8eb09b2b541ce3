/*
 * The fragment counterpart of BaseActivity. It does not register in ActivityHolder or style the
 * status bar, and its loading dialog is built on the host activity.
 */
package com.cybevio.zhuandian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cybevio.zhuandian.dialog.BottomDialog;

/**
 * Base of the app's fragments: a shared Gson, a loading dialog made in onCreate, and gotoIntent.
 * Subclasses build their views in onCreateView.
 */
public class BaseFragment extends Fragment {

    protected Gson gson = new Gson();

    /** Loading dialog; subclasses show and dismiss it around their requests. */
    protected Dialog mLoadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached when onCreate runs, so requireActivity returns the host, which
        // the dialog uses as its context.
        mLoadDialog = BottomDialog.getLoginDialog(requireActivity(), R.string.loading);
    }

    /**
     * Starts clazz from the host activity, with bundle as its extras when not null.
     */
    public void gotoIntent(Class<?> clazz, Bundle bundle) {
        // requireActivity throws if gotoIntent is called while the fragment is detached.
        Intent intent = new Intent(requireActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is closed with the fragment instead of being left on the host.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
