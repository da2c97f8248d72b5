/*
 * Binds the item_tx_btn layout, whose LinearLayout root contains two text views. bind looks up
 * change_click and then tv_jf by id, and uses the root itself as clContent. As a result, clContent
 * and getRoot() are the same object. A missing child stops binding with a NullPointerException
 * naming its id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemTxBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeClick;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final TextView tvJf;

  private ItemTxBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView changeClick,
      @NonNull LinearLayout clContent, @NonNull TextView tvJf) {
    this.rootView = rootView;
    this.changeClick = changeClick;
    this.clContent = clContent;
    this.tvJf = tvJf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_tx_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change_click;
      TextView changeClick = ViewBindings.findChildViewById(rootView, id);
      if (changeClick == null) {
        break missingId;
      }

      // The root view itself serves as clContent, so it is cast rather than looked up and cannot
      // be the missing view.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      // Both casts need the root to be a LinearLayout; anything else throws ClassCastException
      // before a binding exists.
      return new ItemTxBtnBinding((LinearLayout) rootView, changeClick, clContent, tvJf);
    }
    // Reached only by a break, with id naming whichever of change_click or tv_jf was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
