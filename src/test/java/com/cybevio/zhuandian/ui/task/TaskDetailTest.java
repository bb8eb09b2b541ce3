/*
 * Opens TaskDetailActivity the way the task lists do, with only the task id in PARAM_DATA2, and
 * checks what each click on its bottom bar leads to against the stub API. A booking with a deposit
 * goes through a confirm dialog, takes the deposit from the balance and turns the button to its
 * joined label; a second click then starts the survey web page. Refusals surface as no dialog, or
 * as a toast with the button left unchanged. A screen opened while signed out hands over to
 * LoginActivity.
 */
package com.cybevio.zhuandian.ui.task;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/** Task detail as the lists open it (SkipToPageUtil: PARAM_DATA / PARAM_DATA2). */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
    }

    /**
     * No TaskBean is passed in PARAM_DATA, so the screen has to fetch the task by id before its
     * button gets a label.
     */
    private TaskDetailActivity open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(ConstantUtil.PARAM_DATA2, taskId);
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    @Test
    public void bookingWithDepositThenStartsTheSurvey() {
        signIn(api, 1);
        TaskDetailActivity detail = open("2002");
        TextView button = detail.findViewById(R.id.btn_add);
        // This is the label before a booking; waiting for it means the detail fetch is in, so the
        // click books instead of hitting an unloaded screen.
        waitFor(() -> "领取任务".equals(button.getText().toString()));
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Both are awaited: the label flips on the client, and the POST /v1/books call shows the
        // booking reached the server.
        waitFor(() -> "立即参与".equals(button.getText().toString()) && api.calls.contains("POST /v1/books"));
        // The server-side balance after the deposit is taken, which follows from the seeded
        // balance and task 2002's deposit.
        assertEquals(1190, api.userById(1).getAsJsonObject("account").get("balance").getAsInt());
        // The button turns at once; the places left come with the detail fetched again after it.
        waitFor(() -> "4".equals(((TextView) detail.findViewById(R.id.tv_leftNum)).getText().toString()));

        // The guard is reset again because this second click comes soon after the first.
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_add).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent survey = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebviewSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("2002", survey.getStringExtra(ConstantUtil.PARAM_TASK_ID));
        // The survey address is the stub server's base URL plus the task id.
        assertEquals(api.baseUrl() + "/survey/2002", survey.getStringExtra(ConstantUtil.PARAM_URL));
    }

    @Test
    public void refusalsReachTheUser() {
        signIn(api, 1);
        // A booked and picked task cannot be ignored; a deposit above the balance is refused.
        api.state.getAsJsonArray("taskPicks").add(new com.google.gson.JsonParser().parse(
                "{\"userId\":1,\"taskId\":\"3001\",\"deposit\":0}"));
        TaskDetailActivity detail = open("3001");
        TextView button = detail.findViewById(R.id.btn_add);
        waitFor(() -> "立即参与".equals(button.getText().toString()));
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_bottom_left).performClick();
        // Null means no dialog was shown at all in this test: the ignore control on a picked task
        // opens none.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // A balance of 5 is below task 2002's deposit, so the deposit step is refused after the
        // confirm.
        api.userById(1).getAsJsonObject("account").addProperty("balance", 5);
        TaskDetailActivity poor = open("2002");
        TextView poorButton = poor.findViewById(R.id.btn_add);
        waitFor(() -> "领取任务".equals(poorButton.getText().toString()));
        CheckFastDoubleUtil.getINSTANCE().init();
        poor.findViewById(R.id.ly_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> "积分不足，无法缴纳押金".equals(ShadowToast.getTextOfLatestToast()));
        // The refused booking leaves the button at its pre-booking label.
        assertEquals("领取任务", poorButton.getText().toString());
    }

    @Test
    public void loggedOutGoesToLogin() {
        TaskDetailActivity detail = open("2001");
        // The login screen may be started from the activity or from the application context, so
        // both queues are polled and then read in turn.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("com.cybevio.zhuandian.ui.login.LoginActivity", next.getComponent().getClassName());
    }
}
