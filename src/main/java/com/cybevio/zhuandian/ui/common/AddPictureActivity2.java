/*
 * Lets the user pick several images from a gallery picker once an image-permission check passes,
 * limited to the slots the thumbnail view still has free. Each picked file is moved or copied into
 * an app image directory under a fresh name, and its new path is collected in pathList.
 * setPictureToView then stores the paths in addPics.commentPicMap at consecutive keys starting
 * from the tapped slot, and the view is redrawn. pathList and position carry state from the tap to
 * the result. addPics is used without a null check and must be set before a tap.
 */
package com.cybevio.zhuandian.ui.common;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsImageUtilAll;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.AddCommentPicThumbnailView2;
import com.cybevio.zhuandian.view.GlideEngine;
import com.cybevio.zhuandian.view.ImageCompressEngine;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 多选发表图片的基类，继承baseActivity
 */
public class AddPictureActivity2 extends BaseActivity implements AddCommentPicThumbnailView2.OnPhotoSelectClickListener, View.OnClickListener {
    //添加有图片的view
    protected AddCommentPicThumbnailView2 addPics;
    //图片路径集合
    public List<String> pathList;
    /**
     * Key for the next picked image. A tap sets it, and each stored path moves it forward by one.
     */
    protected int position;
    private RxPermissions rxPermissions;
    private RxPermissionsImageUtilAll rxPermissionsImageUtilAll;
    @Override
    public void loadView() {
        pathList = new ArrayList<>();
        rxPermissions = new RxPermissions(this);
        rxPermissionsImageUtilAll = new RxPermissionsImageUtilAll(this, rxPermissions);
    }
    @Override
    public void onPhotoSelectClickListener(int position) {
        this.position = position;
        if(pathList == null){
            pathList =new ArrayList<>();
        }
        int openType =  SelectMimeType.ofImage();
        if(rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }
        if(rxPermissionsImageUtilAll == null){
            rxPermissionsImageUtilAll = new RxPermissionsImageUtilAll(this, rxPermissions);
        }
        // The picker opens only when the permission helper reports true.
        rxPermissionsImageUtilAll.start(new OnResultListener() {
            @Override
            public void success(boolean result) {
                if(result){
                    // The maximum is the number of free slots, numMax minus the images already in
                    // the map. For example, numMax 9 with 3 stored images allows up to 6. At least
                    // one image must be chosen. Unlike the single-pick variant, no camera file
                    // name is set here.
                    PictureSelector.create(AddPictureActivity2.this)
                            .openGallery(openType)
                            .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .setMaxSelectNum(addPics.numMax- addPics.commentPicMap.size())// 最大图片选择数量
                            .setMinSelectNum(1)// 最小选择数量
                            .setMaxVideoSelectNum(1)// 视频最大选择数量
                            .setMinVideoSelectNum(1)// 视频最小选择数量
                            .setImageSpanCount(4)// 每行显示个数
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                            .setCompressEngine(new ImageCompressEngine())// 外部传入图片压缩引擎
                            // 权限申请拦截
                            .setPermissionsInterceptListener(pictureSelectorInterceptListener())

                            .forResult(new MyResultCallback(AddPictureActivity2.this));
                }
            }
        });



    }
    /**
     * Paths are stored at position, position+1, and so on, and position ends just past the last
     * one. For example, position 3 with three paths fills keys 3 to 5 and leaves position at 6.
     */
    public void setPictureToView(){
        if (pathList != null && pathList .size() != 0) {
            for (int i = 0;i < pathList.size();i ++){
                addPics.commentPicMap.put(position ++,pathList.get(i));
                addPics.setAddVotePic();
            }
        }
    }
    //获取图片成功后的回调
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * A weak reference, so the picker's callback does not keep the activity alive.
         */
        private WeakReference<AddPictureActivity2> mAdapterWeakReference;
        public MyResultCallback(AddPictureActivity2 mAdapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(mAdapter);
        }
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A result that arrives after the activity is collected is ignored.
            if (mAdapterWeakReference.get() != null) {
                // Only this pick's paths stay in the list, so images stored earlier are not added
                // twice.
                mAdapterWeakReference.get().pathList.clear();
                for (LocalMedia media : result) {
                    AppLog.e("是否压缩:" + media.isCompressed());
                    AppLog.e("压缩:" + media.getCompressPath());
                    AppLog.e("原图:" + media.getPath());
                    AppLog.e("是否裁剪:" + media.isCut());
                    AppLog.e("裁剪:" + media.getCutPath());
                    AppLog.e("是否开启原图:" + media.isOriginal());
                    AppLog.e("原图路径:" + media.getOriginalPath());
                    String picPath;
                    // The file is chosen in this order of preference: compressed, cropped, sandbox
                    // copy, real path.
                    if (media.isCompressed()) {
                        picPath=  media.getCompressPath();
                    }else  if (media.isCut()) {
                        picPath=  media.getCutPath();
                    }else  if (!TextUtils.isEmpty(media.getSandboxPath())) {
                        picPath=  media.getSandboxPath();
                    }else  if (!TextUtils.isEmpty(media.getRealPath())) {
                        picPath=  media.getRealPath();
                    }else{
                        picPath=null;
                    }
                    // A missing path shows a toast and stops the callback. Images earlier in the
                    // same result are then neither stored in the map nor shown.
                    if(TextUtils.isEmpty(picPath)){
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }
                    if (TextUtils.isEmpty(picPath)) {
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }
                    File oldFile = new File(picPath);
                    // The suffix runs from the last dot of the file name, so "a.b.png" keeps
                    // ".png". A name without a dot gets no suffix.
                    int dotIndex = oldFile.getName().lastIndexOf(".");
                    String suffix = dotIndex >= 0 ? oldFile.getName().substring(dotIndex) : "";
                    // Each image gets its own fresh name in the app image directory.
                    String picPath2 = AbFileCache.getValidDir(AppCtxUtils.getContext(), 2) + "/" +
                            AbFileCache.getImageName()
                            + suffix;
                    File newFile = new File(picPath2);
                    // Moving is tried first, except for the user's original file, which is only
                    // copied. When moving fails, the file is copied to the same target instead.
                    if (!picPath.equals(media.getRealPath()) && oldFile.renameTo(newFile)){
                        AppLog.e("新文件名称：" + picPath2);
                        mAdapterWeakReference.get().pathList.add(picPath2);
                    }  else {
                        try {
                            // A failed copy only prints its stack trace, and the target path is
                            // added anyway.
                            FileUtils.copyFile(picPath, picPath2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mAdapterWeakReference.get().pathList.add(picPath2);
                    }
                }
                // The view is refreshed once, after every picked path has been written to its map.
                mAdapterWeakReference.get().setPictureToView();
                mAdapterWeakReference.get().addPics.notifyDataSetChanged();
            }
        }
        @Override
        public void onCancel() {
        }
    }
    @Override
    public void onClick(View v) {
    }
}
