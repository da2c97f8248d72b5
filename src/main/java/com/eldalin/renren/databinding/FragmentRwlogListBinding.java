/*
 * Binds the views of the fragment_rwlog_list layout into typed final fields: an included title
 * binding, two RecyclerViews and a no_record TextView under a LinearLayout root. inflate inflates
 * the layout without attaching it, attaches it manually if asked, and hands the root to bind. bind
 * looks up each required child in turn and returns the binding only when all four exist. Otherwise
 * it throws a NullPointerException that names the first missing resource.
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

/**
 * A view binding class for the layout file <code>fragment_rwlog_list.xml</code>.
 */
public final class FragmentRwlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the child found under base_title_layout in an XmlTitleViewBinding, created as soon as
   * that child is found and before the remaining ids are checked.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final RecyclerView myTeamTypeView;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView txLog;

  private FragmentRwlogListBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull RecyclerView myTeamTypeView,
      @NonNull TextView noRecord, @NonNull RecyclerView txLog) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.myTeamTypeView = myTeamTypeView;
    this.noRecord = noRecord;
    this.txLog = txLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRwlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRwlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching the view. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_rwlog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRwlogListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The id variable always holds the id of the latest lookup, so a break reports exactly the
    // child that failed; for example, a missing tx_log yields the resource name of tx_log.
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.my_team_type_view;
      RecyclerView myTeamTypeView = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTypeView == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRwlogListBinding((LinearLayout) rootView, binding_baseTitleLayout,
          myTeamTypeView, noRecord, txLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
