/*
 * Binds sign_in_successfully, a LinearLayout with an ImageView close button and two TextViews,
 * show_sp and text_jf. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up the three in that order and either returns a binding holding them in final fields or
 * throws a NullPointerException naming the first missing id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Binding for R.layout.sign_in_successfully (SignSuccessfulMsgPop).
 */
public final class SignInSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so a layout that puts another view type at button_close fails at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView showSp;

  @NonNull
  public final TextView textJf;

  /**
   * Private; bind passes only views it has found.
   */
  private SignInSuccessfullyBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull TextView showSp, @NonNull TextView textJf) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.showSp = showSp;
    this.textJf = textJf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_successfully, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSuccessfullyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.show_sp;
      TextView showSp = ViewBindings.findChildViewById(rootView, id);
      if (showSp == null) {
        break missingId;
      }

      id = R.id.text_jf;
      TextView textJf = ViewBindings.findChildViewById(rootView, id);
      if (textJf == null) {
        break missingId;
      }

      return new SignInSuccessfullyBinding((LinearLayout) rootView, buttonClose, showSp, textJf);
    }
    // If button_close and show_sp are found but text_jf is not, the message ends with
    // "com.eldalin.renren:id/text_jf".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
