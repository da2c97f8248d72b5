/*
 * Holds the two Buttons, quit_button and site_button, of the dialog_fk_horizontal layout, whose
 * root is a LinearLayout. The inflate overloads create the tree detached, optionally add it to a
 * parent, and call bind. bind requires both ids, reports the first absent one by resource name,
 * and then builds the binding.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogFkHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final Button siteButton;

  private DialogFkHorizontalBinding(@NonNull LinearLayout rootView, @NonNull Button quitButton,
      @NonNull Button siteButton) {
    this.rootView = rootView;
    this.quitButton = quitButton;
    this.siteButton = siteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFkHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the LinearLayout receives no layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFkHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view equal to this layout's root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_fk_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFkHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.quit_button;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      // quit_button is checked before site_button, so if both are absent, the error names
      // quit_button.
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.site_button;
      Button siteButton = ViewBindings.findChildViewById(rootView, id);
      if (siteButton == null) {
        break missingId;
      }

      // The cast is reached only when both buttons exist. A root of another type throws
      // ClassCastException here.
      return new DialogFkHorizontalBinding((LinearLayout) rootView, quitButton, siteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
