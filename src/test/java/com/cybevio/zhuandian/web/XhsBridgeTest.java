/*
 * Drives the QuZhuan tab's web page bridge under Robolectric: it signs in, builds the main screen,
 * switches to the QuZhuan tab and pulls out the Java object that the page reaches as "APP" on the
 * X5 view's inner WebView. It then calls xhsComment three times. The first call copies the comment
 * to the clipboard and shows a dialog whose cancel button starts nothing. The second confirms and
 * expects a VIEW intent for the note's xhsdiscover link, and the third, passed false, opens that
 * link with no dialog. Last, a shareToXHS message with an empty responseId must end in a
 * parameter-error toast.
 */
package com.cybevio.zhuandian.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.ui.quzhuan.QuZhuanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Only the QuZhuan tab's page reaches the XHS bridge; nothing calls XhsSelectDialog or xhsSubTaskExecute. */
@RunWith(RobolectricTestRunner.class)
public class XhsBridgeTest extends WebTestBase {

    @Test
    public void talkPageCopiesTheCommentAndOpensTheNoteInXhsAfterTheUserAgrees() {
        TestSupport.signIn(api, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs up to three seconds of delayed main-looper work from startup, so the screen is
        // settled before the tab is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        com.cybevio.zhuandian.util.CheckFastDoubleUtil.getINSTANCE().init();
        main.findViewById(R.id.layout_bottom_quzhuan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        com.tencent.smtt.sdk.WebView x5 = main.findViewById(R.id.frame_main).findViewById(R.id.webView);
        // The bridge is registered on the underlying android.webkit.WebView, so its shadow hands
        // back the same object the page calls.
        QuZhuanFragment.JSBOOK page = (QuZhuanFragment.JSBOOK)
                shadowOf((android.webkit.WebView) x5.getView()).getJavascriptInterface("APP");
        while (shadowOf(main).getNextStartedActivity() != null) ;   // what the main screen opened itself

        // With true a dialog is shown whose content text is the fifth argument, and the second
        // argument is copied to the clipboard first.
        page.xhsComment("64f0a1", "这款面霜很好用", true, "去小红书评论", "评论已复制，去粘贴吧", "取消", "去评论");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这款面霜很好用", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("评论已复制，去粘贴吧", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        // Cancel must close the dialog and start no activity; the loop above drained what the main
        // screen had started, so any intent here would come from this call.
        ask.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        page.xhsComment("64f0a1", "这款面霜很好用", true, "去小红书评论", "评论已复制，去粘贴吧", "取消", "去评论");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent xhs = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, xhs.getAction());
        assertEquals("xhsdiscover://item/64f0a1", xhs.getDataString());

        // With false there is no dialog to answer, so the link is started by the call itself.
        page.xhsComment("77b2c3", "第二条", false, "", "", "", "");
        assertEquals("xhsdiscover://item/77b2c3", shadowOf(main).getNextStartedActivity().getDataString());

        // Sharing a survey answer to XHS checks its parameters, and goes no further.
        page.JsToApp("{\"action\":\"shareToXHS\",\"data\":{\"token\":\"t\",\"surveyId\":\"7\",\"responseId\":\"\"}}");
        // The toast is read only after the main looper has run what the call posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("参数错误,请返回重试", ShadowToast.getTextOfLatestToast());
    }
}
