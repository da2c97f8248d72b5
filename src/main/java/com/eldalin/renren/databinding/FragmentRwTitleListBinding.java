/*
 * Binds the views of the fragment_rw_title_list layout into typed final fields so callers skip
 * repeated lookups. An instance comes from inflate, which inflates the layout and passes its root
 * to bind, or from calling bind directly on a root that is already inflated. bind checks the four
 * required children in a fixed order. It then either builds the binding around a LinearLayout root
 * or throws with the name of the first missing id. The included title layout is exposed through
 * its own XmlTitleViewBinding rather than as a plain view.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;
import com.eldalin.renren.utils.kt.CustomViewPager;

/**
 * A view binding class for the layout file <code>fragment_rw_title_list.xml</code>.
 */
public final class FragmentRwTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by XmlTitleViewBinding.bind from the child found under base_title_layout, so that
   * binding's own lookups run before cv_title is checked.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final RecyclerView rankTypeView;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentRwTitleListBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull CardView cvTitle,
      @NonNull RecyclerView rankTypeView, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.cvTitle = cvTitle;
    this.rankTypeView = rankTypeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRwTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRwTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout params. Attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rw_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRwTitleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both cv_title and view_pager are absent, the message names
    // cv_title because it is reached first.
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.cv_title;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.rank_type_view;
      RecyclerView rankTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentRwTitleListBinding((LinearLayout) rootView, binding_baseTitleLayout,
          cvTitle, rankTypeView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
