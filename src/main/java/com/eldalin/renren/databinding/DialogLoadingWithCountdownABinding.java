/*
 * Binds the dialog_loading_with_countdown_a layout to final typed fields: a ConstraintLayout root
 * holding an ImageView, a ProgressBar and a countdown TextView. inflate produces the tree and
 * passes it to bind. bind checks the three ids in the order iv_1, progressBar, tv_countdown and
 * either constructs the binding or throws for the first absent one. Nothing is cached, so each
 * call to inflate or bind yields a new binding over the given tree.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogLoadingWithCountdownABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountdown;

  private DialogLoadingWithCountdownABinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ProgressBar progressBar, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWithCountdownABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWithCountdownABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached separately so the returned
    // view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.dialog_loading_with_countdown_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWithCountdownABinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a tree lacking every view reports iv_1.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for a tree with another root
      // type.
      return new DialogLoadingWithCountdownABinding((ConstraintLayout) rootView, iv1, progressBar,
          tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
