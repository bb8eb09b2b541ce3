/*
 * Covers the help-and-feedback screens: new feedback from the help centre or from a task's help
 * page, one ticket's conversation with a reply and its ending, the paged "my feedback" list, and
 * failures that must leave the form open. Each test signs in as user 1 against the reset shared
 * server and reads its "tickets" array to see what was stored. Screens are started with intents
 * built here, and a finished screen's result is passed to the one below it by hand with
 * returnResult. The static Screens helpers click, type, pick from a type view and wait for the UI
 * and the network.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import static android.app.Activity.RESULT_OK;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.chatView;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.click;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.follow;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.launch;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.pick;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.returnResult;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.text;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.texts;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ApiServer api;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        // Requests from every screen are made as user 1.
        Screens.signIn(api, 1);
    }

    private JsonArray tickets() {
        return api.state.getAsJsonArray("tickets");
    }

    private JsonObject ticket(int index) {
        // A negative index counts from the end; -1 gives size() - 1, the most recently added
        // ticket.
        return tickets().get(index < 0 ? tickets().size() + index : index).getAsJsonObject();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 提交 and returns the toast it gave. */
    private static String commit(FeedbackCreateActivity form) {
        // This reads the latest toast, so it returns an older toast if the tap shows none.
        click(form.findViewById(R.id.btn_commit));
        return toast();
    }

    private static String fields(JsonObject ticket, String... keys) {
        List<String> values = new java.util.ArrayList<>();
        for (String key : keys) {
            // getAsString fails if a key is missing; the values are joined by List.toString, e.g.
            // "[a, 1]".
            values.add(ticket.get(key).getAsString());
        }
        return values.toString();
    }

    @Test
    public void newFeedbackFromTheHelpCentreNeedsTypeTitleAndContent() {
        HelpAndFeedbackActivity home = launch(HelpAndFeedbackActivity.class, new Intent(context, HelpAndFeedbackActivity.class));
        click(chatView(home));
        FeedbackCreateActivity form = follow(home, FeedbackCreateActivity.class);
        assertEquals("我要反馈", text(form, R.id.tv_title));
        // Each commit names the first missing field, in the order feedback type, question type,
        // title, content.
        assertEquals("请选择反馈类型", commit(form));
        pick(form.findViewById(R.id.types_view), "功能建议");
        assertEquals("请选择问题类型", commit(form));
        pick(form.findViewById(R.id.types_view_question), "使用问题");
        assertEquals("请输入反馈标题", commit(form));
        type(form.findViewById(R.id.fe_title), "希望增加夜间模式");
        assertEquals("请输入反馈内容", commit(form));
        // The server still has only its two initial tickets, so no invalid commit was sent.
        assertEquals(2, tickets().size());

        type(form.findViewById(R.id.fe_content), "晚上看屏幕太亮。");
        commit(form);
        waitFor(form::isFinishing);
        assertEquals(RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("提交成功", toast());
        // New general feedback is stored with screen 1, contentType 1 and state 0, with the title
        // and content as typed.
        assertEquals("[希望增加夜间模式, 1, 1, 0]", fields(ticket(-1), "title", "screen", "contentType", "state"));
        assertTrue(ticket(-1).toString().contains("晚上看屏幕太亮。"));
    }

    @Test
    public void taskFeedbackFromTaskHelpCarriesTheTaskAndUploadsTheScreenshot() throws Exception {
        // WebviewActivity's "help" on a task page: the task, the page and a screenshot.
        TaskBean task = new TaskBean();
        task.setId(55);
        task.setTaskNo("T1001");
        File shot = new File(context.getFilesDir(), "shot1001.jpg");
        // A four-byte file is enough for the screenshot upload.
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4});
        Intent intent = new Intent(context, HelpQuestionActivity.class);
        intent.putExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, shot.getPath());
        intent.putExtra(ConstantUtil.PARAM_DATA2, task);
        intent.putExtra(ConstantUtil.PARAM_DATA3, "https://h5.example/task/55");
        HelpQuestionActivity questions = launch(HelpQuestionActivity.class, intent);
        RecyclerView list = questions.findViewById(R.id.mRecyclerView);
        // The task help page lists two questions from the server.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("任务帮助", text(questions, R.id.tv_title));
        assertEquals(asList("任务中途退出怎么办？", "任务1001为什么被甄别？"), texts(list, R.id.tv_title));

        click(chatView(questions));
        FeedbackCreateActivity form = follow(questions, FeedbackCreateActivity.class);
        // With a task given, the task problem row appears and the type is fixed to task feedback,
        // so it cannot be edited.
        waitFor(() -> form.findViewById(R.id.ly_task_types).getVisibility() == View.VISIBLE);
        EditText fixedType = fixedType(form);
        assertEquals("任务反馈", fixedType.getText().toString());
        assertFalse(fixedType.isEnabled());
        // The title field is prefilled with the task number.
        assertEquals("T1001", texts(form.findViewById(R.id.fe_title), R.id.et_content_name).get(0));
        pick(form.findViewById(R.id.types_view_question), "其他");
        type(form.findViewById(R.id.fe_content), "第3题没有选项。");
        // The task problem type is also required, and its prompt comes once the other fields are
        // filled.
        assertEquals("请选择任务问题类型", commit(form));
        pick(form.findViewById(R.id.types_view_task), "题目有误");
        commit(form);
        waitFor(form::isFinishing);

        // eventId carries the task id 55, and errorLink the page address passed in the intent.
        assertEquals("[2, 55, 2, 3, https://h5.example/task/55]",
                fields(ticket(-1), "screen", "eventId", "taskType", "contentType", "errorLink"));
        // The screenshot was uploaded, and its stored name is attached to the ticket's first
        // response.
        assertTrue(ticket(-1).get("responseList").toString().contains("\"attachmentList\":[\"screen5/shot1001.jpg\"]"));
        // RESULT_OK closes the task help too.
        returnResult(questions, form);
        assertTrue(questions.isFinishing());
    }

    @Test
    public void conversationShowsRepliesTakesAReplyAndEnds() {
        HelpAndFeedbackActivity home = launch(HelpAndFeedbackActivity.class, new Intent(context, HelpAndFeedbackActivity.class));
        RecyclerView mine = myFeedbackTab(home);
        // User 1 has two tickets in the reset state, listed newest first.
        waitFor(() -> mine.getChildCount() == 2);
        assertEquals(asList("兑换的话费没有收到", "签到金币未到账"), texts(mine, R.id.tv_title));
        assertEquals(asList("待处理", "已回复"), texts(mine, R.id.tv_state));
        Screens.clickRow(mine, "签到金币未到账");
        FeedbackDetailActivity detail = follow(home, FeedbackDetailActivity.class);
        RecyclerView thread = detail.findViewById(R.id.mRecyclerView);
        waitFor(() -> thread.getChildCount() == 2);
        assertEquals("已回复", text(detail, R.id.tv_state));
        // The thread has the user's message and then the staff reply.
        assertEquals(asList("测试用户", "赚点客服"), texts(thread, R.id.tv_nickname));
        // The user's picture opens the preview.
        click(((ViewGroup) thread.getChildAt(0).findViewById(R.id.ly_imgs)).getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // On the detail screen this view is the reply button.
        click(chatView(detail));   // 回复
        FeedbackCreateActivity reply = follow(detail, FeedbackCreateActivity.class);
        // An empty reply is refused before anything is sent.
        assertEquals("请输入回复内容", commit(reply));
        type(reply.findViewById(R.id.fe_content), "收到了，谢谢。");
        commit(reply);
        waitFor(reply::isFinishing);
        // The form's RESULT_OK is handed to the detail screen, which reloads the thread to three
        // rows and shows the ticket as pending again.
        returnResult(detail, reply);
        waitFor(() -> thread.getAdapter().getItemCount() == 3);
        assertEquals("待处理", text(detail, R.id.tv_state));

        // End it: the last row's "结束反馈", confirmed.
        View end = thread.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_feedback_end);
        assertEquals(View.VISIBLE, end.getVisibility());
        click(end);
        // The end dialog is confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitFor(() -> "已结束".equals(text(detail, R.id.tv_state)));
        assertEquals("结束反馈", toast());
        // The server stores the ended ticket as state 5.
        assertEquals(5, ticket(0).get("state").getAsInt());
        // Once the ticket has ended, both the reply button and the end link are hidden.
        assertEquals(View.GONE, chatView(detail).getVisibility());
        assertEquals(View.GONE, thread.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_feedback_end).getVisibility());
    }

    private static EditText fixedType(FeedbackCreateActivity form) {
        EditText type = form.findViewById(R.id.types_view).findViewById(R.id.et_feedback_type);
        // The fixed type text is filled in after launch, so this waits until it is non-empty.
        waitFor(() -> type.length() > 0);
        return type;
    }

    /** Taps the "我的反馈" tab; its list. */
    private static RecyclerView myFeedbackTab(HelpAndFeedbackActivity home) {
        Screens.clickText(home.findViewById(R.id.magic_indicator), "我的反馈");
        // get() throws if no FeedBackMyFragment has been added yet.
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedBackMyFragment)
                .findFirst().get().getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void myFeedbackLabelsStatesPagesByTenAndComesBackWithoutDuplicates() {
        // 23 copies, ids 3 to 25, with state id % 6, e.g. 25 % 6 = 1 and 20 % 6 = 2; with the two
        // originals the server holds 25 tickets.
        for (int id = 3; id <= 25; id++) {
            JsonObject t = ticket(1).deepCopy();
            t.addProperty("id", id);
            t.addProperty("title", "反馈" + id);
            t.addProperty("state", id % 6);
            tickets().add(t);
        }
        HelpAndFeedbackActivity home = launch(HelpAndFeedbackActivity.class, new Intent(context, HelpAndFeedbackActivity.class));
        RecyclerView mine = myFeedbackTab(home);
        // The first page holds 10 rows.
        waitFor(() -> mine.getAdapter().getItemCount() == 10);
        // Newest first: tickets 25…20 are in states 1, 0, 5, 4, 3, 2.
        List<String> labels = asList("待补充", "待处理", "已结束", "已解决", "已回复", "处理中");
        int[] colours = {R.color.red, R.color.red, R.color.gray4, R.color.green, R.color.green, R.color.blue4};
        // Bounded by the child count, because only laid-out rows are children.
        for (int i = 0; i < 6 && i < mine.getChildCount(); i++) {
            TextView state = mine.getChildAt(i).findViewById(R.id.tv_state);
            assertEquals(labels.get(i), state.getText().toString());
            assertEquals(context.getColor(colours[i]), state.getCurrentTextColor());
        }

        // The refresh layout is a sibling of the list, so it is found through the list's parent.
        SmartRefreshLayout refresh = ((View) mine.getParent()).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more adds the second page of 10, for 20 rows.
        Screens.waitAnimated(() -> mine.getAdapter().getItemCount() == 20);
        // A ticket sent meanwhile (e.g. from the form), then back on the list: the 20 newest.
        JsonObject created = ticket(1).deepCopy();
        created.addProperty("id", 26);
        created.addProperty("title", "反馈26");
        tickets().add(created);
        // Returning to the screen reloads the list: it shows 20 rows with ticket 26 first, rather
        // than 21 with the new ticket appended.
        Screens.comeBackTo(home);
        waitFor(() -> texts(mine, R.id.tv_title).get(0).equals("反馈26"));
        assertEquals(20, mine.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // The remaining 6 of the 26 tickets fill the last page.
        Screens.waitAnimated(() -> mine.getAdapter().getItemCount() == 26);
        mine.scrollToPosition(25);
        Screens.settle();
        // The oldest ticket is now on screen.
        assertTrue(texts(mine, R.id.tv_title).contains("签到金币未到账"));
        // autoLoadMore returns false once no more pages are left.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aFailedUploadOrATicketEndedMeanwhileLeavesTheFormOpenAndSendsNothing() throws Exception {
        // An exchange record's report (ExchangeHistoryAdapter), with a picture attached.
        File picture = new File(context.getFilesDir(), "record7.jpg");
        Files.write(picture.toPath(), new byte[]{9, 9});
        Intent intent = new Intent(context, FeedbackCreateActivity.class);
        intent.putExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, 7);
        intent.putExtra(ConstantUtil.PARAM_FEEDBACK_TYPE, ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
        intent.putExtra("PARAM_TYPE", 4);
        intent.putExtra(ConstantUtil.PARAM_DATA2, "话费充值50元");
        intent.putExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, picture.getPath());
        FeedbackCreateActivity form = launch(FeedbackCreateActivity.class, intent);
        // The type is fixed to exchange feedback.
        assertEquals("兑换反馈", fixedType(form).getText().toString());
        pick(form.findViewById(R.id.types_view_question), "金币问题");
        type(form.findViewById(R.id.fe_content), "一直没有到账。");
        // The picture is deleted before commit, so its upload has nothing to read.
        assertTrue(picture.delete());
        commit(form);
        waitFor(() -> "图片上传失败".equals(toast()));
        assertFalse(form.isFinishing());
        // The form stays open with the commit button usable again, and no ticket was created.
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(2, tickets().size());

        // FeedbackDetailActivity's "回复" on ticket 1, which the staff end before it is sent.
        Intent replyIntent = new Intent(context, FeedbackCreateActivity.class);
        // A reply to ticket 1.
        replyIntent.putExtra(ConstantUtil.PARAM_DATA, 1);
        FeedbackCreateActivity reply = launch(FeedbackCreateActivity.class, replyIntent);
        // The server marks ticket 1 ended (state 5) after the form opens.
        ticket(0).addProperty("state", 5);
        type(reply.findViewById(R.id.fe_content), "还有一个问题。");
        commit(reply);
        waitFor(() -> "该反馈已结束".equals(toast()));
        assertFalse(reply.isFinishing());
        // The reply is refused, so the ticket keeps its two responses.
        assertEquals(2, ticket(0).getAsJsonArray("responseList").size());
    }
}
