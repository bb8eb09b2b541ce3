/*
 * The dialog fills the screen width at the bottom. Each of the three buttons passes a package name
 * and a display name to openMap, which asks the PackageManager for that app's launch intent. A
 * found app is started in a new task and the dialog closes. A missing one only gets a toast, and
 * the dialog stays open for another choice.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogMapSelectBinding;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * Bottom chooser of a map app (Baidu, Gaode/Amap, Tencent). A choice opens that app when it is
 * installed, otherwise tells the user it is missing; cancel only dismisses.
 */
public class MapDialog extends Dialog {
    /**
     * Package names looked up through getLaunchIntentForPackage in openMap.
     */
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_TENCENT = "com.tencent.map";

    private Context context;
    private DialogMapSelectBinding binding;

    /**
     * themeResId lets the caller pick the dialog style, while the other dialogs here fix it.
     */
    public MapDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        // Kept for the PackageManager lookup and startActivity in openMap.
        this.context = context;
        binding = DialogMapSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MenuDialogAnimation);

        // The labels are set in code and match the names passed to openMap for the not-installed
        // toast.
        binding.btnMapBaidu.setText("百度地图");
        binding.btnMapGaode.setText("高德地图");
        binding.btnMapTencent.setText("腾讯地图");
        binding.btnMapBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap(PACKAGE_BAIDU, "百度地图");
            }
        });
        binding.btnMapGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap(PACKAGE_GAODE, "高德地图");
            }
        });
        binding.btnMapTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap(PACKAGE_TENCENT, "腾讯地图");
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void openMap(String packageName, String name) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so both cases give the same toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.showShortToast("您尚未安装" + name);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity, and
        // the app opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Dismissed only after the launch, so a failed lookup keeps the choice open.
        dismiss();
    }
}
