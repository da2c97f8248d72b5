/*
 * Binds the item_search_view layout, a LinearLayout root also exposed as layoutParent, to one
 * ImageView and three TextViews found by id. inflate inflates the layout and hands it to bind, and
 * bind can also wrap a view inflated elsewhere. The binding is built only if every required child
 * is found; otherwise bind throws with the name of the first absent id.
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

public final class ItemSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the private rootView, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView spSearchCount;

  @NonNull
  public final ImageView spSearchImg;

  @NonNull
  public final TextView spSearchTime;

  @NonNull
  public final TextView spSearchTitle;

  private ItemSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull TextView spSearchCount,
      @NonNull ImageView spSearchImg, @NonNull TextView spSearchTime,
      @NonNull TextView spSearchTitle) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.spSearchCount = spSearchCount;
    this.spSearchImg = spSearchImg;
    this.spSearchTime = spSearchTime;
    this.spSearchTitle = spSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // parent layout params, so the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewBinding bind(@NonNull View rootView) {
    // The root view itself is the layout_parent layout.
    LinearLayout layoutParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.spSearchCount;
      // Lookups search only the root's descendants, so these ids must be on nested views.
      TextView spSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (spSearchCount == null) {
        break missingId;
      }

      id = R.id.spSearchImg;
      ImageView spSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (spSearchImg == null) {
        break missingId;
      }

      id = R.id.spSearchTime;
      TextView spSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (spSearchTime == null) {
        break missingId;
      }

      id = R.id.spSearchTitle;
      TextView spSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (spSearchTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, stored as rootView
      // and layoutParent.
      return new ItemSearchViewBinding((LinearLayout) rootView, layoutParent, spSearchCount,
          spSearchImg, spSearchTime, spSearchTitle);
    }
    // getResourceName turns the numeric id into its resource name, such as the name for
    // spSearchTime if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
