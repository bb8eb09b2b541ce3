/*
 * Binds the alipay-info layout to a commit Button and two FloatEditText fields. The inflate
 * overloads create and optionally attach the tree, then hand it to bind. bind checks three ids in
 * order and either builds the binding or throws, naming the missing id. A returned binding never
 * has a null field.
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
import com.cybevio.zhuandian.view.FloatEditText;

public final class ActivityAlipayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FloatEditText feContent;

  @NonNull
  public final FloatEditText feTitle;

  private ActivityAlipayInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull FloatEditText feContent, @NonNull FloatEditText feTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.feContent = feContent;
    this.feTitle = feTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_alipay_info, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Typed as FloatEditText, so a view with this id of a different class fails with
      // ClassCastException instead of reaching the missing-view message.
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

      // A root that is not a LinearLayout fails this cast.
      return new ActivityAlipayInfoBinding((LinearLayout) rootView, btnCommit, feContent, feTitle);
    }
    // If btn_commit resolves but fe_content does not, id still equals fe_content's id, so that
    // name is reported and fe_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
