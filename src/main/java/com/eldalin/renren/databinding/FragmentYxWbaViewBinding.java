/*
 * Binds the fragment_yx_wba_view layout: a LinearLayout root holding a back_icon view and an
 * ll_container LinearLayout. inflate inflates the layout unattached, optionally adds it to the
 * parent, and delegates to bind. bind checks back_icon first and then ll_container. It throws a
 * NullPointerException naming whichever required id is missing first, or builds the binding when
 * both are present.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * A view binding class for the layout file <code>fragment_yx_wba_view.xml</code>.
 */
public final class FragmentYxWbaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type in the layout under back_icon is accepted without a
   * cast.
   */
  @NonNull
  public final View backIcon;

  @NonNull
  public final LinearLayout llContainer;

  private FragmentYxWbaViewBinding(@NonNull LinearLayout rootView, @NonNull View backIcon,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYxWbaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYxWbaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yx_wba_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYxWbaViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // back_icon is checked before ll_container, so when both are absent the message names
    // back_icon.
    missingId: {
      id = R.id.back_icon;
      View backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentYxWbaViewBinding((LinearLayout) rootView, backIcon, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
