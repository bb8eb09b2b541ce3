/*
 * Runs CardActivity and MembershipCodeActivity for user 1, who is signed in after the server and
 * app state are reset. The cards test reaches CardActivity through
 * MainActivity.toActivity("card"). It reads the rows of the list adapter and taps their use
 * buttons: one card opens the lottery page, and another is refused until the server's check-in
 * record says today. The refused dialog's cancel button records where the app should start and
 * finishes the cards screen. The membership test waits for the code to load, then shares it
 * through the bottom sheet and the share chooser, checking the toast and the share request.
 */
package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.card.CardActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import apistub.ApiServer;

/** The cards, the membership code and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class CardsAndShareTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        MainTestSupport.clearState();
        signIn(api, 1);
    }

    @Test
    public void cardsListDrawsWithAnAllowedCardAndRefusesOneThatIsNot() {
        // The card jump (from the rank, a push or a page) opens the cards screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toActivity only builds the start intent, so the test takes it and builds CardActivity
        // from it.
        main.toActivity("card");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        CardActivity cards = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        ListView list = cards.findViewById(R.id.mRecyclerView);
        // The list is filled after the server answers. Four rows are expected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The lottery cards (and the list's footer): two usable, one used, with the time it was used.
        View used = list.getAdapter().getView(2, null, list);
        assertEquals("使用时间", ((TextView) used.findViewById(R.id.tv_card_time_label)).getText().toString());
        assertEquals("2026-11-20 12:00:00", ((TextView) used.findViewById(R.id.tv_card_time)).getText().toString());

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_use).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent draw = shadowOf(cards).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), draw.getComponent().getClassName());
        // A usable card opens WebviewActivity on the lottery page for its benefitId, here b1.
        assertTrue(draw.getStringExtra(ConstantUtil.PARAM_URL).endsWith("/lottery?benefitId=b1"));

        // The second needs today's check-in: refused with the server's reason; "参与任务" goes to the tasks.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_use).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("完成今日签到后即可使用抽奖卡", ((TextView) refused.findViewById(R.id.dialog_content)).getText().toString());
        refused.findViewById(R.id.dialog_cancle).performClick();
        // The cancel button stores "daily_task" under JPUSH_START and finishes the cards screen.
        assertEquals("daily_task", SPUtils.getInstance().getString("JPUSH_START"));
        assertTrue(cards.isFinishing());

        // Once checked in today it is allowed.
        MainTestSupport.home(api, 1).getAsJsonObject("checkin").addProperty("lastDate", LocalDate.now().toString());
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_use).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        // Card index 1 now opens the lottery for benefitId b2.
        assertTrue(shadowOf(cards).getNextStartedActivity().getStringExtra(ConstantUtil.PARAM_URL).endsWith("benefitId=b2"));
    }

    @Test
    public void membershipCodeShowsTheCodeAndSharesTheInviteLink() {
        MembershipCodeActivity code = Robolectric.buildActivity(MembershipCodeActivity.class).setup().get();
        // Polls until the server's member code appears, which shows the screen has loaded.
        waitFor(() -> "ZD0001".equals(((TextView) code.findViewById(R.id.tv_qr_code)).getText().toString()));
        assertEquals("测试用户", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());

        code.findViewById(R.id.ly_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_link).performClick();
        // The share link opens a chooser AlertDialog. Item 0 is picked and the looper idled before
        // the toast is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
        MainTestSupport.idle();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        // Sharing makes a GET request to the app's share endpoint.
        assertTrue(api.calls.contains("GET /v1/app/share"));
    }
}
