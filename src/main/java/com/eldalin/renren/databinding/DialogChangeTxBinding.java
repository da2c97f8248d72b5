/*
 * Collects the views of the dialog_change_tx layout into one object: a Button, two LinearLayouts,
 * two RadioButtons, a FrameLayout and two TextViews under a ConstraintLayout root. The inflate
 * overloads create the tree and pass it to bind, which looks up the eight ids in declaration order
 * and builds the binding only when every one is present. radioButton1 and radioButton2 are stored
 * as independent fields, and nothing in this class links their checked states. The binding keeps
 * no state beyond these final references.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogChangeTxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView titleHint;

  private DialogChangeTxBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOk,
      @NonNull LinearLayout llWx, @NonNull LinearLayout llZfb, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull FrameLayout spContent,
      @NonNull TextView textHint, @NonNull TextView titleHint) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.spContent = spContent;
    this.textHint = textHint;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root receives no layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the return value; attaching,
    // when requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_change_tx, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeTxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_ok;
      // findChildViewById is generic, so the assignment casts the found view to Button. If the
      // layout gives button_ok to an incompatible view class, this line throws ClassCastException
      // instead of returning null.
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        // Each failed lookup jumps past the remaining ones. If radioButton2 and sp_content are
        // both absent, only radioButton2 is reported, because id is not advanced further.
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.title_hint;
      TextView titleHint = ViewBindings.findChildViewById(rootView, id);
      if (titleHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight children have been found. A different
      // root type fails here with ClassCastException.
      return new DialogChangeTxBinding((ConstraintLayout) rootView, buttonOk, llWx, llZfb,
          radioButton1, radioButton2, spContent, textHint, titleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
