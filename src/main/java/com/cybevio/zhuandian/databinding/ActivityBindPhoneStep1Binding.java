/*
 * Binds the bind-phone-step1 layout to a confirm Button, two EditTexts and two TextViews. Its
 * fields and ids match the email step-one binding, but it inflates
 * R.layout.activity_bind_phone_step1. bind checks the five ids in order and stops at the first
 * miss. So a binding is either complete or never created.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityBindPhoneStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerfity;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvVertify;

  private ActivityBindPhoneStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etPhone, @NonNull EditText etVerfity, @NonNull TextView tvPhoneName,
      @NonNull TextView tvVertify) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPhone = etPhone;
    this.etVerfity = etVerfity;
    this.tvPhoneName = tvPhoneName;
    this.tvVertify = tvVertify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that the field lookups were made under.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching is done explicitly
    // so the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.activity_bind_phone_step1, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // Each assignment also checks the class: a view with this id that is not an EditText fails
      // with ClassCastException here, not with the missing-view message.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verfity;
      EditText etVerfity = ViewBindings.findChildViewById(rootView, id);
      if (etVerfity == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_vertify;
      // tv_vertify is the last id checked, so it is reported only when the four earlier ids are
      // all present.
      TextView tvVertify = ViewBindings.findChildViewById(rootView, id);
      if (tvVertify == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for this cast.
      return new ActivityBindPhoneStep1Binding((LinearLayout) rootView, btnSure, etPhone, etVerfity,
          tvPhoneName, tvVertify);
    }
    // Because the failed lookup leaves id unchanged, a layout missing et_phone reports et_phone
    // and never searches the three ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
