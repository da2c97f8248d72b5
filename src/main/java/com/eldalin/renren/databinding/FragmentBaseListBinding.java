/*
 * Binds the fragment_base_list layout, whose root is a LinearLayout holding an included title
 * layout, a TextView and a RecyclerView. inflate creates the tree, and bind resolves each child by
 * id in order, throwing a NullPointerException that names the first id it cannot find. The
 * included title view is not stored raw; it is wrapped through XmlTitleViewBinding.bind, so
 * callers reach its parts through baseTitleLayout.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found at base_title_layout, not that view itself.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView txLog;

  private FragmentBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull TextView noRecord,
      @NonNull RecyclerView txLog) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.noRecord = noRecord;
    this.txLog = txLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so any exception from the nested bind is thrown
      // before no_record and tx_log are looked up.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.no_record;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.tx_log;
      RecyclerView txLog = ViewBindings.findChildViewById(rootView, id);
      if (txLog == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root handed to bind to be one. A different root type
      // throws ClassCastException here, after all lookups succeed.
      return new FragmentBaseListBinding((LinearLayout) rootView, binding_baseTitleLayout, noRecord,
          txLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
