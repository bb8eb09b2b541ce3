/*
 * Binds the activity_login_account layout, whose root is a LinearLayout, to ten typed fields: two
 * buttons, a checkbox, two FloatIconEditText inputs, an image and four text views. inflate builds
 * the tree and passes the root to bind. bind looks up each view by id in a fixed order. It returns
 * a binding only when all ten exist. At the first absent id it throws a NullPointerException
 * naming that id, so later ids are never checked.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.FloatIconEditText;

public final class ActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnLoginVertify;

  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final FloatIconEditText fePassword;

  @NonNull
  public final FloatIconEditText fePhone;

  @NonNull
  public final ImageView ivPasswordView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind, with every field already confirmed non-null.
   */
  private ActivityLoginAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnLoginVertify, @NonNull CheckBox cbAgreen,
      @NonNull FloatIconEditText fePassword, @NonNull FloatIconEditText fePhone,
      @NonNull ImageView ivPasswordView, @NonNull TextView tvAgreement, @NonNull TextView tvAgreen,
      @NonNull TextView tvForgetPass, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnLoginVertify = btnLoginVertify;
    this.cbAgreen = cbAgreen;
    this.fePassword = fePassword;
    this.fePhone = fePhone;
    this.ivPasswordView = ivPasswordView;
    this.tvAgreement = tvAgreement;
    this.tvAgreen = tvAgreen;
    this.tvForgetPass = tvForgetPass;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Adding to it waits for the
    // attachToParent check, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      // The order of these ten lookups decides which id is reported. For example, a tree lacking
      // both fe_phone and tv_privacy reports fe_phone, because it is checked earlier.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_login_vertify;
      Button btnLoginVertify = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginVertify == null) {
        break missingId;
      }

      id = R.id.cb_agreen;
      CheckBox cbAgreen = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreen == null) {
        break missingId;
      }

      id = R.id.fe_password;
      FloatIconEditText fePassword = ViewBindings.findChildViewById(rootView, id);
      if (fePassword == null) {
        break missingId;
      }

      id = R.id.fe_phone;
      FloatIconEditText fePhone = ViewBindings.findChildViewById(rootView, id);
      if (fePhone == null) {
        break missingId;
      }

      id = R.id.iv_password_view;
      ImageView ivPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordView == null) {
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

      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // All ten lookups have passed at this point. The root must still be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityLoginAccountBinding((LinearLayout) rootView, btnCommit, btnLoginVertify,
          cbAgreen, fePassword, fePhone, ivPasswordView, tvAgreement, tvAgreen, tvForgetPass,
          tvPrivacy);
    }
    // id is the last value assigned before the break, which is the first view not found.
    // getResourceName resolves it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
