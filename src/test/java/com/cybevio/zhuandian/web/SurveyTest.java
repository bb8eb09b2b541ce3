/*
 * Exercises WebviewSurveyActivity, opened both from the intent surveyIntent builds and from a
 * TaskDetailActivity listing. It checks the URL and user agent loaded, the identity appended to
 * the URL, and reward payment through the appPostData bridge. It also covers back-key handling
 * with its dialogs, the taskNext hand-over, title and colour changes from the page, and the menu's
 * feedback and rules links. Most steps call JSBOOK methods directly, as the page's script would,
 * then read the server's state, the activity's result or its views. clearScripts separates two
 * bridge calls so that awaitCallback reads the newer reply.
 */
package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.event.SurveyEvent;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.ui.my.feedback.HelpQuestionActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends WebTestBase {

    /**
     * Signs in before building, so the activity finds a token and an account when it loads.
     */
    private WebviewSurveyActivity open(boolean displayTitle) {
        signedIn();
        return Robolectric.buildActivity(WebviewSurveyActivity.class, surveyIntent(displayTitle)).setup().get();
    }

    @Test
    public void surveyOpensForTheMemberAndItsCompletionPaysAndClosesWithOk() throws Exception {
        WebviewSurveyActivity activity = open(false);
        // The last URL handed to the WebView, with the app query parameter the activity appends.
        String loaded = web(activity).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(api.baseUrl() + "/survey/7?app="));
        assertEquals("Mozilla/5.0 zhuandian-survey",
                ((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView())
                        .getSettings().getUserAgentString());
        int[] status = new int[1];
        // Fetched outside the WebView with the same URL, so the server's check of the app
        // parameter is tested directly.
        assertTrue(fetch(loaded, status).contains("您每周网购几次？"));
        assertEquals(200, status[0]);
        // The same identity on another survey's path is refused with 403, so the parameter is
        // bound to task 7.
        fetch(loaded.replace("/survey/7?", "/survey/8?"), status);
        assertEquals("the identity names task 7 only", 403, status[0]);
        // With displayTitle false, the task number serves as the title.
        assertEquals("T007", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        WebviewSurveyActivity.JSBOOK page = activity.new JSBOOK();
        // A single answer is refused with 4002 and pays nothing; the balance stays at 1200.
        page.appPostData("{\"action\":\"surveySubmit\",\"url\":\"/v1/surveys/submit\",\"method\":\"post\","
                + "\"data\":{\"taskId\":\"7\",\"answers\":[\"3\"]}}");
        JsonObject refused = awaitCallback(activity, "callbackData");
        assertEquals(4002, refused.getAsJsonObject("response").get("code").getAsInt());
        assertEquals(1200, balance());

        clearScripts(activity);
        // Both answers plus a callbackMethod: the reply then comes through callbackMethod rather
        // than callbackData, and pays 30, taking 1200 to 1230.
        page.appPostData("{\"action\":\"surveySubmit\",\"url\":\"/v1/surveys/submit\",\"method\":\"post\","
                + "\"data\":{\"taskId\":\"7\",\"answers\":[\"3\",\"微信\"]},\"callbackMethod\":\"cb\"}");
        JsonObject done = awaitCallback(activity, "callbackMethod");
        assertEquals("surveySubmit", done.get("action").getAsString());
        assertEquals(30, done.getAsJsonObject("response").getAsJsonObject("data").get("reward").getAsInt());
        assertEquals(1230, balance());

        clearScripts(activity);
        // The same submission again returns 4001 and leaves the balance, so a task pays once.
        page.appPostData("{\"action\":\"surveySubmit\",\"url\":\"/v1/surveys/submit\",\"method\":\"post\","
                + "\"data\":{\"taskId\":\"7\",\"answers\":[\"3\",\"微信\"]}}");
        assertEquals(4001, awaitCallback(activity, "callbackData").getAsJsonObject("response").get("code").getAsInt());
        assertEquals("paid once", 1230, balance());

        // Marks the coins as changed, after which back finishes the activity with RESULT_OK.
        page.taskToCoinsChanged("{}");
        back(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aListedTaskOpensItsSurveyAndItsAnswerLandsInTheMembersTaskHistory() throws Exception {
        signedIn();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(ConstantUtil.PARAM_DATA2, "2001")).setup().get();
        // Waits for the detail to load from the server and show the join label before pressing it.
        waitFor(() -> "立即参与".equals(((TextView) detail.findViewById(R.id.btn_add)).getText().toString()));
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_add).performClick();
        // The survey activity is started from the intent the detail screen built for task 2001.
        WebviewSurveyActivity survey = follow(detail, WebviewSurveyActivity.class);
        String loaded = web(survey).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(api.baseUrl() + "/survey/2001?app="));
        int[] status = new int[1];
        assertTrue(fetch(loaded, status).contains("您每天使用手机几小时？"));
        assertEquals(200, status[0]);

        survey.new JSBOOK().appPostData("{\"action\":\"surveySubmit\",\"url\":\"/v1/surveys/submit\",\"method\":\"post\","
                + "\"data\":{\"taskId\":\"2001\",\"answers\":[\"3\"]}}");
        // Task 2001 accepts a single answer, unlike task 7.
        assertEquals(200, awaitCallback(survey, "callbackData").getAsJsonObject("response").get("code").getAsInt());
        // The last entry of the server's taskResponses is this submission.
        com.google.gson.JsonArray history = api.state.getAsJsonArray("taskResponses");
        JsonObject done = history.get(history.size() - 1).getAsJsonObject();
        assertEquals("2001", done.get("taskId").getAsString());
        assertEquals(1, done.get("userId").getAsInt());
        assertEquals(1, done.get("state").getAsInt());
        assertTrue("the task audits its answers", done.get("isAudit").getAsBoolean());
        assertEquals(20, done.get("reward").getAsInt());
    }

    @Test
    public void rewardAlertComesFirstThenBackAsksBeforeLeavingAndTaskNextHandsOverTheNextTask() {
        WebviewSurveyActivity activity = open(false);
        WebviewSurveyActivity.JSBOOK page = activity.new JSBOOK();
        // The page announces a reward alert; the first back then shows it instead of asking to
        // leave.
        page.JsToApp("{\"action\":\"shouldRewardNextAlert\",\"data\":{\"reward\":\"0.3元\"}}");
        back(activity);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("可再次提现0.3元", ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());
        // Dismissing the alert lets the next back reach the exit confirmation.
        alert.findViewById(R.id.tv_sure).performClick();
        assertFalse(alert.isShowing());

        back(activity);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出问卷？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        // Cancelling the confirmation keeps the survey open.
        confirm.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(activity.isFinishing());

        // taskNext finishes with RESULT_FIRST_USER and hands back a TaskBean for the next task id
        // under PARAM_DATA.
        page.taskNext("{\"action\":\"taskNext\",\"data\":{\"taskId\":\"8\"}}");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        TaskBean next = (TaskBean) shadowOf(activity).getResultIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        assertEquals("8", next.getTaskId());
    }

    @Test
    public void pageSetsTitleAndBarAndTheMenuOpensFeedbackWithTheTask() {
        WebviewSurveyActivity activity = open(true);
        TextView title = activity.findViewById(R.id.tv_title);
        // With displayTitle true, a SurveyEvent on the default EventBus replaces the title.
        EventBus.getDefault().post(new SurveyEvent(5, "日常消费习惯调研", true));
        assertEquals("日常消费习惯调研", title.getText().toString());

        WebviewSurveyActivity.JSBOOK page = activity.new JSBOOK();
        page.JsToApp("{\"action\":\"resetNavBarTitleColor\",\"data\":{\"hex\":\"FF0000\"}}");
        // Six hex digits without a hash are shown fully opaque: FF0000 becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, title.getCurrentTextColor());

        activity.findViewById(R.id.ly_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        allFilesAccess();
        menu.findViewById(R.id.tv_task_feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpQuestionActivity.class.getName(), feedback.getComponent().getClassName());
        // The help screen receives the task under PARAM_DATA2, here task 7.
        assertEquals("7", ((TaskBean) feedback.getSerializableExtra(ConstantUtil.PARAM_DATA2)).getTaskId());

        // Once the page sets a right button, the same view opens the rules page instead of the
        // menu.
        page.JsToApp("{\"action\":\"setupNavBarRightButton\",\"data\":{\"title\":\"规则\",\"url\":\"/rules\"}}");
        assertEquals("规则", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        activity.findViewById(R.id.ly_right).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        // The relative /rules path is resolved against the server's base URL.
        assertEquals(api.baseUrl() + "/rules", rules.getStringExtra(ConstantUtil.PARAM_URL));
    }
}
