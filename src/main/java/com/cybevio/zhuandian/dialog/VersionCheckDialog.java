/*
 * Checks the server for a newer app build and, when one applies, shows an animated upgrade dialog
 * that downloads the APK and hands it to the system installer. start() drives it all: its callback
 * stores the response in data, fills the version label and notes list, decides whether to show the
 * dialog, and reports that choice through VersionResultListener.result. The confirm and retry
 * buttons read data, so they only work after start() has filled it. A download first asks for
 * storage permission, then swaps the main panel for the progress panel and writes to
 * downLoadFilePath, which installApp reads once the download completes.
 */
package com.cybevio.zhuandian.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IVersionBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

import java.io.File;

public class VersionCheckDialog extends Dialog {
    private Context mContext;
    private ImageView  iv_top,iv_ver_top_bg;
    private TextView tv_sure, tv_version,tv_close,tv_redown;
    private FrameLayout fl_main_dialog;
    private LinearLayout ly_content, ly_down_file,ly_down_file_ing;
    private RoundCornerProgressBar progressbar_upload;
    private TextView tv_progess;
    /**
     * Version data from the last successful check; it stays null until start() parses a non-empty
     * version, and both download buttons read it.
     */
    private IVersionBean.VersionBean data;
    /**
     * File target of the current download, set in downLoadFileDoc and read by installApp after
     * completion.
     */
    private String downLoadFilePath;
    /**
     * True when the user asked for the check directly: the remind-days wait is skipped and an
     * up-to-date result shows a toast.
     */
    private boolean isShouDoing;
    private VersionResultListener versionResultListener;
    private ScrollView scroll_view;

    /**
     * No listener is set here, so results are only visible as the dialog or the toast.
     */
    public VersionCheckDialog(Context context, boolean isShouDoing) {
        super(context);
        this.isShouDoing = isShouDoing;
        init(context);
    }


    /**
     * Background check: the optional prompt follows the stored reminder date, and every outcome
     * goes to the listener.
     */
    public VersionCheckDialog(Context context,VersionResultListener versionResultListener) {
        super(context);
        this.isShouDoing = false;
        this.versionResultListener = versionResultListener;
        init(context);
    }


    public VersionCheckDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    protected VersionCheckDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Inflates the layout and sizes the window to 95% of screen width, e.g. a 1080 px screen gives
     * (int)(1080 * 0.95) = 1026. It then sets the starting state: download panel, retry button,
     * arrow image and close button hidden, and the background image fully transparent until doAmin
     * fades it in.
     */
    private void init(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_version_update, null);
        setContentView(view);
        final Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = DisplayUtil.getScreenWidth(context);
        int width = (int) (screenWidth * 0.95);
        attributes.width = width;
        window.setGravity(Gravity.CENTER);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_version = view.findViewById(R.id.tv_version);
        iv_top = view.findViewById(R.id.iv_top);
        iv_ver_top_bg = view.findViewById(R.id.iv_ver_top_bg);
        tv_close = view.findViewById(R.id.tv_close);
        ly_content = view.findViewById(R.id.ly_content);
        ly_down_file = view.findViewById(R.id.ly_down_file);
        tv_progess = view.findViewById(R.id.tv_progess);
        progressbar_upload = view.findViewById(R.id.progressbar_upload);
        fl_main_dialog = view.findViewById(R.id.fl_main_dialog);
        ly_down_file.setVisibility(View.GONE);
        ly_down_file_ing = view.findViewById(R.id.ly_down_file_ing);
        tv_redown = view.findViewById(R.id.tv_redown);
        scroll_view = view.findViewById(R.id.scroll_view);
        tv_redown.setVisibility(View.GONE);
        iv_top.setVisibility(View.GONE);
        iv_ver_top_bg.setAlpha(0);
        // With both off, neither back nor an outside touch closes the dialog; the only exit is
        // tv_close, which start() reveals only for optional upgrades.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on start() having stored data before the dialog was shown.
                downLoadFile(data.getAppUrl());
            }
        });

        tv_redown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the retry button back for the progress row that error() hid, then runs the
                // permission check and the download again.
                tv_redown.setVisibility(View.GONE);
                ly_down_file_ing.setVisibility(View.VISIBLE);
                downLoadFile(data.getAppUrl());
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears about the close before the dialog is dismissed.
                if (versionResultListener != null) {
                    versionResultListener.close();
                }
                dismiss();
            }
        });
        tv_close.setVisibility(View.GONE);
    }

    /**
     * Every branch of the callback that does not show the dialog calls result(false), so a
     * listener gets exactly one answer per check, including on network failure.
     */
    public void start() {
        SubjectServiceImpl.getInstance().versionsCheck(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void fail(String tag, int code, String info) {
                ToastUtil.showShortToast(info);
                // A failed check goes on as "no newer version", so the start does not stop here.
                if (versionResultListener != null) versionResultListener.result(false);
            }

            @Override
            public void success(String response) {
                IVersionBean iVersionBean = new Gson().fromJson(response, IVersionBean.class);
                if (200 == iVersionBean.getCode()) {
                    if (!TextUtils.isEmpty(iVersionBean.getData().getVersion())) {
                        data = iVersionBean.getData();
                        // version is the numeric build code compared with the installed one, while
                        // versionName is only displayed; e.g. a server version of 42 against an
                        // installed 41 counts as newer. A non-numeric version throws here.
                        Integer versionCode = Integer.parseInt(iVersionBean.getData().getVersion());
                        tv_version.setText("V" + iVersionBean.getData().getVersionName());
                        // Labels and notes are filled before deciding to show, so they are ready
                        // whichever branch runs.
                        setContent(iVersionBean.getData().getUpgradeContent());
                        if (AppCtxUtils.getVersionCode() < versionCode) {
                            // A forced upgrade hides the close button and always shows, ignoring
                            // the reminder date and isShouDoing.
                            if (data.isMustUpgrade()) {
                                tv_close.setVisibility(View.GONE);
                                if (versionResultListener != null) {
                                    versionResultListener.result(true);
                                }
                                doAmin();
                                show();
                            } else {
                                tv_close.setVisibility(View.VISIBLE);
                                // Holds the date written below the last time the optional prompt
                                // was shown.
                                String findDate = SPUtils.getInstance().getString("VERSION_UPDATE_FIND_DATE");
                                // Shows when the days since that date reach upgradeRemindDays,
                                // when getDaysWith returns -1, or when the user started the check.
                                // With remind days 3, a date two days old gives 2 < 3 and stays
                                // hidden, while three days gives 3 >= 3 and shows.
                                if ((DateUtil.getDaysWith(findDate) >= data.getUpgradeRemindDays()) || DateUtil.getDaysWith(findDate) == -1 || isShouDoing) {
                                    if (versionResultListener != null) {
                                        versionResultListener.result(true);
                                    }
                                    doAmin();
                                    show();
                                    //记录下查询版本更新的当前日期
                                    SPUtils.getInstance().put("VERSION_UPDATE_FIND_DATE", DateUtil.getCurrentDate(DateUtil.dateFormatYMD));
                                }else {
                                    if (versionResultListener != null) {
                                        versionResultListener.result(false);
                                    }
                                }

                            }
                        } else {
                            // The installed build is current or newer; only a user-started check
                            // tells the user so.
                            if (isShouDoing) {
                                ToastUtil.showShortToast("已是最新版本");
                            }
                            if (versionResultListener != null) {
                                versionResultListener.result(false);
                            }
                        }
                    }else {
                        if (versionResultListener != null) {
                            versionResultListener.result(false);
                        }
                    }
                } else {
                    if (versionResultListener != null) {
                        versionResultListener.result(false);
                    }
                }
            }
        });
    }

    /**
     * 动画
     */
    private void doAmin() {
        // Slides iv_top in diagonally from (-200, 200), overshooting to (20, -20) before settling
        // at 0, linearly over 500 ms. It becomes visible just before the animation starts.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_top, "translationX", new float[]{-200, 20, 00});
        iv_top.setVisibility(View.VISIBLE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_top, "translationY", new float[]{200, -20, 00});
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(500);//设置动画时间
        animatorSet.play(animator1).with(animator2);//两个动画同时开始
        animatorSet.start();//启动动画
        // At 300 ms, partway through the slide, fades iv_ver_top_bg from the 0 alpha set in init
        // up to 1 over 300 ms, so both finish by 600 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(iv_ver_top_bg, "alpha", new float[]{0, 1});
                AnimatorSet animatorSet_alpha = new AnimatorSet();
                animatorSet_alpha.setInterpolator(new LinearInterpolator());
                animatorSet_alpha.setDuration(300);//设置动画时间
                animatorSet_alpha.play(animator_alpha);
                animatorSet_alpha.start();//启动动画
            }
        }, 300);
    }

    /**
     * Turns the upgrade notes into one row per entry. Newlines are mapped to '&' first so both act
     * as separators, e.g. "a\nb&c" gives rows a, b and c. String.split drops trailing empty parts,
     * so "a\n" gives one row, but an empty middle entry becomes a blank row.
     */
    private void setContent(String content) {
        String newContent = content.replace("\n", "&");
        String[] split = newContent.split("&");
        if(split == null || split.length == 0){
            return;
        }
        // Clears rows left from an earlier check before adding the new ones.
        ly_content.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View inflate = View.inflate(mContext, R.layout.item_version_update_content, null);
            TextView tv_content = inflate.findViewById(R.id.tv_content);
            tv_content.setText(split[i]);
            ly_content.addView(inflate);
        }

        // Caps the scroll view at a quarter of screen height when rows counted at 18 dp each would
        // be taller. For a 1920 px screen the cap is 480 px; at 3x density each row counts 54 px,
        // so 9 rows (486 px) trigger the cap and 8 rows (432 px) do not.
        int screenHeight = DisplayUtil.getScreenHeight(AppCtxUtils.getContext()) / 4;
        int contentHeight = DisplayUtil.dip2px(AppCtxUtils.getContext(),18) * split.length;
        if(contentHeight > screenHeight){
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.getScreenHeight(AppCtxUtils.getContext())/4);
            scroll_view.setLayoutParams(layoutParams1);
        }

    }

    /**
     * 权限申请
     */
    private void downLoadFile(final String url) {
        // mContext must be a FragmentActivity for these casts; if permission is refused, the
        // dialog stays as it was.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
        new RxPermissionsCunChuUtil((FragmentActivity) mContext, rxPermissions).start(new OnResultListener() {
            @Override
            public void success(boolean isSuccess) {
                if (isSuccess) {
                    // Swaps the notes panel for the download panel before the transfer begins.
                    ly_down_file.setVisibility(View.VISIBLE);
                    fl_main_dialog.setVisibility(View.GONE);
                    downLoadFileDoc(url);
                }
            }
        });

    }


    /**
     * 下载安装包
     */
    private void downLoadFileDoc(final String url) {
        // Builds the APK path from AbFileCache.getValidDir with type 3 plus a name from
        // getImageName and an .apk extension.
        downLoadFilePath = AbFileCache.getValidDir(AppCtxUtils.getContext(), 3) + File.separator + AbFileCache.getImageName() + ".apk";
        FileDownloader.getImpl().create(url)
                .setPath(downLoadFilePath)
                .setAutoRetryTimes(2)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Max is set on every callback, so the bar follows the reported total;
                        // e.g. 5 MB of 20 MB fills a quarter, and the label shows both sizes as
                        // text.
                        progressbar_upload.setMax(totalBytes);
                        progressbar_upload.setProgress(soFarBytes);
                        String now = AbFileCache.getSizeDesc(soFarBytes);
                        String max = AbFileCache.getSizeDesc(totalBytes);
                        tv_progess.setText(now + " / " + max);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Hands the file to the installer as soon as the download finishes.
                        installApp();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        AppLog.e(e.toString());
                        // Keeps the download panel but replaces the progress row with the retry
                        // button, so a new attempt starts from here.
                        tv_redown.setVisibility(View.VISIBLE);
                        ly_down_file_ing.setVisibility(View.GONE);
                        ToastUtil.showShortToast("网络连接中断，请重新下载");
                        tv_progess.setText("网络连接中断，请重新下载");
                        AppLog.e("下载url:"+url);
                    }
                })
                .start();
    }

    /**
     * 安装
     */
    private void installApp() {
        // Opens the APK through a FileProvider content URI whose authority must match a provider
        // declared in the manifest. The read grant lets the installer open the file, and NEW_TASK
        // lets it start in its own task.
        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri_apk_File = FileProvider.getUriForFile(mContext, "com.cybevio.zhuandian.fileprovider", new File(downLoadFilePath));
        intentInstall.setDataAndType(uri_apk_File, "application/vnd.android.package-archive");
        ((Activity) mContext).startActivityForResult(intentInstall, 3);
        // Dismissed right after the installer is launched, so the dialog is gone when the user
        // returns.
        dismiss();
    }


    /**
     * result is called once per start() with whether the dialog was shown; close is called only
     * when the user taps tv_close.
     */
    public interface VersionResultListener {
        void result(boolean isShow);

        void close();
    }

}
