/*
 * Wraps the views of the dialog_agreement_btn layout in one object so callers reach them as typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind, which finds seven children by id, casts the root to ConstraintLayout and constructs the
 * binding. bind can also be called directly on a tree that was inflated elsewhere. Every field is
 * final and set once in the private constructor, so a binding always refers to the views of the
 * single tree it was built from.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogAgreementBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clCancel;

  @NonNull
  public final RelativeLayout clOk;

  @NonNull
  public final ImageView ivBtn2;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreementBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clCancel, @NonNull RelativeLayout clOk, @NonNull ImageView ivBtn2,
      @NonNull TextView tvHit, @NonNull TextView tvLeftName, @NonNull TextView tvRightName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clOk = clOk;
    this.ivBtn2 = ivBtn2;
    this.tvHit = tvHit;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so its
    // layout_* attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards. The returned root is therefore
    // always the inflated view and never the parent, while a non-null parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_agreement_btn, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_cancel;
      RelativeLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      // On a null lookup, break leaves the labelled block with id still holding the id just tried.
      // For example, if cl_cancel is present but cl_ok is absent, id equals R.id.cl_ok when the
      // exception message is built.
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      RelativeLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = R.id.iv_btn_2;
      ImageView ivBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new DialogAgreementBtnBinding((ConstraintLayout) rootView, clCancel, clOk, ivBtn2,
          tvHit, tvLeftName, tvRightName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
