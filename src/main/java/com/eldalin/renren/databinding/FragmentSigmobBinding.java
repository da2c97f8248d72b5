/*
 * Binds the views of the fragment_sigmob layout into seventeen typed final fields under a
 * ConstraintLayout root. inflate inflates the layout unattached, attaches it when asked, and
 * passes the root to bind. bind performs sixteen child lookups in a fixed order. It takes the main
 * field from the root itself instead of looking it up. It throws a NullPointerException naming the
 * first required id that is absent, or returns a binding whose fields are all non-null.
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

/**
 * A view binding class for the layout file <code>fragment_sigmob.xml</code>.
 */
public final class FragmentSigmobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountNum;

  @NonNull
  public final TextView applicationName;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as a ConstraintLayout container rather than a Button, so click handling and layout calls
   * apply to the whole group.
   */
  @NonNull
  public final ConstraintLayout buttonId;

  /**
   * daanA through daanD are four separate Buttons, each found under its own id, in the order A, B,
   * C, D.
   */
  @NonNull
  public final Button daanA;

  @NonNull
  public final Button daanB;

  @NonNull
  public final Button daanC;

  @NonNull
  public final Button daanD;

  @NonNull
  public final TextView gotoTx;

  @NonNull
  public final Button jfHint;

  @NonNull
  public final TextView jfNumId;

  /**
   * The same object as the root view, held under a second name, so changes made through main also
   * affect getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView question;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView userId2;

  /**
   * Typed only as View, so no subtype cast is applied and the layout may use any view class under
   * v_xhx.
   */
  @NonNull
  public final View vXhx;

  @NonNull
  public final TextView version;

  private FragmentSigmobBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountNum,
      @NonNull TextView applicationName, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout buttonId, @NonNull Button daanA, @NonNull Button daanB,
      @NonNull Button daanC, @NonNull Button daanD, @NonNull TextView gotoTx,
      @NonNull Button jfHint, @NonNull TextView jfNumId, @NonNull ConstraintLayout main,
      @NonNull TextView question, @NonNull FrameLayout spContent, @NonNull TextView userId2,
      @NonNull View vXhx, @NonNull TextView version) {
    this.rootView = rootView;
    this.amountNum = amountNum;
    this.applicationName = applicationName;
    this.backIcon = backIcon;
    this.buttonId = buttonId;
    this.daanA = daanA;
    this.daanB = daanB;
    this.daanC = daanC;
    this.daanD = daanD;
    this.gotoTx = gotoTx;
    this.jfHint = jfHint;
    this.jfNumId = jfNumId;
    this.main = main;
    this.question = question;
    this.spContent = spContent;
    this.userId2 = userId2;
    this.vXhx = vXhx;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the parent serves only for layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sigmob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigmobBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Sixteen lookups run in the field order of the constructor. If, for example, both daanC and
    // question are absent, the exception names daanC because it is checked first.
    missingId: {
      id = R.id.amount_num;
      TextView amountNum = ViewBindings.findChildViewById(rootView, id);
      if (amountNum == null) {
        break missingId;
      }

      id = R.id.application_name;
      TextView applicationName = ViewBindings.findChildViewById(rootView, id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.button_id;
      ConstraintLayout buttonId = ViewBindings.findChildViewById(rootView, id);
      if (buttonId == null) {
        break missingId;
      }

      id = R.id.daanA;
      Button daanA = ViewBindings.findChildViewById(rootView, id);
      if (daanA == null) {
        break missingId;
      }

      id = R.id.daanB;
      Button daanB = ViewBindings.findChildViewById(rootView, id);
      if (daanB == null) {
        break missingId;
      }

      id = R.id.daanC;
      Button daanC = ViewBindings.findChildViewById(rootView, id);
      if (daanC == null) {
        break missingId;
      }

      id = R.id.daanD;
      Button daanD = ViewBindings.findChildViewById(rootView, id);
      if (daanD == null) {
        break missingId;
      }

      id = R.id.goto_tx;
      TextView gotoTx = ViewBindings.findChildViewById(rootView, id);
      if (gotoTx == null) {
        break missingId;
      }

      id = R.id.jf_hint;
      Button jfHint = ViewBindings.findChildViewById(rootView, id);
      if (jfHint == null) {
        break missingId;
      }

      id = R.id.jf_num_id;
      TextView jfNumId = ViewBindings.findChildViewById(rootView, id);
      if (jfNumId == null) {
        break missingId;
      }

      // Taken by casting the root rather than by findChildViewById, which searches beneath the
      // root and would not return the root itself. id is left unchanged here, so a later failure
      // still reports its own id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.user_id2;
      TextView userId2 = ViewBindings.findChildViewById(rootView, id);
      if (userId2 == null) {
        break missingId;
      }

      id = R.id.v_xhx;
      View vXhx = ViewBindings.findChildViewById(rootView, id);
      if (vXhx == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main. Both casts require the layout
      // root to be a ConstraintLayout.
      return new FragmentSigmobBinding((ConstraintLayout) rootView, amountNum, applicationName,
          backIcon, buttonId, daanA, daanB, daanC, daanD, gotoTx, jfHint, jfNumId, main, question,
          spContent, userId2, vXhx, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
