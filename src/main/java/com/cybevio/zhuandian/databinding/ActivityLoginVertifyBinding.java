/*
 * Gives typed access to the activity_login_vertify layout, whose LinearLayout root holds nine
 * required descendants. Both inflate overloads load the layout and pass its root to bind. bind
 * looks each child up by id in a fixed order and only then calls the private constructor; it can
 * also be used on a view tree inflated elsewhere. Every field is final and set only there, so any
 * instance that exists holds all nine views and never a null one.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.FloatIconEditText;

public final class ActivityLoginVertifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnLoginAccount;

  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final FloatIconEditText fePhone;

  @NonNull
  public final FloatIconEditText feVertifyCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVertifyCode;

  private ActivityLoginVertifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnLoginAccount, @NonNull CheckBox cbAgreen,
      @NonNull FloatIconEditText fePhone, @NonNull FloatIconEditText feVertifyCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreen, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVertifyCode) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnLoginAccount = btnLoginAccount;
    this.cbAgreen = cbAgreen;
    this.fePhone = fePhone;
    this.feVertifyCode = feVertifyCode;
    this.tvAgreement = tvAgreement;
    this.tvAgreen = tvAgreen;
    this.tvPrivacy = tvPrivacy;
    this.tvVertifyCode = tvVertifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and stays detached.
   */
  @NonNull
  public static ActivityLoginVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_login_vertify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVertifyBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that, after a break, it names the view that was
    // missing.
    int id;
    // The first id not found breaks out of this block, skipping construction and falling through
    // to the exception.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_login_account;
      Button btnLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAccount == null) {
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

      id = R.id.tv_vertify_code;
      TextView tvVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVertifyCode == null) {
        break missingId;
      }

      return new ActivityLoginVertifyBinding((LinearLayout) rootView, btnCommit, btnLoginAccount,
          cbAgreen, fePhone, feVertifyCode, tvAgreement, tvAgreen, tvPrivacy, tvVertifyCode);
    }
    // Example: if btn_commit is found but btn_login_account is not, id still holds
    // R.id.btn_login_account, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
