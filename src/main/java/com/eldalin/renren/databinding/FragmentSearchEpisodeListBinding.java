/*
 * Binds the views of the fragment_search_episode_list layout into typed final fields under a
 * ConstraintLayout root. The fields are an included search title binding, a no_record TextView and
 * a tx_log RecyclerView. inflate inflates the layout unattached, optionally adds it to the parent,
 * and delegates to bind. bind checks the three children in order and throws, naming the first id
 * it cannot find.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * A view binding class for the layout file <code>fragment_search_episode_list.xml</code>.
 */
public final class FragmentSearchEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included title, built with XmlSearcgTitleViewBinding.bind rather than
   * XmlTitleViewBinding, so it exposes that class's fields.
   */
  @NonNull
  public final XmlSearcgTitleViewBinding baseTitleLayout;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView txLog;

  private FragmentSearchEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XmlSearcgTitleViewBinding baseTitleLayout, @NonNull TextView noRecord,
      @NonNull RecyclerView txLog) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.noRecord = noRecord;
    this.txLog = txLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEpisodeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run base_title_layout, then no_record, then tx_log, so only the earliest missing id
    // reaches the exception message.
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      XmlSearcgTitleViewBinding binding_baseTitleLayout = XmlSearcgTitleViewBinding.bind(baseTitleLayout);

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

      // This cast needs the layout root to be a ConstraintLayout, unlike the LinearLayout roots of
      // the sibling list bindings.
      return new FragmentSearchEpisodeListBinding((ConstraintLayout) rootView, binding_baseTitleLayout,
          noRecord, txLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
