/*
 * Binds the item_home_view layout, a LinearLayout root holding three TextViews, an ImageView and a
 * nested LinearLayout, to final typed fields. Either inflate overload inflates the layout and
 * calls bind. bind looks up the five descendants by id in a fixed order and builds the binding
 * only when all five exist; otherwise it throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemHomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capital E of the Expected_jf id it is found by.
   */
  @NonNull
  public final TextView ExpectedJf;

  @NonNull
  public final ImageView spImg;

  @NonNull
  public final LinearLayout spItemView;

  @NonNull
  public final TextView spName;

  @NonNull
  public final TextView spTotal;

  private ItemHomeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ExpectedJf,
      @NonNull ImageView spImg, @NonNull LinearLayout spItemView, @NonNull TextView spName,
      @NonNull TextView spTotal) {
    this.rootView = rootView;
    this.ExpectedJf = ExpectedJf;
    this.spImg = spImg;
    this.spItemView = spItemView;
    this.spName = spName;
    this.spTotal = spTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.Expected_jf;
      TextView ExpectedJf = ViewBindings.findChildViewById(rootView, id);
      if (ExpectedJf == null) {
        break missingId;
      }

      id = R.id.spImg;
      ImageView spImg = ViewBindings.findChildViewById(rootView, id);
      if (spImg == null) {
        break missingId;
      }

      id = R.id.spItemView;
      // spItemView is searched for among the root's descendants rather than taken from the root,
      // so the lookup yields null if that id sits only on the root itself.
      LinearLayout spItemView = ViewBindings.findChildViewById(rootView, id);
      if (spItemView == null) {
        break missingId;
      }

      id = R.id.spName;
      TextView spName = ViewBindings.findChildViewById(rootView, id);
      if (spName == null) {
        break missingId;
      }

      id = R.id.spTotal;
      TextView spTotal = ViewBindings.findChildViewById(rootView, id);
      if (spTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeViewBinding((LinearLayout) rootView, ExpectedJf, spImg, spItemView,
          spName, spTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
