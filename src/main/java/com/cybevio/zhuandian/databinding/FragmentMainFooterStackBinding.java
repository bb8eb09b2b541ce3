/*
 * Wraps the fragment_main_footer_stack layout so callers reach its views through fields instead of
 * through findViewById. inflate builds the view tree and passes the root to bind. bind can also be
 * called on a root inflated elsewhere. It resolves the one required MyStackCardsView child, or
 * throws if that child is absent. The root LinearLayout is exposed twice: through getRoot and as
 * lyStackCardsView.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.stackcard.MyStackCardsView;

public final class FragmentMainFooterStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyStackCardsView;

  @NonNull
  public final MyStackCardsView stackCardsView;

  private FragmentMainFooterStackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyStackCardsView, @NonNull MyStackCardsView stackCardsView) {
    this.rootView = rootView;
    this.lyStackCardsView = lyStackCardsView;
    this.stackCardsView = stackCardsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFooterStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFooterStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give root the parent's layout params,
    // and it keeps root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_main_footer_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFooterStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, but if the layout's root is not a LinearLayout this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout lyStackCardsView = (LinearLayout) rootView;

      id = R.id.stackCardsView;
      MyStackCardsView stackCardsView = ViewBindings.findChildViewById(rootView, id);
      if (stackCardsView == null) {
        break missingId;
      }

      return new FragmentMainFooterStackBinding((LinearLayout) rootView, lyStackCardsView,
          stackCardsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
