/*
 * Wraps an inflated fragment_a_my_view layout in an object that holds a typed reference to each of
 * its id-bearing views, so callers read fields instead of calling findViewById. Both inflate
 * overloads build the view tree and then hand its root to bind. bind looks up every id under that
 * root in a fixed order and builds the object only if each lookup succeeds. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id. The object holds only view
 * references set once in the private constructor, so it shares no other state.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each instance belongs to one view tree; building a second binding for the same root yields new
 * wrapper objects over the same views.
 */
public final class FragmentAMyViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type matches the cast bind
   * applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here down is final and non-null, assigned once in the constructor from
   * a lookup that bind has already checked, so callers can use them without null checks for the
   * life of the binding.
   */
  @NonNull
  public final ConstraintLayout clFw0;

  @NonNull
  public final ConstraintLayout clFw1;

  @NonNull
  public final ConstraintLayout clFw2;

  @NonNull
  public final ConstraintLayout clFw3;

  @NonNull
  public final ConstraintLayout clFw4;

  @NonNull
  public final ConstraintLayout clKf;

  @NonNull
  public final ConstraintLayout clQbCon;

  @NonNull
  public final ConstraintLayout fun4;

  @NonNull
  public final ImageView fun9;

  @NonNull
  public final ImageView funLt;

  @NonNull
  public final ImageView fvIv0;

  @NonNull
  public final ImageView fvIvA;

  @NonNull
  public final ImageView fvIvB;

  @NonNull
  public final ImageView fvIvC;

  @NonNull
  public final ImageView fvIvD;

  /**
   * The only RecyclerView reference here; the binding finds it but sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivG2222;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ConstraintLayout jfLog;

  @NonNull
  public final TextView jfLogText;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ConstraintLayout llConA;

  @NonNull
  public final ConstraintLayout llConB;

  @NonNull
  public final LinearLayout llContainerA;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Typed as NestedScrollView, so the layout's view with id nv_content must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final TextView textViewAnnouncement;

  @NonNull
  public final TextView tvFwHint;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryXs;

  @NonNull
  public final TextView tvHyyqHint;

  @NonNull
  public final TextView tvJbHint;

  @NonNull
  public final TextView tvLsGd;

  @NonNull
  public final TextView tvTqBtn;

  @NonNull
  public final TextView tvTxzl;

  @NonNull
  public final TextView tvWdHint;

  @NonNull
  public final TextView tvXjsy;

  @NonNull
  public final TextView tvYqHint;

  @NonNull
  public final TextView userDl;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userJfNum;

  @NonNull
  public final TextView userJfTitle;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPuid;

  @NonNull
  public final TextView userVip;

  @NonNull
  public final TextView xjText;

  /**
   * Private so that bind is the only way in, which keeps the non-null promise on every field; the
   * argument order must match the call in bind exactly, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentAMyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFw0, @NonNull ConstraintLayout clFw1,
      @NonNull ConstraintLayout clFw2, @NonNull ConstraintLayout clFw3,
      @NonNull ConstraintLayout clFw4, @NonNull ConstraintLayout clKf,
      @NonNull ConstraintLayout clQbCon, @NonNull ConstraintLayout fun4, @NonNull ImageView fun9,
      @NonNull ImageView funLt, @NonNull ImageView fvIv0, @NonNull ImageView fvIvA,
      @NonNull ImageView fvIvB, @NonNull ImageView fvIvC, @NonNull ImageView fvIvD,
      @NonNull RecyclerView historyList, @NonNull ImageView ivG2222, @NonNull ImageView ivGd,
      @NonNull ImageView ivKf, @NonNull ConstraintLayout jfLog, @NonNull TextView jfLogText,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull ConstraintLayout llConA,
      @NonNull ConstraintLayout llConB, @NonNull LinearLayout llContainerA,
      @NonNull LinearLayout llVip, @NonNull NestedScrollView nvContent,
      @NonNull TextView textViewAnnouncement, @NonNull TextView tvFwHint,
      @NonNull TextView tvHistory, @NonNull TextView tvHistoryXs, @NonNull TextView tvHyyqHint,
      @NonNull TextView tvJbHint, @NonNull TextView tvLsGd, @NonNull TextView tvTqBtn,
      @NonNull TextView tvTxzl, @NonNull TextView tvWdHint, @NonNull TextView tvXjsy,
      @NonNull TextView tvYqHint, @NonNull TextView userDl, @NonNull ImageView userIcon,
      @NonNull TextView userId, @NonNull TextView userJfNum, @NonNull TextView userJfTitle,
      @NonNull TextView userLevel, @NonNull TextView userName, @NonNull TextView userPuid,
      @NonNull TextView userVip, @NonNull TextView xjText) {
    // No checks are needed here because bind returns early, by breaking out, on the first null
    // lookup and never reaches this constructor with a null.
    this.rootView = rootView;
    this.clFw0 = clFw0;
    this.clFw1 = clFw1;
    this.clFw2 = clFw2;
    this.clFw3 = clFw3;
    this.clFw4 = clFw4;
    this.clKf = clKf;
    this.clQbCon = clQbCon;
    this.fun4 = fun4;
    this.fun9 = fun9;
    this.funLt = funLt;
    this.fvIv0 = fvIv0;
    this.fvIvA = fvIvA;
    this.fvIvB = fvIvB;
    this.fvIvC = fvIvC;
    this.fvIvD = fvIvD;
    this.historyList = historyList;
    this.ivG2222 = ivG2222;
    this.ivGd = ivGd;
    this.ivKf = ivKf;
    this.jfLog = jfLog;
    this.jfLogText = jfLogText;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llConA = llConA;
    this.llConB = llConB;
    this.llContainerA = llContainerA;
    this.llVip = llVip;
    this.nvContent = nvContent;
    this.textViewAnnouncement = textViewAnnouncement;
    this.tvFwHint = tvFwHint;
    this.tvHistory = tvHistory;
    this.tvHistoryXs = tvHistoryXs;
    this.tvHyyqHint = tvHyyqHint;
    this.tvJbHint = tvJbHint;
    this.tvLsGd = tvLsGd;
    this.tvTqBtn = tvTqBtn;
    this.tvTxzl = tvTxzl;
    this.tvWdHint = tvWdHint;
    this.tvXjsy = tvXjsy;
    this.tvYqHint = tvYqHint;
    this.userDl = userDl;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userJfNum = userJfNum;
    this.userJfTitle = userJfTitle;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPuid = userPuid;
    this.userVip = userVip;
    this.xjText = xjText;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is what a fragment or activity should
   * hand back or set as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no parent to
   * build LayoutParams from and are ignored; the result is not attached to anything.
   */
  @NonNull
  public static FragmentAMyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given without attaching, so the inflater can build LayoutParams of the
   * parent's kind while the caller decides when to add the view.
   */
  @NonNull
  public static FragmentAMyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; attaching is handled below so that root
    // stays the inflated layout's own root and bind always receives that view.
    View root = inflater.inflate(R.layout.fragment_a_my_view, parent, false);
    // When attachToParent is true the caller must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws only once the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere, as long as it is a ConstraintLayout
   * holding every listed id beneath it with a compatible view class.
   */
  @NonNull
  public static FragmentAMyViewBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookups; its id is reported below.
    int id;
    // The labeled block has one exit that returns the binding; every other path leaves through a
    // break, so control reaches the throw below only when a lookup came back null, with id still
    // set to that lookup's resource.
    missingId: {
      // Setting id before each lookup is what lets the throw below report the right resource; the
      // generic return of findChildViewById is cast to the declared local type, so a view of the
      // wrong class fails with ClassCastException rather than a null.
      id = R.id.cl_fw_0;
      ConstraintLayout clFw0 = ViewBindings.findChildViewById(rootView, id);
      if (clFw0 == null) {
        break missingId;
      }

      id = R.id.cl_fw_1;
      ConstraintLayout clFw1 = ViewBindings.findChildViewById(rootView, id);
      if (clFw1 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of resource name, which decides what is reported when
      // several views are missing: with both cl_fw_2 and tv_history absent, the break happens here
      // and only cl_fw_2 appears in the message.
      id = R.id.cl_fw_2;
      ConstraintLayout clFw2 = ViewBindings.findChildViewById(rootView, id);
      if (clFw2 == null) {
        break missingId;
      }

      id = R.id.cl_fw_3;
      ConstraintLayout clFw3 = ViewBindings.findChildViewById(rootView, id);
      if (clFw3 == null) {
        break missingId;
      }

      id = R.id.cl_fw_4;
      ConstraintLayout clFw4 = ViewBindings.findChildViewById(rootView, id);
      if (clFw4 == null) {
        break missingId;
      }

      id = R.id.cl_kf;
      ConstraintLayout clKf = ViewBindings.findChildViewById(rootView, id);
      if (clKf == null) {
        break missingId;
      }

      id = R.id.cl_qb_con;
      ConstraintLayout clQbCon = ViewBindings.findChildViewById(rootView, id);
      if (clQbCon == null) {
        break missingId;
      }

      id = R.id.fun4;
      ConstraintLayout fun4 = ViewBindings.findChildViewById(rootView, id);
      if (fun4 == null) {
        break missingId;
      }

      id = R.id.fun9;
      ImageView fun9 = ViewBindings.findChildViewById(rootView, id);
      if (fun9 == null) {
        break missingId;
      }

      id = R.id.fun_lt;
      ImageView funLt = ViewBindings.findChildViewById(rootView, id);
      if (funLt == null) {
        break missingId;
      }

      id = R.id.fv_iv_0;
      ImageView fvIv0 = ViewBindings.findChildViewById(rootView, id);
      if (fvIv0 == null) {
        break missingId;
      }

      id = R.id.fv_iv_a;
      ImageView fvIvA = ViewBindings.findChildViewById(rootView, id);
      if (fvIvA == null) {
        break missingId;
      }

      id = R.id.fv_iv_b;
      ImageView fvIvB = ViewBindings.findChildViewById(rootView, id);
      if (fvIvB == null) {
        break missingId;
      }

      id = R.id.fv_iv_c;
      ImageView fvIvC = ViewBindings.findChildViewById(rootView, id);
      if (fvIvC == null) {
        break missingId;
      }

      id = R.id.fv_iv_d;
      ImageView fvIvD = ViewBindings.findChildViewById(rootView, id);
      if (fvIvD == null) {
        break missingId;
      }

      // Same lookup-and-check pattern; adding a new view to the layout means adding a field, a
      // constructor parameter, an assignment and a block like this one in sorted position.
      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.iv_g2222;
      ImageView ivG2222 = ViewBindings.findChildViewById(rootView, id);
      if (ivG2222 == null) {
        break missingId;
      }

      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.jf_log;
      ConstraintLayout jfLog = ViewBindings.findChildViewById(rootView, id);
      if (jfLog == null) {
        break missingId;
      }

      id = R.id.jf_log_text;
      TextView jfLogText = ViewBindings.findChildViewById(rootView, id);
      if (jfLogText == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_con_a;
      ConstraintLayout llConA = ViewBindings.findChildViewById(rootView, id);
      if (llConA == null) {
        break missingId;
      }

      id = R.id.ll_con_b;
      ConstraintLayout llConB = ViewBindings.findChildViewById(rootView, id);
      if (llConB == null) {
        break missingId;
      }

      id = R.id.ll_container_a;
      LinearLayout llContainerA = ViewBindings.findChildViewById(rootView, id);
      if (llContainerA == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so a view is found here even when it sits
      // inside another container of the layout, but not when it is rootView itself.
      id = R.id.nv_content;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      // This resource name is camelCase unlike the rest, and the field and local keep it as is; it
      // still sorts between nv_content and tv_fw_hint.
      id = R.id.textViewAnnouncement;
      TextView textViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_fw_hint;
      TextView tvFwHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFwHint == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_xs;
      TextView tvHistoryXs = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryXs == null) {
        break missingId;
      }

      id = R.id.tv_hyyq_hint;
      TextView tvHyyqHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHyyqHint == null) {
        break missingId;
      }

      id = R.id.tv_jb_hint;
      TextView tvJbHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJbHint == null) {
        break missingId;
      }

      id = R.id.tv_ls_gd;
      TextView tvLsGd = ViewBindings.findChildViewById(rootView, id);
      if (tvLsGd == null) {
        break missingId;
      }

      id = R.id.tv_tq_btn;
      TextView tvTqBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTqBtn == null) {
        break missingId;
      }

      id = R.id.tv_txzl;
      TextView tvTxzl = ViewBindings.findChildViewById(rootView, id);
      if (tvTxzl == null) {
        break missingId;
      }

      id = R.id.tv_wd_hint;
      TextView tvWdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWdHint == null) {
        break missingId;
      }

      id = R.id.tv_xjsy;
      TextView tvXjsy = ViewBindings.findChildViewById(rootView, id);
      if (tvXjsy == null) {
        break missingId;
      }

      id = R.id.tv_yq_hint;
      TextView tvYqHint = ViewBindings.findChildViewById(rootView, id);
      if (tvYqHint == null) {
        break missingId;
      }

      id = R.id.user_dl;
      TextView userDl = ViewBindings.findChildViewById(rootView, id);
      if (userDl == null) {
        break missingId;
      }

      // An ImageView among mostly TextViews; the local's type sets the cast, so changing this
      // view's class in the layout means changing the field, parameter and local together.
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_jf_num;
      TextView userJfNum = ViewBindings.findChildViewById(rootView, id);
      if (userJfNum == null) {
        break missingId;
      }

      id = R.id.user_jf_title;
      TextView userJfTitle = ViewBindings.findChildViewById(rootView, id);
      if (userJfTitle == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_puid;
      TextView userPuid = ViewBindings.findChildViewById(rootView, id);
      if (userPuid == null) {
        break missingId;
      }

      id = R.id.user_vip;
      TextView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      // Last lookup in the order; if it succeeds, all ids were found and the constructor call
      // below runs.
      id = R.id.xj_text;
      TextView xjText = ViewBindings.findChildViewById(rootView, id);
      if (xjText == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child lookup has succeeded, so a root that is
      // not a ConstraintLayout is reported as a ClassCastException here, not as a missing id.
      return new FragmentAMyViewBinding((ConstraintLayout) rootView, clFw0, clFw1, clFw2, clFw3,
          clFw4, clKf, clQbCon, fun4, fun9, funLt, fvIv0, fvIvA, fvIvB, fvIvC, fvIvD, historyList,
          ivG2222, ivGd, ivKf, jfLog, jfLogText, ll1, ll2, llConA, llConB, llContainerA, llVip,
          nvContent, textViewAnnouncement, tvFwHint, tvHistory, tvHistoryXs, tvHyyqHint, tvJbHint,
          tvLsGd, tvTqBtn, tvTxzl, tvWdHint, tvXjsy, tvYqHint, userDl, userIcon, userId, userJfNum,
          userJfTitle, userLevel, userName, userPuid, userVip, xjText);
    }
    // Turns the numeric id into its full resource name, for example
    // com.eldalin.renren:id/user_name when the user_name lookup is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a missing required view fails at bind time, with the
    // resource name in the message, instead of later at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
