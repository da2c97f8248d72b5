/*
 * Binds the item_wd_sy layout to twelve public final fields. The ConstraintLayout root contains a
 * nested ConstraintLayout, three views kept as plain View, and eight text views. inflate builds
 * the tree and passes its root to bind. bind resolves every child by id in declaration order and
 * builds the binding only when all twelve are present. Otherwise it throws NullPointerException
 * naming the first absent id.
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

public final class ItemWdSyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clH25;

  /**
   * Held as plain View, so callers can change visibility, size or background here but get no text
   * methods without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView h51;

  @NonNull
  public final TextView h52;

  @NonNull
  public final TextView h53;

  @NonNull
  public final TextView h61;

  @NonNull
  public final TextView h62;

  @NonNull
  public final TextView h63;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vBg1;

  /**
   * Private; only bind constructs the object, and only after all twelve lookups have returned
   * views.
   */
  private ItemWdSyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clH25,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView h51, @NonNull TextView h52,
      @NonNull TextView h53, @NonNull TextView h61, @NonNull TextView h62, @NonNull TextView h63,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull View vBg1) {
    this.rootView = rootView;
    this.clH25 = clH25;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.h51 = h51;
    this.h52 = h52;
    this.h53 = h53;
    this.h61 = h61;
    this.h62 = h62;
    this.h63 = h63;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vBg1 = vBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWdSyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout parameters from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWdSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attachToRoot false fixes layout parameters but
    // leaves attaching to the check below.
    View root = inflater.inflate(R.layout.item_wd_sy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWdSyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Example of the order: if divider2 and tv1 are both missing, divider1 passes and the break
    // fires at divider2, so only divider2 is named.
    missingId: {
      id = R.id.cl_h2_5;
      ConstraintLayout clH25 = ViewBindings.findChildViewById(rootView, id);
      if (clH25 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.h5_1;
      TextView h51 = ViewBindings.findChildViewById(rootView, id);
      if (h51 == null) {
        break missingId;
      }

      id = R.id.h5_2;
      TextView h52 = ViewBindings.findChildViewById(rootView, id);
      if (h52 == null) {
        break missingId;
      }

      id = R.id.h5_3;
      TextView h53 = ViewBindings.findChildViewById(rootView, id);
      if (h53 == null) {
        break missingId;
      }

      id = R.id.h6_1;
      TextView h61 = ViewBindings.findChildViewById(rootView, id);
      if (h61 == null) {
        break missingId;
      }

      id = R.id.h6_2;
      TextView h62 = ViewBindings.findChildViewById(rootView, id);
      if (h62 == null) {
        break missingId;
      }

      id = R.id.h6_3;
      TextView h63 = ViewBindings.findChildViewById(rootView, id);
      if (h63 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v_bg_1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new ItemWdSyBinding((ConstraintLayout) rootView, clH25, divider1, divider2, h51, h52,
          h53, h61, h62, h63, tv1, tv2, vBg1);
    }
    // Reached only through a break; getResourceName expands the recorded id into a full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
