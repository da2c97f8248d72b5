/*
 * Binds the fm_base_title layout, a LinearLayout with a TitleView, a divider view and a
 * FrameLayout container, into final fields. Inflation goes through inflate, which creates the tree
 * detached, optionally attaches it, and then calls bind. bind resolves the three ids in order and
 * throws a NullPointerException with the resource name of the first missing one.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;
import com.eldalin.renren.main.base.widget.TitleView;

public final class FmBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final TitleView titleView;

  private FmBaseTitleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout fmContainer, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.fmContainer = fmContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fm_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBaseTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fm_container;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The lookup's generic result is cast implicitly on assignment, so a view with this id that
      // is not a TitleView fails with a ClassCastException rather than the missing-view path.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found.
      return new FmBaseTitleBinding((LinearLayout) rootView, divider, fmContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
