/*
 * Binds the views of the fragment_mine_tx layout to typed fields, so callers reach them without
 * repeated id lookups. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. Both routes end in bind, which finds each required child
 * by id, wraps the title include in its own binding, and only then calls the private constructor.
 * If any child is absent, bind throws instead of returning a partly filled object, so every public
 * field of a returned instance holds a found view.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class FragmentMineTxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child under base_title_layout, not that raw view.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final RecyclerView changeRecycler;

  @NonNull
  public final LinearLayout headTop;

  @NonNull
  public final WebView hint;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBgWallet;

  @NonNull
  public final TextView jfNum;

  @NonNull
  public final Button llTx;

  @NonNull
  public final Button llTxList;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final TextView tvTxalJf;

  @NonNull
  public final TextView tvTxalYe;

  @NonNull
  public final TextView txNum;

  /**
   * Private, so bind is the only creator, and each argument has already passed its null check
   * there.
   */
  private FragmentMineTxBinding(@NonNull ConstraintLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull RecyclerView changeRecycler,
      @NonNull LinearLayout headTop, @NonNull WebView hint, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBgWallet, @NonNull TextView jfNum, @NonNull Button llTx,
      @NonNull Button llTxList, @NonNull NestedScrollView nvContent, @NonNull TextView tvTxalJf,
      @NonNull TextView tvTxalYe, @NonNull TextView txNum) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.changeRecycler = changeRecycler;
    this.headTop = headTop;
    this.hint = hint;
    this.ivBg2 = ivBg2;
    this.ivBgWallet = ivBgWallet;
    this.jfNum = jfNum;
    this.llTx = llTx;
    this.llTxList = llTxList;
    this.nvContent = nvContent;
    this.tvTxalJf = tvTxalJf;
    this.tvTxalYe = tvTxalYe;
    this.txNum = txNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root by hand below, so bind receives the
    // layout's own root; LayoutInflater would return the parent instead if asked to attach.
    View root = inflater.inflate(R.layout.fragment_mine_tx, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one missing id is ever
      // reported, even when several are absent.
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The found view is handed to XmlTitleViewBinding.bind, so the title's own children are
      // resolved through that class.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.change_recycler;
      RecyclerView changeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (changeRecycler == null) {
        break missingId;
      }

      id = R.id.head_top;
      LinearLayout headTop = ViewBindings.findChildViewById(rootView, id);
      if (headTop == null) {
        break missingId;
      }

      id = R.id.hint;
      WebView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_wallet;
      ImageView ivBgWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWallet == null) {
        break missingId;
      }

      id = R.id.jf_num;
      TextView jfNum = ViewBindings.findChildViewById(rootView, id);
      if (jfNum == null) {
        break missingId;
      }

      id = R.id.ll_tx;
      Button llTx = ViewBindings.findChildViewById(rootView, id);
      if (llTx == null) {
        break missingId;
      }

      id = R.id.ll_tx_list;
      Button llTxList = ViewBindings.findChildViewById(rootView, id);
      if (llTxList == null) {
        break missingId;
      }

      id = R.id.nv_content;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.tv_txal_jf;
      TextView tvTxalJf = ViewBindings.findChildViewById(rootView, id);
      if (tvTxalJf == null) {
        break missingId;
      }

      id = R.id.tv_txal_ye;
      TextView tvTxalYe = ViewBindings.findChildViewById(rootView, id);
      if (tvTxalYe == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here, after all lookups have succeeded.
      return new FragmentMineTxBinding((ConstraintLayout) rootView, binding_baseTitleLayout,
          changeRecycler, headTop, hint, ivBg2, ivBgWallet, jfNum, llTx, llTxList, nvContent,
          tvTxalJf, tvTxalYe, txNum);
    }
    // id still holds the last id tried: if head_top is absent, base_title_layout and
    // change_recycler were found and id is R.id.head_top. getResourceName turns that integer into
    // its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
