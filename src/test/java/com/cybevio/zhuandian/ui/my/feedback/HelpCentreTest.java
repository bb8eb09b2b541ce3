/*
 * Robolectric tests that walk the help centre from its tabbed home to one category's question list
 * and on to a single answer, against the shared ApiServer, which is reset and signed in as user 1
 * before each test. Each step reads the intent the previous screen started and launches it through
 * Screens.follow. Each step also waits for the rows built from the server's data before it asserts
 * their texts. A second test checks that the question list refuses to open without any extras.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.clickRow;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.follow;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.launch;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.cybevio.zhuandian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {
    private ApiServer api;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // shared() hands every test the same server, so reset() has to run before signIn;
        // otherwise state and recorded calls from an earlier test would leak into this one.
        api = ApiServer.shared();
        api.reset();
        Screens.signIn(api, 1);
    }

    @Test
    public void categoryThenQuestionThenAnswer() {
        // MyFragment's "帮助反馈" row starts the screen with no extras.
        HelpAndFeedbackActivity home = launch(HelpAndFeedbackActivity.class, new Intent(context, HelpAndFeedbackActivity.class));
        // Id 0 makes texts collect every visible TextView under the indicator, so this pins both
        // the tab titles and their order.
        assertEquals(asList("帮助中心", "我的反馈"), texts(home.findViewById(R.id.magic_indicator), 0));
        // The category list sits in the HelpFragment attached to the home screen; get() throws if
        // no HelpFragment has been attached yet.
        RecyclerView categories = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HelpFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        // Rows exist only after the categories request returns and layout runs, so this wait must
        // come before any texts are read.
        waitFor(() -> categories.getChildCount() == 4);
        assertEquals(asList("新手入门", "任务问题", "兑换问题", "账号问题"), texts(categories, R.id.tv_title));

        clickRow(categories, "任务问题");
        HelpQuestionActivity questions = follow(home, HelpQuestionActivity.class);
        RecyclerView list = questions.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
        // The question screen takes its title from the tapped category.
        assertEquals("任务问题", ((TextView) questions.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(asList("任务中途退出怎么办？", "任务1001为什么被甄别？"), texts(list, R.id.tv_title));

        clickRow(list, "任务1001为什么被甄别？");
        HelpDetailActivity detail = follow(questions, HelpDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_help_title);
        waitFor(() -> title.length() > 0);
        assertEquals("任务1001为什么被甄别？", title.getText().toString());
        // The answer screen loads the entry by id, so the recorded call shows which help entry the
        // tapped question led to.
        assertTrue(api.calls.contains("GET /v1/helps/4"));
    }

    @Test
    public void taskHelpWithNeitherCategoryNorTaskCloses() {
        // Launched bare, with neither a category nor a task in the intent.
        HelpQuestionActivity bare = launch(HelpQuestionActivity.class, new Intent(context, HelpQuestionActivity.class));
        assertEquals("参数信息短缺", ShadowToast.getTextOfLatestToast());
        // The screen shows the toast and finishes itself during setup instead of loading anything.
        assertTrue(bare.isFinishing());
    }
}
