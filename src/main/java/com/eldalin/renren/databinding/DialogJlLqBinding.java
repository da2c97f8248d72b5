/*
 * Binds the views of the dialog_jl_lq layout to typed fields. inflate turns the layout into a view
 * tree and hands it to bind, which looks up five required children by id and builds the binding
 * only when all five are found. The fields are final and set once in the private constructor, so a
 * binding holds the same view instances for its whole lifetime. getRoot returns the
 * ConstraintLayout at the top of that tree.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogJlLqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giveJfText;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewBackground1;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final Button yesBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogJlLqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giveJfText,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewBackground1,
      @NonNull FrameLayout spContent, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.giveJfText = giveJfText;
    this.imageViewBackground = imageViewBackground;
    this.imageViewBackground1 = imageViewBackground1;
    this.spContent = spContent;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJlLqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJlLqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so root is the layout's own top view rather than
    // parent, which bind needs; parent still supplies the root's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_jl_lq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJlLqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.give_jf_text;
      TextView giveJfText = ViewBindings.findChildViewById(rootView, id);
      if (giveJfText == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewBackground1;
      ImageView imageViewBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground1 == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogJlLqBinding((ConstraintLayout) rootView, giveJfText, imageViewBackground,
          imageViewBackground1, spContent, yesBtn);
    }
    // Reached only via break, so id holds the first lookup that came back null; e.g. if both
    // sp_content and yes_btn are absent, the message names sp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
