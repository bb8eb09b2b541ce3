/*
 * Binds the activity_feedback_create layout to typed fields: an AddCommentPicThumbnailView, a
 * Button, two FloatEditText, two LinearLayout and three TypesView views. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the nine views one id at a time
 * and returns a populated instance only if every one of them exists. A single missing id ends
 * binding with an exception that names that id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.AddCommentPicThumbnailView;
import com.cybevio.zhuandian.view.FloatEditText;
import com.cybevio.zhuandian.view.TypesView;

public final class ActivityFeedbackCreateBinding implements ViewBinding {
  /**
   * The top view of the layout. It is cast to LinearLayout in bind, so a layout with a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddCommentPicThumbnailView addPics;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FloatEditText feContent;

  @NonNull
  public final FloatEditText feTitle;

  @NonNull
  public final LinearLayout lyTaskTypes;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TypesView typesView;

  @NonNull
  public final TypesView typesViewQuestion;

  @NonNull
  public final TypesView typesViewTask;

  /**
   * Only bind calls this, after each view has been found, so none of the stored references is
   * null.
   */
  private ActivityFeedbackCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AddCommentPicThumbnailView addPics, @NonNull Button btnCommit,
      @NonNull FloatEditText feContent, @NonNull FloatEditText feTitle,
      @NonNull LinearLayout lyTaskTypes, @NonNull LinearLayout lyTitle,
      @NonNull TypesView typesView, @NonNull TypesView typesViewQuestion,
      @NonNull TypesView typesViewTask) {
    this.rootView = rootView;
    this.addPics = addPics;
    this.btnCommit = btnCommit;
    this.feContent = feContent;
    this.feTitle = feTitle;
    this.lyTaskTypes = lyTaskTypes;
    this.lyTitle = lyTitle;
    this.typesView = typesView;
    this.typesViewQuestion = typesViewQuestion;
    this.typesViewTask = typesViewTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose, because attaching is done by the explicit addView call
    // below. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_feedback_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: any failed lookup skips the return and falls
    // through to the throw with id still set to the id that failed. findChildViewById is generic,
    // so the declared type of each local decides the cast of the view it finds.
    missingId: {
      id = R.id.addPics;
      AddCommentPicThumbnailView addPics = ViewBindings.findChildViewById(rootView, id);
      if (addPics == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fe_content;
      FloatEditText feContent = ViewBindings.findChildViewById(rootView, id);
      if (feContent == null) {
        break missingId;
      }

      id = R.id.fe_title;
      FloatEditText feTitle = ViewBindings.findChildViewById(rootView, id);
      if (feTitle == null) {
        break missingId;
      }

      id = R.id.ly_task_types;
      LinearLayout lyTaskTypes = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskTypes == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      // The three TypesView lookups are separate, so if types_view exists but types_view_question
      // does not, the message names types_view_question.
      id = R.id.types_view;
      TypesView typesView = ViewBindings.findChildViewById(rootView, id);
      if (typesView == null) {
        break missingId;
      }

      id = R.id.types_view_question;
      TypesView typesViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (typesViewQuestion == null) {
        break missingId;
      }

      id = R.id.types_view_task;
      TypesView typesViewTask = ViewBindings.findChildViewById(rootView, id);
      if (typesViewTask == null) {
        break missingId;
      }

      return new ActivityFeedbackCreateBinding((LinearLayout) rootView, addPics, btnCommit,
          feContent, feTitle, lyTaskTypes, lyTitle, typesView, typesViewQuestion, typesViewTask);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
