/*
 * Binds the dialog_open_layout view tree to ten typed fields under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which searches the ten ids in order from
 * button_close through tv_title. bind stops at the first absent id and reports it by resource
 * name; otherwise it hands every view to the private constructor. Compared with
 * DialogOpenLayoutABinding, this binding holds paired background and hint views (plain and _a ids)
 * plus op_hint, and has no user_hint or user_icon fields.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  /**
   * A TextView despite the button name; the layout element must be a TextView or subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewBackgroundA;

  @NonNull
  public final TextView opHint;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintA;

  @NonNull
  public final TextView tvJfNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that a binding exists only once bind has found all ten views.
   */
  private DialogOpenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull TextView buttonOpen,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewBackgroundA,
      @NonNull TextView opHint, @NonNull FrameLayout spContent, @NonNull TextView tvHint,
      @NonNull TextView tvHintA, @NonNull TextView tvJfNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOpen = buttonOpen;
    this.imageViewBackground = imageViewBackground;
    this.imageViewBackgroundA = imageViewBackgroundA;
    this.opHint = opHint;
    this.spContent = spContent;
    this.tvHint = tvHint;
    this.tvHintA = tvHintA;
    this.tvJfNum = tvJfNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes produce no layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs; parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // button_close is checked first; if the tree lacks it, the error names button_close
      // regardless of what else is missing.
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_open;
      TextView buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      // imageViewBackground_a and tv_hint_a are separate ids from imageViewBackground and tv_hint,
      // and both members of each pair are required.
      id = R.id.imageViewBackground_a;
      ImageView imageViewBackgroundA = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundA == null) {
        break missingId;
      }

      id = R.id.op_hint;
      TextView opHint = ViewBindings.findChildViewById(rootView, id);
      if (opHint == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_a;
      TextView tvHintA = ViewBindings.findChildViewById(rootView, id);
      if (tvHintA == null) {
        break missingId;
      }

      id = R.id.tv_jf_num;
      TextView tvJfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJfNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogOpenLayoutBinding((ConstraintLayout) rootView, buttonClose, buttonOpen,
          imageViewBackground, imageViewBackgroundA, opHint, spContent, tvHint, tvHintA, tvJfNum,
          tvTitle);
    }
    // Example: a tree with everything except op_hint and tv_title reports op_hint, because op_hint
    // is looked up earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
