/*
 * Binds the inflated R.layout.activity_pwd_forget tree to typed fields: buttons and text inputs
 * found by id, a nested XmlTitleViewBinding for the title child, and main, which is the root
 * itself. inflate builds the tree and calls bind. bind walks the ids in a fixed order and returns
 * only when each one is found; otherwise it throws, naming the first one that was missing.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityPwdForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button LogIn;

  /**
   * Holds the nested binding created from the base_title_layout child rather than that view.
   */
  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  /**
   * Same object as the root returned by getRoot; bind sets it by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button registerPhone;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final Button sendSmsCode;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances exist only through bind, which calls this once every required view has
   * been found.
   */
  private ActivityPwdForgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button LogIn,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull ConstraintLayout main,
      @NonNull EditText password, @NonNull Button registerPhone, @NonNull EditText repassword,
      @NonNull Button sendSmsCode, @NonNull EditText smsCode, @NonNull EditText username) {
    this.rootView = rootView;
    this.LogIn = LogIn;
    this.baseTitleLayout = baseTitleLayout;
    this.main = main;
    this.password = password;
    this.registerPhone = registerPhone;
    this.repassword = repassword;
    this.sendSmsCode = sendSmsCode;
    this.smsCode = smsCode;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_pwd_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdForgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a break leaves it on the first absent view; e.g. with
    // Log_in present but base_title_layout missing, the message names base_title_layout and
    // XmlTitleViewBinding.bind is never called.
    missingId: {
      id = R.id.Log_in;
      Button LogIn = ViewBindings.findChildViewById(rootView, id);
      if (LogIn == null) {
        break missingId;
      }

      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // Runs before the password and later lookups, so any exception it throws is seen before
      // those ids are checked.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      // A cast, not a lookup, so it never breaks out; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the title binding has been made.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register_phone;
      Button registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = ViewBindings.findChildViewById(rootView, id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      Button sendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCode == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again and passed as both
      // rootView and main.
      return new ActivityPwdForgetBinding((ConstraintLayout) rootView, LogIn,
          binding_baseTitleLayout, main, password, registerPhone, repassword, sendSmsCode, smsCode,
          username);
    }
    // Turns the stored id into its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
