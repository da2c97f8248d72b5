/*
 * Binds the dialog_signin_hint layout to typed final fields: a LinearLayout root with a background
 * ImageView, a sign Button and a FrameLayout sp_content. inflate produces the tree and passes it
 * to bind. bind looks up iv_signin_bg, sign_btn and sp_content in that order and either constructs
 * the binding or throws for the first absent id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogSigninHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSigninBg;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final FrameLayout spContent;

  private DialogSigninHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSigninBg, @NonNull Button signBtn, @NonNull FrameLayout spContent) {
    this.rootView = rootView;
    this.ivSigninBg = ivSigninBg;
    this.signBtn = signBtn;
    this.spContent = spContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself reaches bind; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_signin_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_signin_bg;
      ImageView ivSigninBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSigninBg == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogSigninHintBinding((LinearLayout) rootView, ivSigninBg, signBtn, spContent);
    }
    // For example, a tree missing only sp_content passes the first two checks and reports
    // sp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
