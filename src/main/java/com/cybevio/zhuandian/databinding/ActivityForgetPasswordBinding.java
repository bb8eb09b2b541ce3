/*
 * Binds the activity_forget_password layout to typed fields: a Button, three FloatIconEditText, an
 * ImageView and a TextView. Unlike a LinearLayout root, its root is a RelativeLayout, which is
 * what getRoot returns. The inflate overloads feed the inflated root to bind, which looks up all
 * six views and throws on the first missing one.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.FloatIconEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FloatIconEditText fePassword;

  @NonNull
  public final FloatIconEditText fePhone;

  @NonNull
  public final FloatIconEditText feVertifyCode;

  @NonNull
  public final ImageView ivPasswordView;

  @NonNull
  public final TextView tvVertifyCode;

  /**
   * Only bind constructs this, so all six views have been found by then.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull FloatIconEditText fePassword,
      @NonNull FloatIconEditText fePhone, @NonNull FloatIconEditText feVertifyCode,
      @NonNull ImageView ivPasswordView, @NonNull TextView tvVertifyCode) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.fePassword = fePassword;
    this.fePhone = fePhone;
    this.feVertifyCode = feVertifyCode;
    this.ivPasswordView = ivPasswordView;
    this.tvVertifyCode = tvVertifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching needs a non-null parent and happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id unchanged. For example, if fe_password is
    // present and fe_phone is not, the message names fe_phone.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      id = R.id.fe_vertify_code;
      FloatIconEditText feVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (feVertifyCode == null) {
        break missingId;
      }

      id = R.id.iv_password_view;
      ImageView ivPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordView == null) {
        break missingId;
      }

      id = R.id.tv_vertify_code;
      TextView tvVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVertifyCode == null) {
        break missingId;
      }

      // Reached only after all six lookups. The cast fails if the layout's root is not a
      // RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnCommit, fePassword,
          fePhone, feVertifyCode, ivPasswordView, tvVertifyCode);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
