/*
 * Binds the dialog_ok_title2 layout: a CardView root, also exposed as dialogRoot, with an
 * ImageView confirm control, a title text and a WebView. inflate builds the tree and passes it to
 * bind, which locates each child by ID and throws a NullPointerException with the resource name of
 * the first one missing.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogOkTitle2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * dialogConfirm is typed as ImageView here, so it offers ImageView methods rather than Button
   * ones.
   */
  @NonNull
  public final ImageView dialogConfirm;

  @NonNull
  public final CardView dialogRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogOkTitle2Binding(@NonNull CardView rootView, @NonNull ImageView dialogConfirm,
      @NonNull CardView dialogRoot, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkTitle2Binding bind(@NonNull View rootView) {
    int id;
    // The confirm image is checked first, then the root is cast, then the title and WebView are
    // looked up. A failure at any lookup leaves id naming that view.
    missingId: {
      id = R.id.dialog_confirm;
      ImageView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      CardView dialogRoot = (CardView) rootView;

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

      return new DialogOkTitle2Binding((CardView) rootView, dialogConfirm, dialogRoot, tvTitle,
          webView);
    }
    // Example: without a webView child, id is R.id.webView here, and the message reads "Missing
    // required view with ID: " followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
