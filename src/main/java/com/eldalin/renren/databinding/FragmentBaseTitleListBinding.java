/*
 * Binds fragment_base_title_list, a ConstraintLayout holding an included title layout, a
 * RecyclerView under rank_type_view and a ViewPager. inflate creates the tree from the layout and
 * hands its root to bind. bind finds each child in a fixed order and wraps the included title view
 * with XmlTitleViewBinding.bind. It then either builds the binding or throws a
 * NullPointerException naming the first id not found. All fields are final and set once, so the
 * binding always points at the tree it was built from.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldalin.renren.R;

/**
 * Typed handles to the views of the fragment_base_title_list layout (tab strip over a pager).
 */
public final class FragmentBaseTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapped binding of the included view at base_title_layout, so the title's own children are
   * reached through it.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final RecyclerView rankTypeView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentBaseTitleListBinding(@NonNull ConstraintLayout rootView, @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull RecyclerView rankTypeView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.rankTypeView = rankTypeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_title_list, parent, false);
    // With attachToParent true the parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // Built right after the lookup succeeds, so any exception from the nested bind comes before
      // rank_type_view and view_pager are checked.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.rank_type_view;
      RecyclerView rankTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBaseTitleListBinding((ConstraintLayout) rootView, binding_baseTitleLayout, rankTypeView, viewPager);
    }
    // If the title and rank_type_view are found but view_pager is not, id is R.id.view_pager here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
