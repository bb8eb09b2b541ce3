/*
 * Shows the settings screen, which holds the cache size, the installed version, a server version
 * check, cache clearing, an about link and account deletion. Cache clearing runs on a background
 * thread and reports back through a main-thread Handler. That Handler closes the confirm dialog
 * and refreshes the size label. Account deletion takes two steps: a bottom confirmation dialog
 * opens the progress-style cancel dialog, and the delete request is sent only when that progress
 * reaches 100. The version request is tagged with the class's simple name so that onDestroy can
 * cancel it by the same tag.
 */
package com.cybevio.zhuandian.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.CancelDialog;
import com.cybevio.zhuandian.dialog.VersionCheckDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IVersionBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.BaseRoundCornerProgressBar;

public class SystemSetActivity extends BaseActivity {
    LinearLayout titleBack, lyVersionUpdate, lyCacheClear, lyAbort, ly_acount_cancel, lyVersionCurrent;
    TextView tvTitle, tvCache, tvVersionCurrent, tvVersionUpdate;
    /**
     * Both dialogs are built lazily on the first tap and reused afterwards, so their listeners are
     * bound once.
     */
    private Dialog mDialog, clearCacheDialog;
    private CancelDialog mCancelDialog;
    private WindowManager.LayoutParams mParams;
    private WindowManager wManager;
    private View windowView;
    private ISubjectService subjectService;
    @Override
    public void loadView() {
        // The layout must be set before fingById, and fingById must run before the labels are
        // filled or the version callback writes tvVersionUpdate.
        setContentView(R.layout.activity_system_set);
        subjectService = SubjectServiceImpl.getInstance();
        fingById();
        tvTitle.setText("系统设置");
        tvCache.setText(AbFileCache.getCacheSize());
        tvVersionCurrent.setText(AppCtxUtils.getVersionName());
        // The tag passed here is the same one cancelled in onDestroy, so a reply that arrives
        // after the screen closes is dropped.
        subjectService.versionsCheck(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String msg) {
                IVersionBean bean = new Gson().fromJson(msg, IVersionBean.class);
                // Only a reply with code 200 changes the label; any other code leaves
                // tvVersionUpdate as the layout set it.
                if (200 == bean.getCode()) {
                    // The server version string is parsed as an integer and compared with the
                    // installed version code. For example, server "12" against installed 11 shows
                    // "有新版本" in red, while an installed 12 or higher shows "已是新版本".
                    int version = Integer.parseInt(bean.getData().getVersion());
                    int current = AppCtxUtils.getVersionCode();
                    if (current < version) {
                        tvVersionUpdate.setText("有新版本");
                        tvVersionUpdate.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvVersionUpdate.setText("已是新版本");
                        tvVersionUpdate.setTextColor(getResources().getColor(R.color.text_black));

                    }

                }

            }

            @Override
            public void fail(String result, int status, String msg) {
                // On failure the server message is toasted and the update label is left unchanged.
                ToastUtil.showShortToast(msg);

            }
        });
        // Created once here; the account-cancel click below shows this same instance through
        // showF.
        mCancelDialog = new CancelDialog(this);
        mCancelDialog.setOnClickProgressListener(new BaseRoundCornerProgressBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int id, float progress, boolean fromUser, boolean next) {
                AppLog.e("progress:" + progress + ";isPrimaryProgress:" + fromUser + ":isSecondaryProgress" + next);
                // Progress callbacks fire repeatedly, and only the exact value 100 sends the
                // delete request, so partial progress never deletes the account.
                if (progress == 100) {
                    subjectService.usersDelete(new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String msg) {
                            // Opens the success screen, which clears the stored tokens, before
                            // dismissing the dialog.
                            gotoIntent(SystemSetSuccessActivity.class, null);
                            mCancelDialog.dismiss();
                        }

                        @Override
                        public void fail(String result, int status, String msg) {
                            // Dismissing on failure lets the user start the cancel flow again.
                            mCancelDialog.dismiss();
                            ToastUtil.showShortToast("注销账号失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds every view field and installs all click handlers; loadView calls it before any of
     * these fields is read.
     */
    private void fingById() {
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvVersionCurrent = findViewById(R.id.tv_version_current);
        tvVersionUpdate = findViewById(R.id.tv_version_update);
        lyVersionUpdate = findViewById(R.id.ly_version_update);
        tvCache = findViewById(R.id.tv_cache);
        lyCacheClear = findViewById(R.id.ly_cache_clear);
        lyAbort = findViewById(R.id.ly_abort);
        ly_acount_cancel = findViewById(R.id.ly_acount_cancel);
        lyVersionCurrent = findViewById(R.id.ly_version_current);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lyCacheClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters out rapid repeat taps so the dialog is not opened
                // twice.
                if (!ConfigUtil.isFastDoubleClick()) {
                    if (clearCacheDialog == null) {
                        clearCacheDialog = BottomDialog.getOkandCancelDialog(
                                SystemSetActivity.this,
                                "你确定清理缓存吗？",
                                okClearCacheListener,
                                cancelClearCacheListener);
                    }
                    // The isShowing check keeps a visible dialog from being shown again.
                    if (!clearCacheDialog.isShowing())
                        clearCacheDialog.show();
                }
            }
        });

        lyAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                gotoIntent(AboutActivity.class, null);
            }
        });

        lyVersionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both version rows start the same check dialog.
                new VersionCheckDialog(SystemSetActivity.this, true).start();
            }
        });

        lyVersionCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new VersionCheckDialog(SystemSetActivity.this, true).start();
            }
        });
        // The first tap builds the confirm dialog. Its confirm button dismisses it and then shows
        // mCancelDialog, where progress must reach 100 before anything is deleted.
        ly_acount_cancel.setOnClickListener(view -> {
            if (mDialog == null) {
                mDialog = BottomDialog.getAccountCancelDialog(SystemSetActivity.this, view1 -> {
                    mDialog.dismiss();
                    mCancelDialog.showF();
                });
            }
            if (!mDialog.isShowing())
                mDialog.show();
        });
    }

    /**
     * Shows the floating view if overlay permission is granted; otherwise it opens the system
     * permission screen with request code 1, whose result is handled in onActivityResult.
     */
    private void open() {
        if (Settings.canDrawOverlays(this)) { //Android6.0以上才有判断SYSTEM_ALERT_WINDOW的方法
            dialogShow();
        } else {
            //若没有权限，提示获取.
            try {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds a non-focusable, wrap-content view inflated from view_comment to the WindowManager,
     * placed 80dp from the top-left corner.
     */
    private void dialogShow() {
        wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.getWindow().setType(2009);
        mParams = new WindowManager.LayoutParams();
        //设置window type
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        //设置图片格式，效果为背景透明
        mParams.format = PixelFormat.TRANSLUCENT;
        //设置Window flag：不可聚焦，触摸事件可传到窗口外
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置悬浮窗的长得宽
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置悬浮窗的位置
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        // dip2px converts the 80dp offset to pixels for this screen's density.
        mParams.y = DisplayUtil.dip2px(this, 80);
        mParams.x = DisplayUtil.dip2px(this, 80);
        //设置窗口动画
        mParams.windowAnimations = android.R.style.Animation_Toast;
        // The view is inflated with the application context and no parent, because it lives in its
        // own window rather than in this activity's layout.
        windowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_comment, null);
        wManager.addView(windowView, mParams);

    }

    /**
     * Deletes the cache files off the main thread, then sends what=1 so the UI updates run on the
     * Handler's thread.
     */
    private View.OnClickListener okClearCacheListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AbFileCache.removeAllFileCache();
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }
    };

    private View.OnClickListener cancelClearCacheListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearCacheDialog.dismiss();
        }
    };

    /**
     * The dialog is dismissed before the switch, so it closes whatever message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            clearCacheDialog.dismiss();
            switch (msg.what) {
                case 1://删除缓存完成
                    String cachesize = AbFileCache.getCacheSize();
                    // Success is judged by re-reading the size: only the exact string "0B" counts
                    // as cleared. In either case the label shows the size that remains.
                    if ("0B".equals(cachesize)) {
                        ToastUtil.showShortToast("清除缓存成功");
                    } else {
                        ToastUtil.showShortToast("清除缓存失败");
                    }
                    tvCache.setText(cachesize);
                    break;
                case 2://删除缓存失败
                    ToastUtil.showShortToast("清除缓存失败");
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code used in open. Permission is checked again here because
        // the result code does not report whether it was granted.
        if (requestCode == 1) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                dialogShow();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this class name so that no callback touches
        // views after destroy.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
