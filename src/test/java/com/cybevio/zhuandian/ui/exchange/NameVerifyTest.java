package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.exchange.NameVertifyActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NameVerifyTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.fresh();
        Screens.signIn(api, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** The form as the exchange-info overview opens it for a user who is not verified. */
    private NameVertifyActivity form() {
        return Robolectric.buildActivity(NameVertifyActivity.class,
                new Intent().putExtra(ConstantUtil.PARAM_VERTIFY_NAME_PAGE, false)).setup().get();
    }

    /** Picks a photo in the gallery: the card's printed text stands for its picture. */
    private void pick(NameVertifyActivity screen, String name, String cardText) throws Exception {
        // The picker's double-tap guard is static and keyed to the clock every test restarts.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        tap(screen.findViewById(R.id.iv_photo));
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(photo.toPath(), cardText.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void idCardPhotoIsUploadedVerifiedShownAndUnboundWithSmsCode() throws Exception {
        NameVertifyActivity screen = form();
        pick(screen, "idcard.jpg", "姓名 张三 性别 男 公民身份号码 11010519491231002X");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_photo_user).getVisibility());
        tap(screen.findViewById(R.id.btn_commit));
        await(() -> screen.findViewById(R.id.tv_name) != null
                && "张三".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1101**********002X", ((TextView) screen.findViewById(R.id.tv_idCard)).getText().toString());
        assertTrue(api.state.getAsJsonObject("ossObjects").has("screen2/1/idcard.jpg"));
        assertEquals("11010519491231002X", api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1")
                .getAsJsonObject("idVerify").get("idCard").getAsString());

        tap(screen.findViewById(R.id.tv_unbind));
        await(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确认解除？"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        Dialog code = Screens.dialog();
        code.findViewById(R.id.btn_identity_send).performClick();
        await(() -> api.state.getAsJsonObject("smsCodes").has("13800000001#4"));
        ((EditText) code.findViewById(R.id.et_identity_content))
                .setText(api.state.getAsJsonObject("smsCodes").get("13800000001#4").getAsString());
        code.findViewById(R.id.btn_identity_confirm).performClick();
        await(() -> "解除成功".equals(Screens.toast()));
        assertTrue(api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1").get("idVerify").isJsonNull());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_photo).getVisibility());
    }

    @Test
    public void unreadableCardOffersFeedbackWithThePicture() throws Exception {
        NameVertifyActivity screen = form();
        pick(screen, "blurred.jpg", "模糊");
        tap(screen.findViewById(R.id.btn_commit));
        await(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView())
                .contains("身份证识别失败，请上传清晰的身份证人像面照片"));
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        Intent feedback = Screens.next(screen);
        assertEquals(FeedbackCreateActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(9, feedback.getIntExtra("PARAM_TYPE", 0));
        assertTrue(feedback.getStringExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE).endsWith("blurred.jpg"));
        assertTrue(api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1").get("idVerify").isJsonNull());
    }
}
