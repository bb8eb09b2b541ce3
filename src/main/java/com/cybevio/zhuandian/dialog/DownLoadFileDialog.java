/*
 * Shows a centred download dialog that asks for storage permission and fetches one URL into the
 * app's cache directory with FileDownloader. It mirrors the byte progress in a bar and a text
 * line, and hands a finished .apk to the system installer through a FileProvider URI. The URL
 * given to the two-argument constructor seeds both downLoadUrl and downLoadFilePath. init derives
 * the display name from it, and downLoadFile later overwrites downLoadFilePath with the local
 * target that installApp reads. Callers construct the dialog and then call start(), which shows it
 * and runs the permission-then-download sequence; a failed download swaps the progress area for a
 * retry button that reruns start().
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

import java.io.File;

public class DownLoadFileDialog extends Dialog {
    /**
     * Holds the URL until downLoadFile runs, then the local file path. Only the (Context, String)
     * constructor sets it, so the other constructors leave it null.
     */
    private String downLoadFilePath;
    //下载地址，downLoadFilePath 下载时会被替换为本地路径
    private String downLoadUrl;
    private Context mContext;

    private TextView tv_down_file;
    private TextView tv_progess;
    private RoundCornerProgressBar progressbar_upload;
    private LinearLayout ly_down_file_ing;
    private TextView tv_redown;

    private String fileName;//文件名字

    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;

    public DownLoadFileDialog(Context context, String downLoadFilePath) {
        super(context);
        this.downLoadFilePath = downLoadFilePath;
        this.downLoadUrl = downLoadFilePath;

        init(context);
    }

    public DownLoadFileDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);

        init(context);
    }

    protected DownLoadFileDialog(Context context, boolean cancelable, Dialog.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init(context);
    }

    private void init(Context context) {
        mContext = context;

        View contentView = View.inflate(context, R.layout.dialog_down_file, null);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sets 80% of the screen width on the window's attribute object, e.g. 864 px on a 1080 px
        // screen.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);

        //居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //添加动画
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        tv_progess = (TextView) contentView.findViewById(R.id.tv_progess);
        progressbar_upload = (RoundCornerProgressBar) contentView.findViewById(R.id.progressbar_upload);
        ly_down_file_ing = (LinearLayout) contentView.findViewById(R.id.ly_down_file_ing);
        tv_redown = (TextView) contentView.findViewById(R.id.tv_redown);
        tv_down_file = (TextView) contentView.findViewById(R.id.tv_down_file);

        // The retry button starts hidden and only the error callback makes it visible.
        tv_redown.setVisibility(View.GONE);

        //获取文件名
        String[] spilt = (downLoadFilePath == null ? "" : downLoadFilePath).split("/");
        fileName = spilt[spilt.length - 1];
        tv_down_file.setText(fileName + "文件下载中");

        // The context must be a FragmentActivity, otherwise these casts throw ClassCastException;
        // RxPermissions attaches to that activity.
        rxPermissions = new RxPermissions((FragmentActivity) mContext);
        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil((FragmentActivity) mContext, rxPermissions);
        //重新下载的按钮
        tv_redown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the progress area before retrying. start() requests permission again
                // and downLoadFile picks a fresh local path, while fileName stays as init derived
                // it.
                tv_redown.setVisibility(View.GONE);
                ly_down_file_ing.setVisibility(View.VISIBLE);
                start();
            }
        });
    }

    public void start(){
        // The dialog is shown before the permission result arrives. If storage is refused, nothing
        // is downloaded and the dialog stays up showing its in-progress text.
        show();
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean grantExternalStorage) {
                if (grantExternalStorage){
                    downLoadFile(downLoadUrl);
                }
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url
     */
    private void downLoadFile(String url) {
        // Builds the target path from the cache directory, an AbFileCache-generated name and the
        // URL's extension, then starts the task. Its callbacks update the views and end in either
        // completed or error.
        AppLog.e("下载地址："+url);
        // Drops any query or fragment so the extension is the real one, e.g. b.apk?v=2#x becomes
        // b.apk and the saved file ends in .apk. A name with no dot gets no extension at all.
        String name = fileName.replaceAll("[?#].*", "");
        downLoadFilePath = AbFileCache.getValidDir(AppCtxUtils.getContext(), 3) + File.separator + AbFileCache.getImageName() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        // setAutoRetryTimes(2) lets FileDownloader retry twice on its own before error is called.
        FileDownloader.getImpl().create(url)
                .setPath(downLoadFilePath)
                .setAutoRetryTimes(2)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Max and progress are both set on every event, so the bar shows
                        // soFarBytes/totalBytes, e.g. 512000 of 2048000 fills a quarter.
                        progressbar_upload.setMax(totalBytes);
                        progressbar_upload.setProgress(soFarBytes);

                        tv_progess.setText(AbFileCache.getSizeDesc(soFarBytes) + " / " + AbFileCache.getSizeDesc(totalBytes));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        tv_down_file.setText(fileName + "文件下载成功");

                        // The .apk check runs on the local path, whose extension came from the URL
                        // name, so only downloads named *.apk open the installer. The dialog is
                        // dismissed either way.
                        if (downLoadFilePath.endsWith(".apk")){
                            installApp();
                        }
                        dismiss();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        AppLog.e(e.toString());
                        // Hides the progress area and exposes the retry button, and the progress
                        // text is replaced by the interruption message.
                        tv_redown.setVisibility(View.VISIBLE);
                        ly_down_file_ing.setVisibility(View.GONE);
                        ToastUtil.showShortToast("网络连接中断，请重新下载");
                        tv_progess.setText("网络连接中断，请重新下载");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * 安装APP
     */
    private void installApp() {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK plus the URI read grant let the package installer open a file that is private
        // to this app.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The authority must match the FileProvider declared for this app and the file must lie
        // under a path it exposes, or getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(mContext, "com.cybevio.zhuandian.fileprovider", new File(downLoadFilePath));
        // The context must be an Activity for the cast below; the installer's result returns to
        // that activity's onActivityResult with request code 3.
        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");

        ((Activity) mContext).startActivityForResult(installIntent, 3);
    }
}
