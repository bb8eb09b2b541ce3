/*
 * Binds the activity_login_authorize layout, whose root is a RelativeLayout, to ten typed fields.
 * These are a button, a checkbox, two FloatIconEditText inputs, an image view and five text views.
 * inflate builds the tree and hands its root to bind. bind resolves the ten ids one after another
 * and builds the binding only if every lookup succeeds. The first id that returns null ends
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.FloatIconEditText;

public final class ActivityLoginAuthorizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final FloatIconEditText fePhone;

  @NonNull
  public final FloatIconEditText feVertifyCode;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvVertifyCode;

  /**
   * Only bind calls this, after all ten lookups return non-null, so the fields are never null.
   */
  private ActivityLoginAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull CheckBox cbAgreen, @NonNull FloatIconEditText fePhone,
      @NonNull FloatIconEditText feVertifyCode, @NonNull ImageView ivTitle,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreen, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTitleName, @NonNull TextView tvVertifyCode) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbAgreen = cbAgreen;
    this.fePhone = fePhone;
    this.feVertifyCode = feVertifyCode;
    this.ivTitle = ivTitle;
    this.tvAgreement = tvAgreement;
    this.tvAgreen = tvAgreen;
    this.tvPrivacy = tvPrivacy;
    this.tvTitleName = tvTitleName;
    this.tvVertifyCode = tvVertifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself. That happens below only for attachToParent
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      // Ids are checked in this order and the first failure is the one reported. If
      // fe_vertify_code and tv_title_name are both absent, the message names fe_vertify_code.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_agreen;
      CheckBox cbAgreen = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreen == null) {
        break missingId;
      }

      id = R.id.fe_phone;
      FloatIconEditText fePhone = ViewBindings.findChildViewById(rootView, id);
      if (fePhone == null) {
        break missingId;
      }

      id = R.id.fe_vertify_code;
      FloatIconEditText feVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (feVertifyCode == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_vertify_code;
      TextView tvVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVertifyCode == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type throws
      // ClassCastException here.
      return new ActivityLoginAuthorizeBinding((RelativeLayout) rootView, btnCommit, cbAgreen,
          fePhone, feVertifyCode, ivTitle, tvAgreement, tvAgreen, tvPrivacy, tvTitleName,
          tvVertifyCode);
    }
    // Runs only after a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
