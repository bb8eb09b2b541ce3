/*
 * Binds the activity_password_change layout, a LinearLayout root with seven required children: one
 * button, three text inputs, an image and two text views. inflate builds the tree from the layout
 * and passes it to bind. bind finds each child in a fixed order and builds the object only when
 * all are present; otherwise it throws, naming the first missing id. The public final fields then
 * give direct, cast-free access to each view.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfity;

  @NonNull
  public final ImageView ivPasswordView;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvVertify;

  /**
   * Private; instances come only from bind, so none of the seven references can be null.
   */
  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerfity,
      @NonNull ImageView ivPasswordView, @NonNull TextView tvPhoneName,
      @NonNull TextView tvVertify) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerfity = etVerfity;
    this.ivPasswordView = ivPasswordView;
    this.tvPhoneName = tvPhoneName;
    this.tvVertify = tvVertify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so attachment is done once,
    // explicitly, below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order: if both btn_sure and et_phone are absent, the block
      // stops at btn_sure and that is the id reported.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verfity;
      EditText etVerfity = ViewBindings.findChildViewById(rootView, id);
      if (etVerfity == null) {
        break missingId;
      }

      id = R.id.iv_password_view;
      ImageView ivPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordView == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_vertify;
      TextView tvVertify = ViewBindings.findChildViewById(rootView, id);
      if (tvVertify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // type fails here with a ClassCastException rather than with the missing-view message.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, btnSure, etPassword,
          etPhone, etVerfity, ivPasswordView, tvPhoneName, tvVertify);
    }
    // The message carries the resource name, such as one ending in id/tv_vertify when that last
    // lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
