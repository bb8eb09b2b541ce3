/*
 * Shows the user's avatar and lets them either replace it with an image from the gallery or save
 * the current one to the device. loadView finds the views, builds the dialog and permission
 * helpers, then init trims the avatar URL, loads it and hooks up the two dialog actions. Replacing
 * runs photo, then MyResultCallback, then uploadAvatar (file upload through OSSDataOperation),
 * then uploadAvatarToSev (server call), and finally reloads the image view from the local file.
 * Saving runs save, then saveDoc, which downloads avatarUrl to a local path and asks the media
 * scanner to index it. picPath is the state carried from the picker callback to the server upload
 * step.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.PhotoDialog;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.dialog.RxPermissionsImageUtilAll;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.OSSSceneEnum;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.OSSDataOperation;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.GlideEngine;
import com.cybevio.zhuandian.view.ImageCompressEngine;
import com.cybevio.zhuandian.view.ImageCropEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotoUploadActivity extends BaseActivity {

    @Override
    public void loadView() {
        setContentView(R.layout.activity_photo);

        // Must run before the lines below, because tvTitle and lyRight are null until it assigns
        // them.
        fingById();
        // May be null when the extra is absent; init and save both check for an empty value before
        // using it.
        avatarUrl = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        subjectService = SubjectServiceImpl.getInstance();
        tvTitle.setText("头像");
        lyRight.setVisibility(View.VISIBLE);
        mPhotoDialog = new PhotoDialog(this);

        // One RxPermissions instance is shared by the storage helper used for saving and the image
        // helper used for picking.
        rxPermissions = new RxPermissions(this);
        rxPermissionsUtil = new RxPermissionsCunChuUtil(this,rxPermissions);
        rxPermissionsImageUtilAll = new RxPermissionsImageUtilAll(this, rxPermissions);
        // Runs last because it needs mPhotoDialog, ivPhoto and avatarUrl to be set already.
        init();
    }

    private PhotoDialog mPhotoDialog;
    private ISubjectService subjectService;
    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsUtil;
    private RxPermissionsImageUtilAll rxPermissionsImageUtilAll;

    /**
     * Set by MyResultCallback just before uploadAvatar. uploadAvatarToSev reads this field rather
     * than receiving the path as an argument.
     */
    public String picPath;

    private String avatarUrl;

    private void init(){
        if (!TextUtils.isEmpty(avatarUrl)){
            // drop the query string from the avatar url
            avatarUrl = avatarUrl.replace("?", "^").split("\\^")[0];
        }

        ImageLoaderUtil.LoaderImg(this, avatarUrl, ivPhoto);
        // The camera action opens the gallery picker through selectPhoto, not a camera capture.
        // Both actions close the dialog right after starting their work, which then completes
        // asynchronously.
        mPhotoDialog.setOnPhotoListener(new PhotoDialog.OnPhotoListener() {
            @Override
            public void camera() {
                selectPhoto();
                mPhotoDialog.dismiss();
            }

            @Override
            public void imgSave() {
                save();
                mPhotoDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    LinearLayout titleBack;
    TextView tvTitle;
    LinearLayout lyRight;
    ImageView ivPhoto;

    private void fingById(){
        titleBack = (LinearLayout)findViewById(R.id.title_back);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        lyRight = (LinearLayout)findViewById(R.id.ly_right);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);

        // The back area closes the screen. The right-hand area and the image itself both open the
        // same photo dialog.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoDialog.show();
            }
        });

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoDialog.show();
            }
        });
    }


    /**
     * With no avatar URL there is nothing to download, so it returns without prompting or giving
     * feedback.
     */
    private void save(){
        if (TextUtils.isEmpty(avatarUrl)){
            return;
        }

        // The download starts only if storage permission is granted. A refusal ends the flow
        // silently.
        rxPermissionsUtil.start(new OnResultListener() {
            @Override
            public void success(boolean grant) {
                if (grant) {
                    saveDoc();
                }
            }
        });
    }

    private void saveDoc() {
        String localPath = AbFileCache.getOutputMediaFilePath(this, 1);
        // Downloads the avatar from its trimmed URL. Only completion and error do anything:
        // completion notifies the user, while an error is only logged and shows no message.
        FileDownloader.getImpl().create(avatarUrl)
                .setPath(localPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Broadcasting a media scan for the new file lets the system gallery list
                        // it.
                        Uri uri = Uri.fromFile(new File(localPath));
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                        Toast.makeText(PhotoUploadActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        AppLog.e("图片保存失败："+e.getMessage());
                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Static, and holds the activity only through a WeakReference, so the picker keeping this
     * callback does not keep a finished activity alive. If the activity is gone, the result is
     * ignored.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<PhotoUploadActivity> mAdapterWeakReference;

        public MyResultCallback(PhotoUploadActivity adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(ArrayList<LocalMedia> mMedias) {
            // The application flag is reset on both result and cancel, so it is cleared however
            // the picker closes.
            MyApplication.getInstance().setIsOtherApp(false);
            if (mAdapterWeakReference.get() != null){
                for (LocalMedia media : mMedias) {
                    AppLog.e("是否压缩:" + media.isCompressed());
                    AppLog.e("压缩:" + media.getCompressPath());
                    AppLog.e("原图:" + media.getPath());
                    AppLog.e("是否裁剪:" + media.isCut());
                    AppLog.e("裁剪:" + media.getCutPath());
                    AppLog.e("是否开启原图:" + media.isOriginal());
                    AppLog.e("原图路径:" + media.getOriginalPath());
                    // Picks the first usable path in order: compressed, cropped, sandbox, then
                    // real path. For example, an image that was both cropped and compressed
                    // uploads the compressed file.
                    String path = null;
                    if (media.isCompressed())
                        path = media.getCompressPath();
                    else if (media.isCut())
                        path = media.getCutPath();
                    else if (!TextUtils.isEmpty(media.getSandboxPath()))
                        path = media.getSandboxPath();
                    else if (!TextUtils.isEmpty(media.getRealPath()))
                        path = media.getRealPath();
                    // This return exits the whole onResult, not just this item. With a maximum of
                    // one selection, that means the upload simply does not happen.
                    if (TextUtils.isEmpty(path)){
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }

                    mAdapterWeakReference.get().picPath = path;
                    // Each selected item starts its own upload; the picker's limit of one keeps
                    // this to a single call.
                    mAdapterWeakReference.get().uploadAvatar(mAdapterWeakReference.get().picPath);
                }
            }
        }

        @Override
        public void onCancel() {
            MyApplication.getInstance().setIsOtherApp(false);
        }
    }

    private void selectPhoto() {
        photo();
    }

    private void photo(){
        // Limits the gallery to images, so the video count settings below have no effect.
        int openType = SelectMimeType.ofImage();
        rxPermissionsImageUtilAll.start(new OnResultListener() {
            @Override
            public void success(boolean grant) {
                if (!grant) {
                    return;
                }

                // Max and min are both 1, so exactly one image is returned. The crop and compress
                // engines produce the paths checked in MyResultCallback.
                PictureSelector.create(PhotoUploadActivity.this)
                        .openGallery(openType)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setMaxVideoSelectNum(1)
                        .setMinVideoSelectNum(1)
                        .setImageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .setCropEngine(new ImageCropEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .setPermissionsInterceptListener(pictureSelectorInterceptListener())
                        .forResult(new MyResultCallback(PhotoUploadActivity.this));
            }
        });
    }


    private void uploadAvatar(String imgPath) {
        // This loading dialog is dismissed on upload failure, or after the server call either
        // succeeds or fails.
        mLoadDialog.show();
        // Uploads the local file under the avatar scene. The success path goes straight on to the
        // server call, while the failure path switches to the UI thread before touching the toast
        // and dialog.
        OSSDataOperation.getInstance().start(OSSSceneEnum.Avatar.getValue(), imgPath, "", new OSSDataOperation.OSSUploadFileListener() {
            @Override
            public void fileSuccess(String fileName) {
                AppLog.e("阿里云上传成功");
                uploadAvatarToSev();
            }

            @Override
            public void fileFail(String message) {
                AppLog.e("阿里云上传失败" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("头像上传失败");
                        mLoadDialog.dismiss();
                    }
                });
            }
        });
    }

    private void uploadAvatarToSev() {
        // Sends the picked file, built from picPath, to the service. On success the image view is
        // reloaded from that local path rather than from a new server URL.
        subjectService.usersAvatar(ConfigUtil.getPhotoFile(picPath), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                ToastUtil.showShortToast("头像上传成功");
                ImageLoaderUtil.LoaderImg(PhotoUploadActivity.this, picPath, ivPhoto);
                mLoadDialog.dismiss();
            }

            @Override
            public void fail(String response, int errorno, String message) {
                // On failure the server's error number and message are passed to showMsg, and the
                // loading dialog is closed.
                ToastUtil.showMsg(PhotoUploadActivity.this, errorno, message, true);
                mLoadDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
