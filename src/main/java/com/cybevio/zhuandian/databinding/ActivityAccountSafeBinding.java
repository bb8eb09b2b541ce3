/*
 * Binds the account-safe layout to typed references: one Button, three LinearLayout rows and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind looks up six ids in
 * sequence and stops at the first miss. Callers therefore get either a binding whose fields are
 * all non-null, or an exception and no binding at all. All fields are final, so one instance stays
 * tied to the tree it was built from.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogoff;

  @NonNull
  public final LinearLayout lyEmail;

  @NonNull
  public final LinearLayout lyPasswordChange;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogoff,
      @NonNull LinearLayout lyEmail, @NonNull LinearLayout lyPasswordChange,
      @NonNull LinearLayout lyPhone, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.lyEmail = lyEmail;
    this.lyPasswordChange = lyPasswordChange;
    this.lyPhone = lyPhone;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout handed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the return value as the layout root rather
    // than the parent, which bind needs to search from.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers must supply both
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in constructor-parameter order; the first one that returns null skips
      // all later ones, so only one missing id is ever reported.
      id = R.id.btn_logoff;
      Button btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.ly_email;
      // The rows are looked up as LinearLayout, so a view with this id of a different class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      LinearLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_password_change;
      LinearLayout lyPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (lyPasswordChange == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, btnLogoff, lyEmail,
          lyPasswordChange, lyPhone, tvEmail, tvPhone);
    }
    // id still holds the last attempted lookup; for example, if btn_logoff and ly_email resolve
    // but ly_password_change does not, the message names ly_password_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
