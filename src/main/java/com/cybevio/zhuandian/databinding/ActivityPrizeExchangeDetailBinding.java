/*
 * Wraps the prize exchange detail layout, exposing eighteen child views plus a nested binding for
 * an included section. bind walks the ids in a fixed order, storing each id before its lookup so
 * the error path can name the first one missing. Once the in_weixin_gongzhonghao view is found, it
 * is handed to ViewExchangeInfoVertify1Binding.bind, and the resulting binding, not the raw view,
 * becomes a field. Only when all nineteen lookups succeed and the nested bind returns does the
 * private constructor run, so every field is set; both inflate overloads funnel into bind.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.ExchangeInfoView;

public final class ActivityPrizeExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so code using it gets layout methods, not Button ones; the lookup in
   * bind casts to that type.
   */
  @NonNull
  public final LinearLayout btnExchange;

  @NonNull
  public final EditText etPrizeExchangeNum;

  /**
   * Holds a binding of the included layout rather than a View; its own root and fields come from
   * ViewExchangeInfoVertify1Binding.bind.
   */
  @NonNull
  public final ViewExchangeInfoVertify1Binding inWeixinGongzhonghao;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivPrizeAdd;

  @NonNull
  public final ImageView ivPrizeMinus;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyExchangeUserinfo;

  @NonNull
  public final LinearLayout lyMail;

  @NonNull
  public final LinearLayout lyPrizeDetail;

  @NonNull
  public final LinearLayout lyTop;

  /**
   * Bound by the id mExchangeInfoView and typed as the custom ExchangeInfoView, so a different
   * view class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final ExchangeInfoView mExchangeInfoView;

  @NonNull
  public final TextView tvGoldNot;

  @NonNull
  public final TextView tvMailGold;

  @NonNull
  public final TextView tvPrizeExchangeGold;

  @NonNull
  public final TextView tvPrizeGold;

  @NonNull
  public final TextView tvPrizeTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Private and reached only from bind, which passes the nested binding in place of the raw
   * included view; arguments are positional, so their order must match this parameter list.
   */
  private ActivityPrizeExchangeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnExchange, @NonNull EditText etPrizeExchangeNum,
      @NonNull ViewExchangeInfoVertify1Binding inWeixinGongzhonghao, @NonNull ImageView ivPrize,
      @NonNull ImageView ivPrizeAdd, @NonNull ImageView ivPrizeMinus,
      @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyExchangeUserinfo,
      @NonNull LinearLayout lyMail, @NonNull LinearLayout lyPrizeDetail,
      @NonNull LinearLayout lyTop, @NonNull ExchangeInfoView mExchangeInfoView,
      @NonNull TextView tvGoldNot, @NonNull TextView tvMailGold,
      @NonNull TextView tvPrizeExchangeGold, @NonNull TextView tvPrizeGold,
      @NonNull TextView tvPrizeTitle, @NonNull TextView tvRemark, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etPrizeExchangeNum = etPrizeExchangeNum;
    this.inWeixinGongzhonghao = inWeixinGongzhonghao;
    this.ivPrize = ivPrize;
    this.ivPrizeAdd = ivPrizeAdd;
    this.ivPrizeMinus = ivPrizeMinus;
    this.lyBottom = lyBottom;
    this.lyExchangeUserinfo = lyExchangeUserinfo;
    this.lyMail = lyMail;
    this.lyPrizeDetail = lyPrizeDetail;
    this.lyTop = lyTop;
    this.mExchangeInfoView = mExchangeInfoView;
    this.tvGoldNot = tvGoldNot;
    this.tvMailGold = tvMailGold;
    this.tvPrizeExchangeGold = tvPrizeExchangeGold;
    this.tvPrizeGold = tvPrizeGold;
    this.tvPrizeTitle = tvPrizeTitle;
    this.tvRemark = tvRemark;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params; with attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_prize_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeExchangeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids are checked in this order, and the first absent one is named: with iv_prize_add and
    // tv_remark both missing, id is iv_prize_add when the break happens.
    missingId: {
      id = R.id.btn_exchange;
      LinearLayout btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_prize_exchange_num;
      EditText etPrizeExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (etPrizeExchangeNum == null) {
        break missingId;
      }

      id = R.id.in_weixin_gongzhonghao;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View inWeixinGongzhonghao = ViewBindings.findChildViewById(rootView, id);
      if (inWeixinGongzhonghao == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything the nested bind throws surfaces ahead of a
      // missing ly_bottom or text view.
      ViewExchangeInfoVertify1Binding binding_inWeixinGongzhonghao = ViewExchangeInfoVertify1Binding.bind(inWeixinGongzhonghao);

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.iv_prize_add;
      ImageView ivPrizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_prize_minus;
      ImageView ivPrizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeMinus == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_exchange_userinfo;
      LinearLayout lyExchangeUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (lyExchangeUserinfo == null) {
        break missingId;
      }

      id = R.id.ly_mail;
      LinearLayout lyMail = ViewBindings.findChildViewById(rootView, id);
      if (lyMail == null) {
        break missingId;
      }

      id = R.id.ly_prize_detail;
      LinearLayout lyPrizeDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyPrizeDetail == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.mExchangeInfoView;
      ExchangeInfoView mExchangeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mExchangeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_gold_not;
      TextView tvGoldNot = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNot == null) {
        break missingId;
      }

      id = R.id.tv_mail_gold;
      TextView tvMailGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMailGold == null) {
        break missingId;
      }

      id = R.id.tv_prize_exchange_gold;
      TextView tvPrizeExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeExchangeGold == null) {
        break missingId;
      }

      id = R.id.tv_prize_gold;
      TextView tvPrizeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeGold == null) {
        break missingId;
      }

      id = R.id.tv_prize_title;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means none of the nineteen checks broke out.
      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException even after
      // all lookups have passed.
      return new ActivityPrizeExchangeDetailBinding((RelativeLayout) rootView, btnExchange,
          etPrizeExchangeNum, binding_inWeixinGongzhonghao, ivPrize, ivPrizeAdd, ivPrizeMinus,
          lyBottom, lyExchangeUserinfo, lyMail, lyPrizeDetail, lyTop, mExchangeInfoView, tvGoldNot,
          tvMailGold, tvPrizeExchangeGold, tvPrizeGold, tvPrizeTitle, tvRemark, tvTitleType);
    }
    // id holds the last value set before the break, so the message names exactly the view that was
    // not found; getResourceName throws instead if that id is absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
