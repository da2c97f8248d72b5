/*
 * Turns an inflated activity_register layout into one object that exposes its form fields,
 * buttons, checkbox, ad container and title layout as final fields. The inflate overloads create
 * the view tree and pass its root to bind; bind can also be called directly on a tree that already
 * exists. bind checks the required children one id at a time, in a fixed order, and stops at the
 * first one that is absent by throwing with that view's resource name. The root must be a
 * ConstraintLayout: bind casts it twice, once as the root and once as the main field, so both
 * refer to the same object.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button LogIn;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText invitationCode;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView maincontent;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privacyPolicy;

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
   * Private, so every instance comes from bind and every field has already been checked as
   * non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button LogIn,
      @NonNull RelativeLayout bannerAdContainer, @NonNull XmlTitleViewBinding baseTitleLayout,
      @NonNull CheckBox checkbox, @NonNull EditText invitationCode, @NonNull ConstraintLayout main,
      @NonNull TextView maincontent, @NonNull EditText mobile, @NonNull EditText password,
      @NonNull TextView privacyPolicy, @NonNull Button registerPhone, @NonNull EditText repassword,
      @NonNull Button sendSmsCode, @NonNull EditText smsCode, @NonNull EditText username) {
    this.rootView = rootView;
    this.LogIn = LogIn;
    this.bannerAdContainer = bannerAdContainer;
    this.baseTitleLayout = baseTitleLayout;
    this.checkbox = checkbox;
    this.invitationCode = invitationCode;
    this.main = main;
    this.maincontent = maincontent;
    this.mobile = mobile;
    this.password = password;
    this.privacyPolicy = privacyPolicy;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach leaves the caller to place the root, as an activity does
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added below only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing; the first
      // absent one in this sequence wins.
      id = R.id.Log_in;
      Button LogIn = ViewBindings.findChildViewById(rootView, id);
      if (LogIn == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // The title child gets its own binding, and that nested bind can throw for the title
      // layout's inner views before the remaining ids here are checked.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      EditText invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so id is not updated here and this
      // step cannot end in the missing-view error; a root of another type fails here with a
      // ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maincontent;
      TextView maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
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

      // rootView is cast again for the private root field, so getRoot() and main return the same
      // instance.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, LogIn, bannerAdContainer,
          binding_baseTitleLayout, checkbox, invitationCode, main, maincontent, mobile, password,
          privacyPolicy, registerPhone, repassword, sendSmsCode, smsCode, username);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, if
    // sms_code is absent the message ends in id/sms_code. A NullPointerException is thrown rather
    // than a null binding, so the fields never need null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
