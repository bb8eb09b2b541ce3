/*
 * Shows the signed-in user's member card (avatar, phone, nickname, member code and a QR image
 * built from that code) and offers ways to share or save it. loadView binds views, wires clicks,
 * sizes the QR image as a square from the screen width, requests the account, and builds the
 * bottom share dialog that both the top-right button and a long press on the QR image open. The
 * dialog offers sharing an app link fetched from the server, sharing a bitmap rendered from the
 * content card, saving that bitmap after a storage permission check, or cancelling. Account and
 * share-link requests carry the class's simple name so onDestroy can cancel them, and
 * onActivityResult forwards results to the Umeng share API.
 */
package com.cybevio.zhuandian.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IAppShareBean;
import com.cybevio.zhuandian.model.IShareBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.AppShareBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.io.File;

public class MembershipCodeActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    ImageView ivPhoto;
    TextView tvPhoneNumber;
    TextView tvName;
    ImageView ivQrCode;
    TextView tvQrCode;
    //右上角按钮
    LinearLayout lyRight;
    private ISubjectService subjectService;
    /**
     * Created by shareDialogInit near the end of loadView; both openers show this one instance and
     * each action dismisses it.
     */
    private Dialog shareDialog;
    CardView cardviewPhoto;
    CardView cdContent;
    /**
     * Created with this activity and handed to the storage-permission helper that gates saving the
     * card image.
     */
    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;
    /**
     * Null until the account request succeeds with code 200, and read only inside that callback.
     */
    private AccountBean bean;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_membership_code);
        fingById();
        onViewClicked();
        rxPermissions = new RxPermissions(this);
        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(this, rxPermissions);
        lyRight.setVisibility(View.VISIBLE);
        subjectService = SubjectServiceImpl.getInstance();
        // Square side is the screen width minus 120 dp; on a 1080 px wide screen at density 3 that
        // is 1080 - 360 = 720 px. The 20 dp side margins set below use 40 of those 120 dp.
        int width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 120);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(DisplayUtil.dip2px(this, 20), DisplayUtil.dip2px(this, 18), DisplayUtil.dip2px(this, 20), 0);
        ivQrCode.setLayoutParams(layoutParams);
        tvTitle.setText("会员码");
        setStatusBarColor(3, 0);
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IAccountBean iAccountBean = gson.fromJson(data, IAccountBean.class);
                // Views are filled only when the body's code is 200; any other code, like the
                // empty fail callback, leaves the card unfilled.
                if (iAccountBean.getCode() == 200) {
                    bean = iAccountBean.getData();
                    // 10 px is converted to dp for the corner radius, so the value depends on
                    // density.
                    ImageLoaderUtil.LoaderImgCorn(MembershipCodeActivity.this, bean.getAvatar(), DisplayUtil.px2dip(MembershipCodeActivity.this, 10), ivPhoto);
                    tvPhoneNumber.setText(bean.getMobile());
                    tvName.setText(bean.getNickname());
                    // QRCODE_INVITE is a format string whose placeholder takes the member code;
                    // the QR image is loaded from the resulting URL.
                    String qrCodeUrl = String.format(HttpInterface.QRCODE_INVITE, bean.getMemberCode());
                    ImageLoaderUtil.LoaderImg(MembershipCodeActivity.this, qrCodeUrl, ivQrCode);
                    AppLog.e("二维码：" + qrCodeUrl);
                    tvQrCode.setText(bean.getMemberCode());
                }
            }

            @Override
            public void fail(String tag, int code, String message) {

            }
        });
        // Must run before a long press or a top-right tap can be handled, since both listeners
        // call shareDialog.show().
        shareDialogInit();
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                shareDialog.show();
                return false;
            }
        });
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        cardviewPhoto = (CardView) findViewById(R.id.cardview_photo);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        tvQrCode = (TextView) findViewById(R.id.tv_qr_code);
        cdContent = (CardView) findViewById(R.id.cd_content);
        lyRight = (LinearLayout) findViewById(R.id.ly_right);
    }

    /**
     * 分享
     */
    private void shareDialogInit() {
        // Inflated with no parent and handed to BottomDialog to build the dialog; the action views
        // are looked up on this same view.
        View shareView = View.inflate(this, R.layout.dialog_share, null);
        shareDialog = BottomDialog.getBottomDialog(this, shareView);
        shareView.findViewById(R.id.tv_share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jsAPPShare();
                shareDialog.dismiss();
            }
        });
        shareView.findViewById(R.id.tv_share_rqCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IShareBean bean = new IShareBean();
                bean.setType(3);
                // The card is rendered to a bitmap at tap time, so it captures whatever the
                // account request has filled in by then.
                bean.setShareImageBitmap(createBitmap2(cdContent));
                share(bean);
                shareDialog.dismiss();
            }
        });
        shareView.findViewById(R.id.tv_img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs only when the permission helper reports true; a refusal does
                // nothing and leaves the dialog open.
                rxPermissionsCunChuUtil.start(new OnResultListener() {
                    @Override
                    public void success(boolean b) {
                        if (b) saveDoc();
                    }
                });
            }
        });
        shareView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
    }

    private void saveDoc() {
        // The card bitmap is written to this path, and a non-empty string returned by
        // addBitmapToSdCard is treated as success.
        String path = AbFileCache.getOutputMediaFilePath(this, 1);
        AppLog.e("保存图片路径：" + path);
        String url = AbFileCache.addBitmapToSdCard(createBitmap2(cdContent), new File(path), 100);

        if (!TextUtils.isEmpty(url)) {
            ToastUtil.showShortToast("保存成功");
            Uri uri = Uri.fromFile(new File(path));
            // A media-scan broadcast for the new file lets gallery apps index it; the dialog is
            // dismissed only on success.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            shareDialog.dismiss();
        } else {
            ToastUtil.showShortToast("保存失败");
        }
        AppLog.e("下载文件路径：" + path);
    }


    /**
     * Link content is fetched from the server on every tap; if the body's code is not 200 or the
     * request fails, nothing is shared and no message is shown.
     */
    private void jsAPPShare() {
        subjectService.appShare(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IAppShareBean bean = gson.fromJson(data, IAppShareBean.class);
                if (bean.getCode() == 200) {
                    AppShareBean appShareBean = bean.getData();
                    IShareBean iShareBean = new IShareBean();
                    iShareBean.setType(6);
                    iShareBean.setTitle(appShareBean.getTitle());
                    iShareBean.setShareImage(appShareBean.getIcon());
                    iShareBean.setShareContent(appShareBean.getSub());
                    iShareBean.setTargetUrl(appShareBean.getUrl());
                    // Passes the umShareListener field, which toasts on a result, unlike the image
                    // share whose listener does nothing.
                    UmengUtil.share(MembershipCodeActivity.this, iShareBean, umShareListener);
                }
            }

            @Override
            public void fail(String tag, int code, String message) {

            }
        });
    }

    private void share(IShareBean bean) {
        // Every callback is empty, so the image share gives the user no feedback from this screen.
        UmengUtil.share(this, bean, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    public void onViewClicked() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.show();
            }
        });
    }

    /**
     * Field initialiser, so it exists before loadView runs; only jsAPPShare passes it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            AppLog.e("分享成功onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppLog.e("分享成功");
            // Posted with runOnUiThread so the toast is shown on the main thread whichever thread
            // delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("分享成功！");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AppLog.e("分享成功onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            AppLog.e("分享成功onCancel");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Umeng SDK complete share flows that come back through activity
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class name, which here are the account lookup and the
        // share-link fetch.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

}
