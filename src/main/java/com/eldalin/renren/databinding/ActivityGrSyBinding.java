/*
 * Holds typed references to the views of activity_gr_sy, built by bind from either a freshly
 * inflated or an existing root. inflate never lets the inflater attach the view; it adds it to the
 * parent itself when asked and then runs bind. bind looks up each required child id in a fixed
 * order. It fails with a NullPointerException naming the first id it cannot find. The included
 * title layout is wrapped in its own XmlTitleViewBinding.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Typed handles to the views of the activity_gr_sy layout (personal earnings).
 */
public final class ActivityGrSyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView myTeamTypeViewB;

  @NonNull
  public final RecyclerView myTitle;

  @NonNull
  public final RecyclerView myTitleA;

  @NonNull
  public final TextView tvTxA;

  @NonNull
  public final TextView tvTxHint;

  private ActivityGrSyBinding(@NonNull ConstraintLayout rootView, @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull LinearLayout llTitle, @NonNull RecyclerView myTeamTypeViewB, @NonNull RecyclerView myTitle, @NonNull RecyclerView myTitleA, @NonNull TextView tvTxA, @NonNull TextView tvTxHint) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.llTitle = llTitle;
    this.myTeamTypeViewB = myTeamTypeViewB;
    this.myTitle = myTitle;
    this.myTitleA = myTitleA;
    this.tvTxA = tvTxA;
    this.tvTxHint = tvTxHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrSyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that layout params are built, but attachment is refused here so the
    // step below controls it.
    View root = inflater.inflate(R.layout.activity_gr_sy, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrSyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to the nested binding, which runs its own
      // required-view checks and can throw for ids inside it.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.my_team_type_viewB;
      RecyclerView myTeamTypeViewB = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTypeViewB == null) {
        break missingId;
      }

      id = R.id.my_title;
      RecyclerView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.my_title_a;
      RecyclerView myTitleA = ViewBindings.findChildViewById(rootView, id);
      if (myTitleA == null) {
        break missingId;
      }

      id = R.id.tv_tx_a;
      TextView tvTxA = ViewBindings.findChildViewById(rootView, id);
      if (tvTxA == null) {
        break missingId;
      }

      id = R.id.tv_tx_hint;
      TextView tvTxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // after every lookup has succeeded.
      return new ActivityGrSyBinding((ConstraintLayout) rootView, binding_baseTitleLayout, llTitle, myTeamTypeViewB, myTitle, myTitleA, tvTxA, tvTxHint);
    }
    // getResourceName turns the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
