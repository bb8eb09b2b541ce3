/*
 * Drives WebviewActivity's JavaScript bridge directly, calling JSBOOK methods as a loaded page
 * would. It checks the screens each command starts, the scripts the app writes back to the page,
 * and the result the activity returns when it closes. A helper opens the activity signed in, with
 * the page address built on the stored H5 base and an optional PARAM_TYPE that selects the vote or
 * lottery behaviour. Answers to query commands are read with awaitCallback, with clearScripts
 * between two answers that use the same callback name.
 */
package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.model.bean.CheckInResultBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.ui.exchange.PrizeDetailActivity;
import com.cybevio.zhuandian.ui.exchange.PrizeExchangeActivity;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class H5PageTest extends WebTestBase {

    /**
     * Signs in before H5_URL is read from storage; the loaded-address check below expects it to
     * equal the stub server's base URL. A type below 0 leaves PARAM_TYPE unset.
     */
    private WebviewActivity open(String path, String title, int type) {
        signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + path);
        intent.putExtra(ConstantUtil.PARAM_DATA, title);
        if (type >= 0) {
            intent.putExtra("PARAM_TYPE", type);
        }
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /**
     * Pops the next started intent, so each call consumes one start. A null result fails with the
     * name of the screen that was expected.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageCommandsOpenTheirScreensAndAnswerThePage() {
        WebviewActivity activity = open("/activity", "H5title", -1);
        WebviewActivity.JSBOOK page = activity.new JSBOOK();
        assertEquals(api.baseUrl() + "/activity", web(activity).getLastLoadedUrl());

        page.JsToApp("{\"action\":\"alertMessage\",\"data\":{\"message\":\"活动已结束\"}}");
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        page.JsToApp("{\"action\":\"openExchangeConfirmPage\",\"data\":{\"id\":5}}");
        assertEquals("5", next(activity, PrizeExchangeActivity.class).getStringExtra(ConstantUtil.PARAM_DATA2));
        page.JsToApp("{\"action\":\"openExchangeDetailPage\",\"data\":{\"id\":6}}");
        assertEquals("6", next(activity, PrizeDetailActivity.class).getStringExtra(ConstantUtil.PARAM_DATA));
        page.JsToApp("{\"action\":\"openKnowledgeClassroom\",\"data\":{\"url\":\"" + api.baseUrl() + "/class\"}}");
        Intent classroom = next(activity, WebviewActivity.class);
        assertEquals(api.baseUrl() + "/class", classroom.getStringExtra(ConstantUtil.PARAM_URL));
        assertEquals("H5title", classroom.getStringExtra(ConstantUtil.PARAM_DATA));
        page.JsToApp("{\"action\":\"toLogin\"}");
        // The login screen started from the page carries PARAM_FROM_WEBVIEW set to true.
        assertTrue(next(activity, LoginActivity.class).getBooleanExtra(ConstantUtil.PARAM_FROM_WEBVIEW, false));
        page.JsToApp("{\"action\":\"openTaskDetail\",\"data\":{\"id\":\"7\"}}");
        Intent detail = next(activity, TaskDetailActivity.class);
        assertEquals("7", detail.getStringExtra(ConstantUtil.PARAM_DATA2));
        // PARAM_SOURCE 1 marks a detail screen that was opened from the page.
        assertEquals(1, detail.getIntExtra(ConstantUtil.PARAM_SOURCE, 0));

        page.JsToApp("{\"action\":\"isLogin\"}");
        JsonObject isLogin = awaitCallback(activity, "callbackData");
        assertEquals("isLogin", isLogin.get("action").getAsString());
        assertTrue(isLogin.get("response").getAsBoolean());
        page.JsToApp("{\"action\":\"networkStatus\"}");
        JsonObject net = awaitCallback(activity, "callbackData").getAsJsonObject("response");
        assertEquals(200, net.get("code").getAsInt());
        // The network code returned must be 2 or less.
        assertTrue(net.get("data").getAsInt() <= 2);
        page.checkAppV2();
        JsonObject unregistered = awaitCallback(activity, "callbackData").getAsJsonObject("response");
        // With no DEVICE_ID stored, the check answers state false with message device_code.
        assertEquals("false", unregistered.get("state").getAsString());
        assertEquals("device_code", unregistered.get("message").getAsString());
        // Storing a device id switches checkAppV2 to its signed answer. Clearing the scripts first
        // keeps the earlier false answer from being read again.
        SPUtils.getInstance().put("DEVICE_ID", 42);
        clearScripts(activity);
        page.checkAppV2();
        JsonObject check = awaitCallback(activity, "callbackData").getAsJsonObject("response");
        assertEquals("ZD0001", check.get("member_code").getAsString());
        assertEquals("true", check.get("state").getAsString());
        // The value is the lowercase MD5 of the member code, the device code and the HttpManager
        // key, joined in that order.
        assertEquals(com.android.volley.toolbox.StringUtils.md5("ZD0001" + check.get("device_code").getAsString()
                + com.cybevio.zhuandian.http.HttpManager.getInstance().getLdcKey()).toLowerCase(), check.get("value").getAsString());

        page.JsToApp("{\"action\":\"editAvatar\"}");
        Intent avatar = next(activity, com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity.class);
        int reloads = web(activity).getReloadInvocations();
        // Even a cancelled result from the avatar screens reloads the page once.
        shadowOf(activity).receiveResult(avatar, Activity.RESULT_CANCELED, null);
        assertEquals("the page loads again after the avatar screens", reloads + 1, web(activity).getReloadInvocations());

        page.JsToApp("{\"action\":\"exchangeEndToTaskList\",\"data\":{\"taskId\":\"8\"}}");
        assertEquals("8", ((TaskBean) next(activity, TaskDetailActivity.class)
                .getSerializableExtra(ConstantUtil.PARAM_DATA)).getTaskId());
        // This command also finishes the web screen after it starts the detail screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteLinkShareUsesTheServersShareDataAndTheQrShareTheMembersCode() throws Exception {
        WebviewActivity activity = open(String.format(HttpInterface.APP_HOME_INVITE, "ZD0001"), "邀友赚钱", -1);
        WebviewActivity.JSBOOK page = activity.new JSBOOK();
        // Link share fetches its data from GET /v1/app/share before it shows the share board.
        page.inviteShareUrl("{}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(api.calls.contains("GET /v1/app/share"));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the board shares, and reports success with a toast.
        shadowOf(board).clickOnItem(0);
        waitFor(() -> "分享成功！".equals(ShadowToast.getTextOfLatestToast()));

        board.dismiss();
        page.inviteShareQrCode("{}");
        // The QR share shows a dialog other than the board that was just closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != board && ShadowDialog.getLatestDialog().isShowing());
        int[] status = new int[1];
        fetch(api.baseUrl() + "/v1/qrcode/invite?code=ZD0001", status);
        assertEquals(200, status[0]);
        // The QR endpoint answers only for a known member code; an unknown code gives 404.
        fetch(api.baseUrl() + "/v1/qrcode/invite?code=NOBODY", status);
        assertEquals(404, status[0]);
    }

    @Test
    public void votePageHandsTheCheckInResultBackOnBackAndAtOnceWhenNotCounted() {
        WebviewActivity activity = open("/vote?pollId=3", "签到投票", 1);
        WebviewActivity.JSBOOK page = activity.new JSBOOK();
        // With PARAM_TYPE 1 the page is a vote. A vote with result true keeps the screen open and
        // holds the check-in result until back is pressed.
        page.JsToApp("{\"action\":\"voteSuccess\",\"data\":{\"id\":11,\"pollId\":\"3\",\"result\":true,\"credit\":2}}");
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
        // Back closes with result code 2 and the held bean, id 11.
        assertEquals(2, shadowOf(activity).getResultCode());
        CheckInResultBean kept = (CheckInResultBean) shadowOf(activity).getResultIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        assertEquals(11, kept.getId());

        WebviewActivity second = open("/vote?pollId=3", "签到投票", 1);
        // With result false the screen finishes at once, returning bean 12.
        second.new JSBOOK().JsToApp("{\"action\":\"voteSuccess\",\"data\":{\"id\":12,\"result\":false}}");
        assertTrue(second.isFinishing());
        assertEquals(12, ((CheckInResultBean) shadowOf(second).getResultIntent()
                .getSerializableExtra(ConstantUtil.PARAM_DATA)).getId());
    }

    @Test
    public void coinsChangedMakesBackReturnOkAndTaskListCommandGoesToTheDailyTasks() {
        WebviewActivity activity = open("/lottery?benefitId=1", "抽奖", 0);
        WebviewActivity.JSBOOK page = activity.new JSBOOK();
        // With PARAM_TYPE 0, a change in coins makes back return RESULT_OK.
        page.taskToCoinsChanged("{\"coins\":5}");
        back(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        WebviewActivity lottery = open("/lottery?benefitId=1", "抽奖", 0);
        lottery.new JSBOOK().JsToApp("{\"action\":\"lotterySuccess\"}");
        // lotterySuccess stores daily_task under JPUSH_START, starts MainActivity and finishes the
        // web screen.
        assertEquals("daily_task", SPUtils.getInstance().getString("JPUSH_START"));
        next(lottery, MainActivity.class);
        assertTrue(lottery.isFinishing());
    }
}
