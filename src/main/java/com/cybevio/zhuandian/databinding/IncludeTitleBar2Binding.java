/*
 * Binds the include_title_bar2 layout, a LinearLayout root with ten required descendants: four
 * images, three LinearLayouts and three text views. Both inflate overloads produce the view tree
 * and end in bind. bind looks up the ten IDs in field order and returns a fully populated
 * instance, or throws a NullPointerException naming the first ID it could not find. The fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * at.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class IncludeTitleBar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToClose;

  @NonNull
  public final ImageView ivToback;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyRightDo;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToback;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private IncludeTitleBar2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivShare, @NonNull ImageView ivToClose, @NonNull ImageView ivToback,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout lyRightDo,
      @NonNull LinearLayout titleBack, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvToback) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivToClose = ivToClose;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.lyRightDo = lyRightDo;
    this.titleBack = titleBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvToback = tvToback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent supply layout params while
    // keeping attachment optional; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.include_title_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBar2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is reassigned
    // before each lookup so that it names the failure.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The resource name here is iv_toClose with a capital C; resource names are case-sensitive,
      // so the layout ID must match exactly.
      id = R.id.iv_toClose;
      ImageView ivToClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToClose == null) {
        break missingId;
      }

      id = R.id.iv_toback;
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      // A view with this ID that is not a LinearLayout fails the implicit cast with
      // ClassCastException rather than taking the missing-ID path.
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ly_right_do;
      LinearLayout lyRightDo = ViewBindings.findChildViewById(rootView, id);
      if (lyRightDo == null) {
        break missingId;
      }

      // titleBack is a descendant LinearLayout found by lookup, distinct from the root.
      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout fails this
      // cast.
      return new IncludeTitleBar2Binding((LinearLayout) rootView, ivIcon, ivShare, ivToClose, ivToback, lyRight, lyRightDo, titleBack, tvRight, tvTitle, tvToback);
    }
    // For example, if only tv_title is absent, the seven earlier lookups pass, id holds
    // R.id.tv_title, and the message ends with its package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
