/*
 * Binds the dialog_floating_ad layout: a FrameLayout root holding a nested FrameLayout,
 * ad_container, and an ImageButton, btn_close. The inflate overloads create the tree and pass it
 * to bind, which finds both children by id, casts the root, and builds the binding. adContainer
 * and the root share a type but are separate views, each held in its own final field.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogFloatingAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by its own id inside the root, so it refers to the nested container rather than to
   * rootView.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton btnClose;

  private DialogFloatingAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageButton btnClose) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root FrameLayout has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root itself. When attaching is requested, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_floating_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      // Reached only if ad_container was found, so a missing btn_close is reported only when the
      // container is present.
      if (btnClose == null) {
        break missingId;
      }

      // The root cast follows both lookups. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogFloatingAdBinding((FrameLayout) rootView, adContainer, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
