/*
 * Gives typed access to the activity_membership_code layout. Its RelativeLayout root holds two
 * CardViews, two ImageViews and three TextViews, plus an included title bar exposed as its own
 * IncludeTitleBarBinding. inflate loads the layout and passes the root to bind, which resolves
 * each id in order. bind builds the nested binding from the included view as soon as that view is
 * found. All fields are final and set only by the private constructor.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityMembershipCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewPhoto;

  @NonNull
  public final CardView cdContent;

  /**
   * A nested binding rather than a view; the title bar's children are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvQrCode;

  private ActivityMembershipCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewPhoto, @NonNull CardView cdContent,
      @NonNull IncludeTitleBarBinding includeTitle, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivQrCode, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.cardviewPhoto = cardviewPhoto;
    this.cdContent = cdContent;
    this.includeTitle = includeTitle;
    this.ivPhoto = ivPhoto;
    this.ivQrCode = ivQrCode;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; a non-null parent only
    // supplies layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_membership_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCodeBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block names the first view
    // not found.
    int id;
    missingId: {
      id = R.id.cardview_photo;
      CardView cardviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPhoto == null) {
        break missingId;
      }

      id = R.id.cd_content;
      CardView cdContent = ViewBindings.findChildViewById(rootView, id);
      if (cdContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because the include's root is handed to
      // IncludeTitleBarBinding.bind rather than stored directly.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // such as iv_qr_code then turns out to be missing and the whole bind fails.
      IncludeTitleBarBinding binding_includeTitle = IncludeTitleBarBinding.bind(includeTitle);

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ActivityMembershipCodeBinding((RelativeLayout) rootView, cardviewPhoto, cdContent,
          binding_includeTitle, ivPhoto, ivQrCode, tvName, tvPhoneNumber, tvQrCode);
    }
    // Example: a missing tv_name leaves id at R.id.tv_name, and the message ends with the resource
    // name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
