/*
 * Binds the fragment_my_header layout to typed references. inflate turns the layout resource into
 * a view tree without attaching it, optionally adds the tree to a parent, and hands its root to
 * bind. bind looks up nineteen child views by id and stores them in final fields alongside the
 * root, so callers reach the header's image, text and container views through these public fields
 * instead of repeated id lookups. A layout that lacks any of the nineteen ids fails in bind with
 * an exception naming the first missing one, so no instance holds a null view.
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

public final class FragmentMyHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it. bind casts it to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor, from a lookup in bind that has already
   * been checked against null.
   */
  @NonNull
  public final ImageView ivMyCardXiaomi;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout lyCredit;

  @NonNull
  public final LinearLayout lyGoldDetail;

  @NonNull
  public final LinearLayout lyMainQuanyi;

  @NonNull
  public final LinearLayout lyMyCard;

  @NonNull
  public final LinearLayout lyMyExchange;

  @NonNull
  public final LinearLayout lyMyGoldXiaomi;

  @NonNull
  public final LinearLayout lyMyInvite;

  @NonNull
  public final LinearLayout lyMyTask;

  @NonNull
  public final LinearLayout lyMyTop;

  @NonNull
  public final LinearLayout lyScan;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TextView tvMainQuanyiNum;

  @NonNull
  public final TextView tvMainQuanyiValue;

  @NonNull
  public final TextView tvMyCardXiaomi;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNumber;

  /**
   * Private, so instances come only from bind, which supplies every argument after confirming it
   * is present; the constructor itself only copies references.
   */
  private FragmentMyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyCardXiaomi,
      @NonNull ImageView ivUserPhoto, @NonNull LinearLayout lyCredit,
      @NonNull LinearLayout lyGoldDetail, @NonNull LinearLayout lyMainQuanyi,
      @NonNull LinearLayout lyMyCard, @NonNull LinearLayout lyMyExchange,
      @NonNull LinearLayout lyMyGoldXiaomi, @NonNull LinearLayout lyMyInvite,
      @NonNull LinearLayout lyMyTask, @NonNull LinearLayout lyMyTop, @NonNull LinearLayout lyScan,
      @NonNull LinearLayout lyTop, @NonNull TextView tvMainQuanyiNum,
      @NonNull TextView tvMainQuanyiValue, @NonNull TextView tvMyCardXiaomi,
      @NonNull TextView tvMyGold, @NonNull TextView tvUserName, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.ivMyCardXiaomi = ivMyCardXiaomi;
    this.ivUserPhoto = ivUserPhoto;
    this.lyCredit = lyCredit;
    this.lyGoldDetail = lyGoldDetail;
    this.lyMainQuanyi = lyMainQuanyi;
    this.lyMyCard = lyMyCard;
    this.lyMyExchange = lyMyExchange;
    this.lyMyGoldXiaomi = lyMyGoldXiaomi;
    this.lyMyInvite = lyMyInvite;
    this.lyMyTask = lyMyTask;
    this.lyMyTop = lyMyTop;
    this.lyScan = lyScan;
    this.lyTop = lyTop;
    this.tvMainQuanyiNum = tvMainQuanyiNum;
    this.tvMainQuanyiValue = tvMainQuanyiValue;
    this.tvMyCardXiaomi = tvMyCardXiaomi;
    this.tvMyGold = tvMyGold;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast, and returns the
   * same root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known: with a null parent the root's XML layout parameters are
   * not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentMyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is called
   * on it.
   */
  @NonNull
  public static FragmentMyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent is used only to build layout parameters. Attaching is done
    // by hand below so that bind receives the inflated root; when the inflater attaches, it
    // returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_my_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one overwrites id before searching, so when one
      // fails the id left in place is exactly the one reported. For example, if iv_my_card_xiaomi
      // is found but iv_user_photo is not, the block exits with id = R.id.iv_user_photo and the
      // later ids are never searched.
      id = R.id.iv_my_card_xiaomi;
      ImageView ivMyCardXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardXiaomi == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ly_credit;
      LinearLayout lyCredit = ViewBindings.findChildViewById(rootView, id);
      if (lyCredit == null) {
        break missingId;
      }

      id = R.id.ly_gold_detail;
      LinearLayout lyGoldDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyGoldDetail == null) {
        break missingId;
      }

      id = R.id.ly_main_quanyi;
      LinearLayout lyMainQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (lyMainQuanyi == null) {
        break missingId;
      }

      id = R.id.ly_my_card;
      LinearLayout lyMyCard = ViewBindings.findChildViewById(rootView, id);
      if (lyMyCard == null) {
        break missingId;
      }

      id = R.id.ly_my_exchange;
      LinearLayout lyMyExchange = ViewBindings.findChildViewById(rootView, id);
      if (lyMyExchange == null) {
        break missingId;
      }

      id = R.id.ly_my_gold_xiaomi;
      LinearLayout lyMyGoldXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (lyMyGoldXiaomi == null) {
        break missingId;
      }

      id = R.id.ly_my_invite;
      LinearLayout lyMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (lyMyInvite == null) {
        break missingId;
      }

      id = R.id.ly_my_task;
      LinearLayout lyMyTask = ViewBindings.findChildViewById(rootView, id);
      if (lyMyTask == null) {
        break missingId;
      }

      id = R.id.ly_my_top;
      LinearLayout lyMyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyMyTop == null) {
        break missingId;
      }

      id = R.id.ly_scan;
      LinearLayout lyScan = ViewBindings.findChildViewById(rootView, id);
      if (lyScan == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_main_quanyi_num;
      TextView tvMainQuanyiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuanyiNum == null) {
        break missingId;
      }

      id = R.id.tv_main_quanyi_value;
      TextView tvMainQuanyiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuanyiValue == null) {
        break missingId;
      }

      id = R.id.tv_my_card_xiaomi;
      TextView tvMyCardXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCardXiaomi == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast happens here, after its
      // children were found.
      return new FragmentMyHeaderBinding((LinearLayout) rootView, ivMyCardXiaomi, ivUserPhoto,
          lyCredit, lyGoldDetail, lyMainQuanyi, lyMyCard, lyMyExchange, lyMyGoldXiaomi, lyMyInvite,
          lyMyTask, lyMyTop, lyScan, lyTop, tvMainQuanyiNum, tvMainQuanyiValue, tvMyCardXiaomi,
          tvMyGold, tvUserName, tvUserNumber);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the layout id, such as one ending in id/ly_scan.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals that the layout
    // and this binding do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
