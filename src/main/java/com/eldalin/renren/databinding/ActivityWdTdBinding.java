/*
 * Binds the activity_wd_td layout, whose root is a LinearLayout, to typed fields: an included
 * title binding, two RecyclerViews, an EditText and three TextViews. inflate inflates the layout
 * and passes its root to bind. bind looks up each child by id in order and throws naming the first
 * id that is absent.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityWdTdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final TextView jrxz;

  @NonNull
  public final RecyclerView myTeamTypeView;

  @NonNull
  public final RecyclerView myTeamTypeViewB;

  @NonNull
  public final EditText searchLayout;

  @NonNull
  public final TextView tdzs;

  @NonNull
  public final TextView tvNone;

  private ActivityWdTdBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull TextView jrxz,
      @NonNull RecyclerView myTeamTypeView, @NonNull RecyclerView myTeamTypeViewB,
      @NonNull EditText searchLayout, @NonNull TextView tdzs, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.jrxz = jrxz;
    this.myTeamTypeView = myTeamTypeView;
    this.myTeamTypeViewB = myTeamTypeViewB;
    this.searchLayout = searchLayout;
    this.tdzs = tdzs;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdTdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdTdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflated root as the return value, so bind searches the
    // layout's own tree. The manual addView below then attaches it when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wd_td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdTdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before the other lookups run.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.jrxz;
      TextView jrxz = ViewBindings.findChildViewById(rootView, id);
      if (jrxz == null) {
        break missingId;
      }

      id = R.id.my_team_type_view;
      // The implicit cast to RecyclerView happens here. A different view type under this id raises
      // ClassCastException rather than the missing-view error.
      RecyclerView myTeamTypeView = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTypeView == null) {
        break missingId;
      }

      id = R.id.my_team_type_viewB;
      RecyclerView myTeamTypeViewB = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTypeViewB == null) {
        break missingId;
      }

      id = R.id.search_layout;
      EditText searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tdzs;
      TextView tdzs = ViewBindings.findChildViewById(rootView, id);
      if (tdzs == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields are non-null.
      return new ActivityWdTdBinding((LinearLayout) rootView, binding_baseTitleLayout, jrxz,
          myTeamTypeView, myTeamTypeViewB, searchLayout, tdzs, tvNone);
    }
    // Builds the error from the resource name of the first missing id. For example, a missing
    // tv_none gives a message ending in id/tv_none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
