/*
 * Binds the dialog_ok_quota layout, whose CardView root is also exposed as dialogRoot and holds a
 * button text, a title and a WebView. inflate builds the tree and forwards it to bind, which
 * checks the three children by ID and throws a NullPointerException naming the first missing one.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogOkQuotaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogRoot;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogOkQuotaBinding(@NonNull CardView rootView, @NonNull CardView dialogRoot,
      @NonNull TextView tvBtn, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below performs the attachment,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ok_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkQuotaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id assignment, so a root of the wrong type throws
      // ClassCastException before any lookup runs. Every break below happens after id has been
      // set, which keeps id definitely assigned on the error path.
      CardView dialogRoot = (CardView) rootView;

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogOkQuotaBinding((CardView) rootView, dialogRoot, tvBtn, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
