/*
 * Wraps the fragment_account_management layout. inflate turns the layout into a view tree and
 * passes its root to bind, which finds six required views under it in declaration order and fails
 * on the first one missing. The found views, two TextViews, two CardViews, a FrameLayout and a
 * tips TextView, are stored in final public fields. getRoot hands back the root for a fragment to
 * return as its view. Nothing is looked up again after bind.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Typed handles to the views of the fragment_account_management layout.
 */
public final class FragmentAccountManagementBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the view it was given to
   * ConstraintLayout, so any other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnBind1;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView txalTips;

  private FragmentAccountManagementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBind, @NonNull TextView btnBind1, @NonNull CardView cv1, @NonNull CardView cv2, @NonNull FrameLayout spContent, @NonNull TextView txalTips) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnBind1 = btnBind1;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.spContent = spContent;
    this.txalTips = txalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot pick layout params for a container; use the
    // three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
    // attachToParent true with a null parent fails on the addView call, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the error names btn_bind before
      // any later one.
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_bind1;
      TextView btnBind1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBind1 == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.txal_tips;
      TextView txalTips = ViewBindings.findChildViewById(rootView, id);
      if (txalTips == null) {
        break missingId;
      }

      return new FragmentAccountManagementBinding((ConstraintLayout) rootView, btnBind, btnBind1, cv1, cv2, spContent, txalTips);
    }
    // With btn_bind and btn_bind1 present but cv1 absent, id is R.id.cv1 when the block breaks.
    // The exception text then ends in the full name getResourceName gives, such as
    // "com.eldalin.renren:id/cv1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
