// Stand-in for the Aliyun one-tap number auth SDK's
// com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate: the app's hook into a layout it registers
// on the auth page (AuthRegisterXmlConfig); onViewCreated gets the inflated layout.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;
    private Context context;

    public abstract void onViewCreated(View view);

    /**
     * Called by the auth page before onViewCreated.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
