/*
 * Binds the fm_home_list layout, whose root is a SmartRefreshLayout containing the LinearLayout
 * ll_tag_content and a RecyclerView. inflate builds the tree detached, adds it to parent when
 * asked, and passes it to bind. bind looks up the two child ids and throws a NullPointerException
 * naming the first absent one. The refreshLayout field is the root itself, not a looked-up child.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmHomeListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llTagContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, which getRoot also returns; bind sets it from the root view rather
   * than from an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FmHomeListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llTagContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llTagContent = llTagContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from parent even when it is not attached; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fm_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The two lookups run in this order, so if both views are absent the exception names
      // ll_tag_content.
      id = R.id.ll_tag_content;
      LinearLayout llTagContent = ViewBindings.findChildViewById(rootView, id);
      if (llTagContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it needs no lookup and never reaches the
      // missing-id path. The cast throws a ClassCastException if the root is not a
      // SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FmHomeListBinding((SmartRefreshLayout) rootView, llTagContent, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
