/*
 * Holds typed references to the six buttons of the activity_test layout under a LinearLayout root.
 * A caller gets it from inflate, which inflates the layout and then calls bind, or by calling bind
 * on an existing view. bind resolves each button by id and builds the binding only if all six are
 * present. Otherwise it throws with the name of the first missing id.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToLogin1;

  @NonNull
  public final Button btnToLogin2;

  @NonNull
  public final Button btnToMain1;

  @NonNull
  public final Button btnToMain2;

  @NonNull
  public final Button btnToSp;

  @NonNull
  public final Button btnToUser1;

  /**
   * Private, so every instance comes from bind and holds six non-null buttons; the six Button
   * parameters share a type, so their order must match the call in bind.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnToLogin1,
      @NonNull Button btnToLogin2, @NonNull Button btnToMain1, @NonNull Button btnToMain2,
      @NonNull Button btnToSp, @NonNull Button btnToUser1) {
    this.rootView = rootView;
    this.btnToLogin1 = btnToLogin1;
    this.btnToLogin2 = btnToLogin2;
    this.btnToMain1 = btnToMain1;
    this.btnToMain2 = btnToMain2;
    this.btnToSp = btnToSp;
    this.btnToUser1 = btnToUser1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; the root is attached by hand below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If btn_to_main2 were missing, the first three lookups
    // succeed, id becomes R.id.btn_to_main2, the break fires and the message names that button.
    int id;
    missingId: {
      id = R.id.btn_to_login1;
      Button btnToLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin1 == null) {
        break missingId;
      }

      id = R.id.btn_to_login2;
      Button btnToLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin2 == null) {
        break missingId;
      }

      id = R.id.btn_to_main1;
      Button btnToMain1 = ViewBindings.findChildViewById(rootView, id);
      if (btnToMain1 == null) {
        break missingId;
      }

      id = R.id.btn_to_main2;
      Button btnToMain2 = ViewBindings.findChildViewById(rootView, id);
      if (btnToMain2 == null) {
        break missingId;
      }

      id = R.id.btn_to_sp;
      Button btnToSp = ViewBindings.findChildViewById(rootView, id);
      if (btnToSp == null) {
        break missingId;
      }

      id = R.id.btn_to_user1;
      Button btnToUser1 = ViewBindings.findChildViewById(rootView, id);
      if (btnToUser1 == null) {
        break missingId;
      }

      // Reached only when all six buttons were found; the root is cast to LinearLayout here.
      return new ActivityTestBinding((LinearLayout) rootView, btnToLogin1, btnToLogin2, btnToMain1,
          btnToMain2, btnToSp, btnToUser1);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
