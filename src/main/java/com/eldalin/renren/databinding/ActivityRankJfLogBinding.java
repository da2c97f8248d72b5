/*
 * Turns an inflated activity_rank_jf_log layout into one object whose final fields hold its views.
 * Both inflate overloads create the view tree and pass its root to bind; callers that already have
 * the tree call bind directly. bind looks up each required child by id in a fixed order and builds
 * the object only when every one is found; otherwise it throws, naming the first id it could not
 * find. The root must be a LinearLayout, and the title child is handed to
 * XmlTitleViewBinding.bind, so its inner views are reached through that nested object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityRankJfLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final LinearLayout fun4;

  @NonNull
  public final ImageView ivG2222;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView rankJflog;

  @NonNull
  public final RecyclerView rankTypeView;

  @NonNull
  public final TextView tvHyyqHint;

  /**
   * Private, so instances come only from bind, which has already checked that each view passed
   * here is non-null.
   */
  private ActivityRankJfLogBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull LinearLayout fun4,
      @NonNull ImageView ivG2222, @NonNull TextView noRecord, @NonNull RecyclerView rankJflog,
      @NonNull RecyclerView rankTypeView, @NonNull TextView tvHyyqHint) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.fun4 = fun4;
    this.ivG2222 = ivG2222;
    this.noRecord = noRecord;
    this.rankJflog = rankJflog;
    this.rankTypeView = rankTypeView;
    this.tvHyyqHint = tvHyyqHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankJfLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so any layout
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankJfLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, while still passing parent so the
    // root gets layout params suited to it. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_rank_jf_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankJfLogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base_title_layout;
      // The lookup searches the views under rootView, not rootView itself.
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The nested bind looks up the title layout's own children and may throw for one of those
      // first.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.fun4;
      LinearLayout fun4 = ViewBindings.findChildViewById(rootView, id);
      if (fun4 == null) {
        break missingId;
      }

      id = R.id.iv_g2222;
      ImageView ivG2222 = ViewBindings.findChildViewById(rootView, id);
      if (ivG2222 == null) {
        break missingId;
      }

      id = R.id.no_record;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.rank_jflog;
      RecyclerView rankJflog = ViewBindings.findChildViewById(rootView, id);
      if (rankJflog == null) {
        break missingId;
      }

      id = R.id.rank_type_view;
      RecyclerView rankTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeView == null) {
        break missingId;
      }

      id = R.id.tv_hyyq_hint;
      TextView tvHyyqHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHyyqHint == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it fails with a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRankJfLogBinding((LinearLayout) rootView, binding_baseTitleLayout, fun4,
          ivG2222, noRecord, rankJflog, rankTypeView, tvHyyqHint);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view; for
    // example, if fun4 is missing the loop stops with id equal to R.id.fun4 and the message ends
    // in id/fun4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
