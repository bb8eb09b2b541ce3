/*
 * Follows a survey page's menu to the help screen and then the feedback form. It attaches a
 * gallery photo next to the page screenshot the form starts with, chooses two types, writes text
 * and submits. follow moves between activities by starting each one from the intent its
 * predecessor launched, and pickPhoto answers the gallery. Afterwards the server's tickets state
 * and its oss path show the attachment keys and the uploaded bytes.
 */
package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.ui.my.feedback.HelpQuestionActivity;
import com.cybevio.zhuandian.view.AddCommentPicThumbnailView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A photo for a page's feedback (AddPictureActivity). The page's avatar edit (PhotoDialog)
 * is in H5PageTest; AddPictureActivity2 and PhotoAlbumActivity have no caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest extends WebTestBase {

    /** Picks the choice with the title in a TypesView. */
    private static void choose(View types, String title) {
        // Opening the type field shows a dialog whose list fills asynchronously, so the helper
        // waits for items before matching.
        types.findViewById(R.id.et_feedback_type).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Clicks every item whose text equals the title; when nothing matches, nothing is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, 0);
            }
        }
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
        // Idles the looper so the grid has laid out its cells; cell 1 holds the add tile after the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.pickerGuardOff();
        ((GridView) pics.findViewById(R.id.gd_picture)).getChildAt(1).findViewById(R.id.ly_add_picture).performClick();
        File picked = pickPhoto(form, "IMG_0001.jpg", "photo of question 3");
        // Key 1 of the map is the new photo and key 0 the screenshot; the form keeps its own copy,
        // which is why the camera file must still exist.
        String kept = pics.commentPicMap.get(1);
        assertTrue(kept, kept.endsWith(".jpg") && new File(kept).isFile());
        assertTrue("the user's own photo stays in its folder", picked.exists());

        choose(form.findViewById(R.id.types_view_question), "其他");
        choose(form.findViewById(R.id.types_view_task), "题目有误");
        ((EditText) form.findViewById(R.id.fe_content).findViewById(R.id.et_content_name)).setText("第3题的图片看不清。");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray tickets = api.state.getAsJsonArray("tickets");
        String sent = tickets.get(tickets.size() - 1).getAsJsonObject().get("responseList").toString();
        // The upload key joins the screen5 folder and the kept copy's file name.
        String photoKey = "screen5/" + new File(kept).getName();
        // Exactly two attachments are expected, the screenshot first and the photo second.
        assertTrue(sent, sent.matches(".*\"attachmentList\":\\[\"screen5/[^\"]+\",\"" + photoKey + "\"].*"));
        // Reads the upload back from the server, proving that the bytes arrived and not only the
        // key.
        assertEquals("photo of question 3", fetch(api.baseUrl() + "/oss/" + photoKey, new int[1]));
    }
}
