package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoUploadActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.ui.my.feedback.HelpQuestionActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.view.AddCommentPicThumbnailView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Job 4: photos for a page's feedback (AddPictureActivity) and for the page's avatar edit (PhotoDialog). */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends WebTestBase {

    /** Picks the choice with the title in a TypesView's choice dialog. */
    private static void choose(View types, String title) {
        types.findViewById(R.id.et_feedback_type).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, 0);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                return;
            }
        }
        fail("no choice " + title);
    }

    @Test
    public void feedbackFromASurveyPageSendsAPickedPhotoAlongWithTheScreenshot() throws Exception {
        signedIn();
        storageAndPhotos();
        WebviewSurveyActivity survey = Robolectric.buildActivity(WebviewSurveyActivity.class, surveyIntent(false)).setup().get();
        survey.findViewById(R.id.ly_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_task_feedback).performClick();
        HelpQuestionActivity help = follow(survey, HelpQuestionActivity.class);
        ViewGroup content = help.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();   // the floating ChatView
        FeedbackCreateActivity form = follow(help, FeedbackCreateActivity.class);

        AddCommentPicThumbnailView pics = form.findViewById(R.id.addPics);
        assertEquals("the page's screenshot comes attached", 1, pics.commentPicMap.size());
        GridView grid = pics.findViewById(R.id.gd_picture);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapForPicker(grid.getChildAt(1).findViewById(R.id.ly_add_picture));
        File picked = pickPhoto(form, "IMG_0001.jpg", "photo of question 3");
        assertEquals(2, pics.commentPicMap.size());
        String kept = pics.commentPicMap.get(1);
        assertTrue(kept, kept.endsWith(".jpg") && new File(kept).isFile());
        assertFalse("moved into the app's picture folder", picked.exists());

        choose(form.findViewById(R.id.types_view_question), "其他");
        choose(form.findViewById(R.id.types_view_task), "题目有误");
        ((EditText) form.findViewById(R.id.fe_content).findViewById(R.id.et_content_name)).setText("第3题的图片看不清。");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        String photoKey = "screen5/" + new File(kept).getName();
        JsonObject ticket = api.state.getAsJsonArray("tickets").get(api.state.getAsJsonArray("tickets").size() - 1).getAsJsonObject();
        String attachments = ticket.get("responseList").toString();
        assertTrue(attachments, attachments.contains("\"" + photoKey + "\"") && attachments.matches(".*attachmentList\":\\[\"screen5/[^\"]+\",\"screen5/.*"));
        int[] status = new int[1];
        assertEquals("photo of question 3", fetch(api.baseUrl() + "/oss/" + photoKey, status));
    }

    @Test
    public void avatarEditFromAPageGoesThroughThePhotoDialogAndTheReturnReloadsThePage() throws Exception {
        signedIn();
        storageAndPhotos();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, api.baseUrl() + "/activity");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        page.new JSBOOK().JsToApp("{\"action\":\"editAvatar\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent infoIntent = shadowOf(page).peekNextStartedActivity();
        PhotoNameChangeActivity info = follow(page, PhotoNameChangeActivity.class);
        info.findViewById(R.id.iv_photo).performClick();
        PhotoUploadActivity upload = follow(info, PhotoUploadActivity.class);

        upload.findViewById(R.id.iv_photo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("从相册选择", ((TextView) sheet.findViewById(R.id.tv_camera)).getText().toString());
        tapForPicker(sheet.findViewById(R.id.tv_camera));
        assertFalse(sheet.isShowing());
        pickPhoto(upload, "me.png", "new face");
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = api.userById(1).getAsJsonObject("account").get("avatar").getAsString();
        int[] status = new int[1];
        assertEquals("new face", fetch(avatar, status));

        // Back on the page, whatever the screen answered, the page loads again (new avatar).
        int reloads = web(page).getReloadInvocations();
        shadowOf(page).receiveResult(infoIntent, Activity.RESULT_CANCELED, null);
        assertEquals(reloads + 1, web(page).getReloadInvocations());
    }
}
