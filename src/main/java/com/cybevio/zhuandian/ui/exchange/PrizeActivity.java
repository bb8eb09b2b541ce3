/*
 * Hosts the prize list screen: loadView sets the layout and adds one PrizeListFragment to
 * frame_main, passing true under PARAM_DATA in its arguments.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.ConstantUtil;

public class PrizeActivity extends BaseActivity {

    private PrizeListFragment prizeListFragment;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_prize);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        prizeListFragment = new PrizeListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ConstantUtil.PARAM_DATA , true);
        prizeListFragment.setArguments(bundle);
        ft.add(R.id.frame_main, prizeListFragment);
        // Commits even if the activity state was already saved; the add is then lost if that saved
        // state is restored.
        ft.commitAllowingStateLoss();
    }
}
