/*
 * Hosts the real-name verification flow in one frame, switching between the verification form
 * fragment and the verified-status fragment. The caller's boolean extra picks the first fragment,
 * and each fragment's listener drives later switches: a successful verification shows the status
 * fragment, and an unbind brings the form back. When the form asks for a document photo, the
 * activity checks permissions, opens a single-image gallery picker and feeds the chosen file path
 * back to the form fragment.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsImageUtilAll;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.IDCard;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.GlideEngine;
import com.cybevio.zhuandian.view.ImageCompressEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NameVertifyActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;

    /**
     * Initial mode from the caller: true opens the verified-status fragment, and false or a
     * missing extra opens the form.
     */
    private boolean isVertify;
    /**
     * Created on first use by showFragment, then reused by hiding and showing it for the life of
     * the activity.
     */
    private NameVertifyFragment nameVertifyFragment;

    private boolean isVertifySave;
    /**
     * Created on first use by showFragment, like the form fragment, and reused after that.
     */
    private NameVertifySuccessFragment nameVertifySuccessFragment;

    private RxPermissions rxPermissions;
    private RxPermissionsImageUtilAll rxPermissionsImageUtilAll;
    private IDCard idCard;
    private ISubjectService subjectService;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_vertify_name);
        isVertify = getIntent().getBooleanExtra(ConstantUtil.PARAM_VERTIFY_NAME_PAGE, false);
        rxPermissions = new RxPermissions(this);
        rxPermissionsImageUtilAll = new RxPermissionsImageUtilAll(this, rxPermissions);
        fingById();
        idCard = new IDCard();
        subjectService = SubjectServiceImpl.getInstance();
        showFragment(isVertify);
        tvTitle.setText("实名认证");
    }

    private void selectPhoto() {
        int openType = SelectMimeType.ofImage();
        rxPermissionsImageUtilAll.start(new OnResultListener() {
            @Override
            public void success(boolean isAllow) {
                // The picker opens only when permission is granted; a refusal does nothing further
                // here.
                if (isAllow) {
                    // Allows exactly one image, since min and max are both 1, compressed by
                    // ImageCompressEngine; the result is delivered to MyResultCallback.
                    PictureSelector.create(NameVertifyActivity.this)
                            .openGallery(openType)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .setMaxVideoSelectNum(1)
                            .setMinVideoSelectNum(1)
                            .setImageSpanCount(4)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .setPermissionsInterceptListener(pictureSelectorInterceptListener())
                            .setCompressEngine(new ImageCompressEngine())//压缩
                            .forResult(new MyResultCallback(NameVertifyActivity.this));
                }
            }
        });
    }

    /**
     * Holds the activity weakly so a pending picker result does not keep a closed activity alive;
     * results that arrive after it has been collected are dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<NameVertifyActivity> mAdapterWeakReference;


        public MyResultCallback(NameVertifyActivity activity) {
            mAdapterWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                for (LocalMedia media : result) {
                    AppLog.e("是否压缩:" + media.isCompressed());
                    AppLog.e("压缩:" + media.getCompressPath());
                    AppLog.e("原图:" + media.getPath());
                    AppLog.e("是否裁剪:" + media.isCut());
                    AppLog.e("裁剪:" + media.getCutPath());
                    AppLog.e("是否开启原图:" + media.isOriginal());
                    AppLog.e("原图路径:" + media.getOriginalPath());
                    // Takes the first usable path in the order compressed, cropped, sandbox copy,
                    // real path. For example, an image that was both compressed and cropped yields
                    // the compressed path.
                    String path = "";
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else if (!TextUtils.isEmpty(media.getSandboxPath())) {
                        path = media.getSandboxPath();
                    } else if (!TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    }
                    // An item with no usable path ends the loop with a toast, so no later item is
                    // delivered.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }
                    // The form fragment is sure to exist here, because selectPhoto is only called
                    // from the form fragment's listener.
                    mAdapterWeakReference.get().nameVertifyFragment.setPhoto(path);
                }
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Records the mode and hides whichever fragments exist. It then adds the requested fragment on
     * first use, or shows the existing one, first re-initialising it if it is the form. All of
     * this happens in one transaction.
     */
    private void showFragment(boolean isVertify) {
        isVertifySave = isVertify;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        hideFragments(fragmentTransaction);
        if (!isVertify) {
            if (nameVertifyFragment == null) {
                nameVertifyFragment = new NameVertifyFragment();
                fragmentTransaction.add(R.id.mFrameLayout, nameVertifyFragment);
                // The listener is attached before the commit, so it is already in place by the
                // time the fragment can call back.
                nameVertifyFragment.setInteractionListener(new NameVertifyFragment.InteractionListener() {
                    @Override
                    public void selectPhotoDoc() {
                        selectPhoto();
                    }

                    @Override
                    public void idVerfiySuccess() {
                        showFragment(true);
                    }
                });
            } else {
                // Re-initialises the reused form before it is shown again, which is the path taken
                // after an unbind.
                nameVertifyFragment.setInit();
                fragmentTransaction.show(nameVertifyFragment);
            }
        } else {
            if (nameVertifySuccessFragment == null) {
                nameVertifySuccessFragment = new NameVertifySuccessFragment();
                fragmentTransaction.add(R.id.mFrameLayout, nameVertifySuccessFragment);
                nameVertifySuccessFragment.setInteractionListener(new NameVertifySuccessFragment.InteractionListener() {
                    @Override
                    public void unbindSuccess() {
                        ToastUtil.showShortToast("解除成功");
                        showFragment(false);
                    }
                });

            } else {
                fragmentTransaction.show(nameVertifySuccessFragment);
            }
        }

        // Does not throw if the activity state has already been saved, for example when a listener
        // fires late, but such a change can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss(); // 提交
    }

    // 隐藏所有fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (nameVertifyFragment != null) {
            fragmentTransaction.hide(nameVertifyFragment);
        }

        if (nameVertifySuccessFragment != null) {
            fragmentTransaction.hide(nameVertifySuccessFragment);
        }
    }

    private void fingById() {
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this class name.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
