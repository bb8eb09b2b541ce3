/*
 * Wraps the prize result success layout, a LinearLayout root with a Button and a TextView exposed
 * as fields. inflate produces the root and passes it to bind, which looks up btn_task_do and then
 * tv_exchange_history, throwing with the name of the first one missing; a binding exists only when
 * both were found.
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

public final class ActivityPrizeResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTaskDo;

  @NonNull
  public final TextView tvExchangeHistory;

  /**
   * Private, called only from bind once both lookups returned non-null.
   */
  private ActivityPrizeResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTaskDo, @NonNull TextView tvExchangeHistory) {
    this.rootView = rootView;
    this.btnTaskDo = btnTaskDo;
    this.tvExchangeHistory = tvExchangeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if given, only sets layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_prize_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeResultSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If both views are missing, btn_task_do is checked first and is the id named in the message.
    missingId: {
      id = R.id.btn_task_do;
      Button btnTaskDo = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskDo == null) {
        break missingId;
      }

      id = R.id.tv_exchange_history;
      TextView tvExchangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeHistory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityPrizeResultSuccessBinding((LinearLayout) rootView, btnTaskDo,
          tvExchangeHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
