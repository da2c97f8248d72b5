/*
 * Binds the fragment_data_no layout, a ConstraintLayout root with one required TextView, tv_hit.
 * inflate builds the tree and calls bind. bind either finds tv_hit and returns a binding holding
 * it with the root, or throws a NullPointerException with that id's resource name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Typed handles to the views of the fragment_data_no layout (placeholder page).
 */
public final class FragmentDataNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view looked up; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvHit;

  /**
   * Private, so only bind creates instances, and only after tv_hit is found.
   */
  private FragmentDataNoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHit) {
    this.rootView = rootView;
    this.tvHit = tvHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. The parent only shapes layout
    // params, and the add happens below if asked.
    View root = inflater.inflate(R.layout.fragment_data_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataNoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      return new FragmentDataNoBinding((ConstraintLayout) rootView, tvHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can reach here is R.id.tv_hit, so the message always names tv_hit's
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
