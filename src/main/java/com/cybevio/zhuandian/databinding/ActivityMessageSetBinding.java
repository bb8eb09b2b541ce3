/*
 * Gives typed access to the activity_message_set layout: a LinearLayout root holding two
 * ListViewForScrollView lists, two LinearLayouts and three SwitchView instances. inflate loads the
 * layout and passes its root to bind, which checks the seven ids in a fixed order and constructs
 * the binding only after all are found. Every field is final and set once in the private
 * constructor.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.ListViewForScrollView;

public final class ActivityMessageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView listview;

  @NonNull
  public final ListViewForScrollView listviewTalk;

  @NonNull
  public final LinearLayout lyNor;

  @NonNull
  public final LinearLayout lyNorTalk;

  @NonNull
  public final SwitchView sbEmail;

  @NonNull
  public final SwitchView sbMessage;

  @NonNull
  public final SwitchView sbNotify;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ActivityMessageSetBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView listview, @NonNull ListViewForScrollView listviewTalk,
      @NonNull LinearLayout lyNor, @NonNull LinearLayout lyNorTalk, @NonNull SwitchView sbEmail,
      @NonNull SwitchView sbMessage, @NonNull SwitchView sbNotify) {
    this.rootView = rootView;
    this.listview = listview;
    this.listviewTalk = listviewTalk;
    this.lyNor = lyNor;
    this.lyNorTalk = lyNorTalk;
    this.sbEmail = sbEmail;
    this.sbMessage = sbMessage;
    this.sbNotify = sbNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the returned view is the layout root; a non-null
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.activity_message_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSetBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.listview;
      // The found view is cast to the declared type, so a different class under listview would
      // raise ClassCastException at this assignment rather than a missing-view error.
      ListViewForScrollView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview_talk;
      ListViewForScrollView listviewTalk = ViewBindings.findChildViewById(rootView, id);
      if (listviewTalk == null) {
        break missingId;
      }

      id = R.id.ly_nor;
      LinearLayout lyNor = ViewBindings.findChildViewById(rootView, id);
      if (lyNor == null) {
        break missingId;
      }

      id = R.id.ly_nor_talk;
      LinearLayout lyNorTalk = ViewBindings.findChildViewById(rootView, id);
      if (lyNorTalk == null) {
        break missingId;
      }

      id = R.id.sb_email;
      SwitchView sbEmail = ViewBindings.findChildViewById(rootView, id);
      if (sbEmail == null) {
        break missingId;
      }

      id = R.id.sb_message;
      SwitchView sbMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbMessage == null) {
        break missingId;
      }

      id = R.id.sb_notify;
      SwitchView sbNotify = ViewBindings.findChildViewById(rootView, id);
      if (sbNotify == null) {
        break missingId;
      }

      // Argument order matters: listview and listviewTalk, lyNor and lyNorTalk, and the three
      // switches share types, so swapping them would compile yet bind the wrong views.
      return new ActivityMessageSetBinding((LinearLayout) rootView, listview, listviewTalk, lyNor,
          lyNorTalk, sbEmail, sbMessage, sbNotify);
    }
    // Example: with sb_email absent, the checks stop there, sb_message and sb_notify are never
    // looked up, and the message names sb_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
