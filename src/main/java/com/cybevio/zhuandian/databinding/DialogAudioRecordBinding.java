/*
 * Binds the dialog_audio_record layout, rooted in a CardView, to typed references for its ten
 * child views: an EditText, three ImageViews, a LinearLayout, an AudioPlayer and four TextViews.
 * inflate creates the tree and always returns through bind, which can also wrap a tree inflated
 * elsewhere. bind checks the ids in field order, starting with et_audio_content, and stops at the
 * first null, so each failure names one id. The binding is built only once every lookup has
 * succeeded, and its fields never change after the private constructor.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.AudioPlayer;

public final class DialogAudioRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etAudioContent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioRecord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lyAudioPlay;

  @NonNull
  public final AudioPlayer mAudioPlayer;

  @NonNull
  public final TextView tvAudioCommit;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  private DialogAudioRecordBinding(@NonNull CardView rootView, @NonNull EditText etAudioContent,
      @NonNull ImageView ivAudio, @NonNull ImageView ivAudioRecord, @NonNull ImageView ivClose,
      @NonNull LinearLayout lyAudioPlay, @NonNull AudioPlayer mAudioPlayer,
      @NonNull TextView tvAudioCommit, @NonNull TextView tvPlay, @NonNull TextView tvPrompt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAudioContent = etAudioContent;
    this.ivAudio = ivAudio;
    this.ivAudioRecord = ivAudioRecord;
    this.ivClose = ivClose;
    this.lyAudioPlay = lyAudioPlay;
    this.mAudioPlayer = mAudioPlayer;
    this.tvAudioCommit = tvAudioCommit;
    this.tvPlay = tvPlay;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Breaking out skips the constructor call and lands on the throw, so a partial binding is
    // never returned.
    missingId: {
      id = R.id.et_audio_content;
      EditText etAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (etAudioContent == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_record;
      ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_audio_play;
      LinearLayout lyAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (lyAudioPlay == null) {
        break missingId;
      }

      id = R.id.mAudioPlayer;
      // The result is assigned as an AudioPlayer, so a view of another type under this id throws
      // ClassCastException.
      AudioPlayer mAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayer == null) {
        break missingId;
      }

      id = R.id.tv_audio_commit;
      TextView tvAudioCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCommit == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new DialogAudioRecordBinding((CardView) rootView, etAudioContent, ivAudio,
          ivAudioRecord, ivClose, lyAudioPlay, mAudioPlayer, tvAudioCommit, tvPlay, tvPrompt,
          tvTitle);
    }
    // For example, with only tv_title missing, all nine earlier lookups pass and the message ends
    // with package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
