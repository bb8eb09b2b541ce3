/*
 * Binds the dialog_share layout, whose LinearLayout root holds four required TextViews, to final
 * fields. Both inflate overloads funnel into bind, which looks the four up in the order tv_cancel,
 * tv_img_save, tv_share_link, tv_share_rqCode. It constructs the binding only if none is missing;
 * otherwise a NullPointerException names the first absent id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImgSave;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareRqCode;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvImgSave, @NonNull TextView tvShareLink, @NonNull TextView tvShareRqCode) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvImgSave = tvImgSave;
    this.tvShareLink = tvShareLink;
    this.tvShareRqCode = tvShareRqCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind always receives the inflated root
    // itself. With attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_img_save;
      TextView tvImgSave = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSave == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      // The id name mixes case (tv_share_rqCode), so the layout must keep that exact spelling for
      // this lookup to match.
      id = R.id.tv_share_rqCode;
      TextView tvShareRqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRqCode == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, tvCancel, tvImgSave, tvShareLink,
          tvShareRqCode);
    }
    // getResourceName yields the package-qualified name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
