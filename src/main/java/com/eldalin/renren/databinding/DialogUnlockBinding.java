/*
 * Binds the dialog_unlock layout to typed fields. inflate builds the view tree, adds it to a
 * parent only when asked, and then hands the root to bind. bind looks up five required children by
 * id and stores them with the LinearLayout root in final fields. bind can also be called directly
 * on a tree that already exists. Either way, binding stops with a NullPointerException naming the
 * first absent id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnUnlockByAd;

  @NonNull
  public final RelativeLayout btnUnlockByMoney;

  @NonNull
  public final ImageView ivUnlockClose;

  @NonNull
  public final TextView spAdCount;

  @NonNull
  public final TextView spMoneyCount;

  private DialogUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnUnlockByAd, @NonNull RelativeLayout btnUnlockByMoney,
      @NonNull ImageView ivUnlockClose, @NonNull TextView spAdCount,
      @NonNull TextView spMoneyCount) {
    this.rootView = rootView;
    this.btnUnlockByAd = btnUnlockByAd;
    this.btnUnlockByMoney = btnUnlockByMoney;
    this.ivUnlockClose = ivUnlockClose;
    this.spAdCount = spAdCount;
    this.spMoneyCount = spMoneyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. The add is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Ids are checked in a fixed order, so when several views are absent, the exception names the
    // earliest one, for example btn_unlock_by_ad.
    missingId: {
      id = R.id.btn_unlock_by_ad;
      RelativeLayout btnUnlockByAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockByAd == null) {
        break missingId;
      }

      id = R.id.btn_unlock_by_money;
      RelativeLayout btnUnlockByMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockByMoney == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      id = R.id.sp_ad_count;
      TextView spAdCount = ViewBindings.findChildViewById(rootView, id);
      if (spAdCount == null) {
        break missingId;
      }

      id = R.id.sp_money_count;
      TextView spMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (spMoneyCount == null) {
        break missingId;
      }

      return new DialogUnlockBinding((LinearLayout) rootView, btnUnlockByAd, btnUnlockByMoney,
          ivUnlockClose, spAdCount, spMoneyCount);
    }
    // Reached only through a break, so id holds the lookup that returned null, for example
    // R.id.sp_ad_count when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
