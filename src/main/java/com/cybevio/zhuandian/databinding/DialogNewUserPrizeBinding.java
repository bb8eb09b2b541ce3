/*
 * Binds the dialog_new_user_prize layout, whose CardView root holds a close FrameLayout and a
 * start text. inflate creates the tree and hands it to bind, which requires both children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogNewUserPrizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvStart;

  private DialogNewUserPrizeBinding(@NonNull CardView rootView, @NonNull FrameLayout flClose,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the view after inflation, so bind always receives the inflated CardView. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_new_user_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new DialogNewUserPrizeBinding((CardView) rootView, flClose, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
