/*
 * Drives the exchange-info overview under Robolectric against a freshly reset ApiServer signed in
 * as user 1. Each test opens a child screen from its row and checks both what the screens show and
 * what ApiServer's profile records. setUp builds the overview and waits for its first load, so
 * every test starts from the seeded profile. Child screens are launched by Screens.follow from the
 * intent the overview started, and a return is mimicked by back(), which makes the overview
 * reload. The real-name tests add a gallery pick through pick() and an SMS unbinding that reads
 * the code ApiServer stored.
 */
package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.exchange.AddressActivity;
import com.cybevio.zhuandian.ui.my.exchange.AlipayInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.ui.my.exchange.NameVertifyActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
/** The exchange-info overview and what it leads to: WeChat, Alipay, address, real name. */
public class ExchangeInfoTest {
    /**
     * Shared ApiServer; signedIn() resets it, so edits made in one test never reach the next.
     */
    private ApiServer api;
    /**
     * Kept besides the activity so back() can drive the overview's lifecycle.
     */
    private ActivityController<ExchangeInfoActivity> controller;
    private ExchangeInfoActivity info;

    @Before
    public void setUp() {
        api = Screens.signedIn();
        // Granted before the overview starts, so tapping the photo in pick() goes straight to the
        // gallery picker instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        controller = Robolectric.buildActivity(ExchangeInfoActivity.class).setup();
        info = controller.get();
        // The overview loads asynchronously. Waiting for the Alipay label's unset text and for any
        // WeChat label means the profile has answered before a test reads the labels.
        await(() -> "未设置".equals(label(R.id.tv_zfb_bd)) && label(R.id.tv_weixin).length() > 0);
    }

    private String label(int id) {
        return Screens.text(info, id);
    }

    /** Back from a child screen: the overview reloads in onResume. */
    private void back() {
        // Pausing then resuming is enough to run onResume again; the finished child activity is
        // not touched.
        controller.pause().resume();
    }

    private static EditText field(Activity screen, int id) {
        // Each form row is a compound view whose editable text sits in a child with the shared id
        // et_content_name. The outer id picks the row and the inner one picks the field.
        return screen.findViewById(id).findViewById(R.id.et_content_name);
    }

    @Test
    public void overviewShowsTheStateAndBindsAndUnbindsWeChat() {
        // One joined string checks all five labels at once, so a failure shows the whole row of
        // states together.
        assertEquals("未关注 未绑定 未设置 未认证 绑定", label(R.id.tv_gzh_gz) + " " + label(R.id.tv_gzh_bd) + " "
                + label(R.id.tv_address) + " " + label(R.id.tv_verfity) + " " + label(R.id.tv_weixin));

        info.findViewById(R.id.ly_gzh_gz).performClick();
        // follow fails unless the row started FollowActivity, then launches that activity so its
        // title can be read.
        assertEquals("关注We赚调研", Screens.text(Screens.follow(info, FollowActivity.class), R.id.tv_title));

        info.findViewById(R.id.ly_weixin).performClick();
        // Binding needs no dialog, but the label only changes after the bind request returns,
        // hence the wait.
        await(() -> "已绑定".equals(label(R.id.tv_weixin)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // ApiServer keeps bound accounts in the profile's sns array, which must go from empty to
        // one entry.
        assertEquals(1, Screens.profile(api).getAsJsonArray("sns").size());

        info.findViewById(R.id.ly_weixin).performClick();
        // A second tap on a bound account asks for confirmation instead of binding again.
        assertTrue(Screens.dialogSays("确定取消微信绑定？"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> "绑定".equals(label(R.id.tv_weixin)));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.profile(api).getAsJsonArray("sns").size());
    }

    @Test
    public void alipayAccountIsCheckedSavedAndShownAgain() {
        info.findViewById(R.id.ly_zfb_bd).performClick();
        AlipayInfoActivity alipay = Screens.follow(info, AlipayInfoActivity.class);
        field(alipay, R.id.fe_title).setText("张三");
        field(alipay, R.id.fe_content).setText("zhangsan");
        alipay.findViewById(R.id.btn_commit).performClick();
        // "zhangsan" is neither a phone number nor an email, so the check refuses it and the
        // screen must stay open.
        await(() -> "支付宝账号应为手机号或邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alipay.isFinishing());

        field(alipay, R.id.fe_content).setText("zs@example.com");
        alipay.findViewById(R.id.btn_commit).performClick();
        // A valid email lets the screen save and finish; only then is the overview brought back.
        await(alipay::isFinishing);
        back();
        await(() -> "已设置".equals(label(R.id.tv_zfb_bd)));

        info.findViewById(R.id.ly_zfb_bd).performClick();
        AlipayInfoActivity again = Screens.follow(info, AlipayInfoActivity.class);
        // The reopened screen fills its fields from the saved profile after a request, so the
        // account is awaited before the name is checked.
        await(() -> "zs@example.com".equals(field(again, R.id.fe_content).getText().toString()));
        assertEquals("张三", field(again, R.id.fe_title).getText().toString());
    }

    @Test
    public void addressIsPickedFromTheRegionTreeAndSaved() {
        info.findViewById(R.id.ly_address).performClick();
        AddressActivity address = Screens.follow(info, AddressActivity.class);
        field(address, R.id.fe_name).setText("王五");
        field(address, R.id.fe_phone).setText("1390000");
        field(address, R.id.fe_address).setText("中山门大街1号");
        address.findViewById(R.id.btn_commit).performClick();
        // The phone "1390000" has only 7 digits. This check and the region check below answer at
        // once, with no waiting.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        field(address, R.id.fe_phone).setText("13900000003");
        address.findViewById(R.id.btn_commit).performClick();
        // With a valid phone, the next missing item is the region, which the text fields alone
        // cannot supply.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // Tapping the city field opens the region picker dialog, which pickRegion then walks level
        // by level.
        tap(field(address, R.id.fe_city));
        Screens.pickRegion("江苏", "南京市", "玄武区", "孝陵卫街道");
        assertEquals("江苏 南京市 玄武区 孝陵卫街道", field(address, R.id.fe_city).getText().toString());
        address.findViewById(R.id.btn_commit).performClick();
        await(address::isFinishing);
        JsonObject saved = Screens.profile(api).getAsJsonObject("consignee");
        // The saved consignee holds the id that ApiServer's region data gives the picked 孝陵卫街道,
        // not its name.
        assertEquals(50001, saved.get("street").getAsInt());
        assertEquals("13900000003", saved.get("mobile").getAsString());
        back();
        await(() -> "已设置".equals(label(R.id.tv_address)));

        info.findViewById(R.id.ly_address).performClick();
        AddressActivity again = Screens.follow(info, AddressActivity.class);
        // The region text is rebuilt from the saved ids when the screen reopens, so it is awaited.
        await(() -> "江苏 南京市 玄武区 孝陵卫街道".equals(field(again, R.id.fe_city).getText().toString()));
        assertEquals("中山门大街1号", field(again, R.id.fe_address).getText().toString());
    }

    /** Picks a photo in the gallery: the card's printed text stands for its picture. */
    private void pick(NameVertifyActivity screen, String name, String cardText) throws Exception {
        TestSupport.pickerGuardOff();
        tap(screen.findViewById(R.id.iv_photo));
        // started consumes the intent, so the picker's launch is checked exactly once.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Screens.started(screen));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // ApiServer reads the name and id number back from this text, as the later assertions
        // show; the file must exist before handBack returns it.
        Files.write(photo.toPath(), cardText.getBytes(StandardCharsets.UTF_8));
        TestSupport.handBack(TestSupport.media(photo));
    }

    @Test
    public void idCardPhotoIsUploadedVerifiedShownAndUnboundWithSmsCode() throws Exception {
        info.findViewById(R.id.ly_verfity).performClick();
        NameVertifyActivity screen = Screens.follow(info, NameVertifyActivity.class);
        pick(screen, "idcard.jpg", "姓名 张三 性别 男 公民身份号码 11010519491231002X");
        // The picked picture shows in the user-photo view before anything is sent.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_photo_user).getVisibility());
        tap(screen.findViewById(R.id.btn_commit));
        // tv_name can be absent until verification succeeds and its result layout appears, so the
        // null check comes before the read.
        await(() -> screen.findViewById(R.id.tv_name) != null && "张三".equals(Screens.text(screen, R.id.tv_name)));
        // The id number is masked: of its 18 characters the first 4 and last 4 stay and the 10
        // between become stars, giving "1101" + "**********" + "002X".
        assertEquals("1101**********002X", Screens.text(screen, R.id.tv_idCard));
        // The upload is recorded in ApiServer's object list under credit/ followed by the picked
        // file name.
        assertTrue(api.state.getAsJsonArray("ossObjects").toString().contains("\"credit/idcard.jpg\""));
        assertEquals("11010519491231002X", Screens.profile(api).getAsJsonObject("idVerify").get("idCard").getAsString());

        tap(screen.findViewById(R.id.tv_unbind));
        await(() -> Screens.dialogSays("确认解除？"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        // Confirming the first dialog opens a second one that asks for an SMS code; at this point
        // it is the latest showing dialog.
        Dialog code = Screens.dialog();
        code.findViewById(R.id.btn_identity_send).performClick();
        // smsCode returns null until ApiServer has stored a code of this kind, so the send is
        // awaited.
        await(() -> Screens.smsCode(api) != null);
        ((EditText) code.findViewById(R.id.et_identity_content))
                .setText(Screens.smsCode(api));
        code.findViewById(R.id.btn_identity_confirm).performClick();
        await(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After unbinding, idVerify is JSON null and the photo picker view is shown again.
        assertTrue(Screens.profile(api).get("idVerify").isJsonNull());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_photo).getVisibility());
    }

    @Test
    public void unreadableCardOffersFeedbackWithThePicture() throws Exception {
        info.findViewById(R.id.ly_verfity).performClick();
        NameVertifyActivity screen = Screens.follow(info, NameVertifyActivity.class);
        // A card text with no name or id number makes recognition fail.
        pick(screen, "blurred.jpg", "模糊");
        tap(screen.findViewById(R.id.btn_commit));
        await(() -> Screens.dialogSays("身份证识别失败，请上传清晰的身份证人像面照片"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        // Confirming the failure dialog starts the feedback screen, and next consumes that intent.
        Intent feedback = Screens.next(screen);
        assertEquals(FeedbackCreateActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback screen gets type 9 and the picked file's path, so the report carries the
        // picture itself.
        assertEquals(9, feedback.getIntExtra("PARAM_TYPE", 0));
        assertTrue(feedback.getStringExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE).endsWith("blurred.jpg"));
        // A failed recognition leaves no verification behind.
        assertTrue(Screens.profile(api).get("idVerify").isJsonNull());
    }
}
