/*
 * Binds the dialog_loading_with_countdown layout to typed final fields: a RelativeLayout root with
 * a ProgressBar and a countdown TextView. Unlike the _a binding, it expects a RelativeLayout root
 * and no iv_1 view. inflate feeds the new tree to bind, which either returns a full binding or
 * throws naming the first id it could not find.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogLoadingWithCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountdown;

  private DialogLoadingWithCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWithCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWithCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading_with_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWithCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after progressBar was found, so the error names tv_countdown only when
      // progressBar exists and tv_countdown does not.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new DialogLoadingWithCountdownBinding((RelativeLayout) rootView, progressBar,
          tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
