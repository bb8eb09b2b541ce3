/*
 * Gives typed access to the address form layout, which holds four FloatEditText fields and a
 * commit Button. Inflation and binding are split. inflate creates the tree and optionally adds it
 * to a parent, and bind performs every id lookup. bind succeeds only when all five ids are present
 * under the root. Otherwise it throws with the resource name of the first absent one.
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

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FloatEditText feAddress;

  @NonNull
  public final FloatEditText feCity;

  @NonNull
  public final FloatEditText feName;

  @NonNull
  public final FloatEditText fePhone;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull FloatEditText feAddress, @NonNull FloatEditText feCity,
      @NonNull FloatEditText feName, @NonNull FloatEditText fePhone) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.feAddress = feAddress;
    this.feCity = feCity;
    this.feName = feName;
    this.fePhone = fePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was the root passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, leaving it unattached for the caller to place, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though the root is not attached here;
    // attaching is left to the explicit branch below.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fe_address;
      // FloatEditText is a custom view class, and the lookup is generic, so a view with this id of
      // another class fails at this assignment with ClassCastException.
      FloatEditText feAddress = ViewBindings.findChildViewById(rootView, id);
      if (feAddress == null) {
        break missingId;
      }

      id = R.id.fe_city;
      FloatEditText feCity = ViewBindings.findChildViewById(rootView, id);
      if (feCity == null) {
        break missingId;
      }

      id = R.id.fe_name;
      FloatEditText feName = ViewBindings.findChildViewById(rootView, id);
      if (feName == null) {
        break missingId;
      }

      id = R.id.fe_phone;
      FloatEditText fePhone = ViewBindings.findChildViewById(rootView, id);
      if (fePhone == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivityAddressBinding((LinearLayout) rootView, btnCommit, feAddress, feCity,
          feName, fePhone);
    }
    // Because a break leaves id at the failed lookup, a layout missing only fe_city produces a
    // message naming fe_city even though later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
