/*
 * Wraps the inflated login layout in one object whose public fields hold typed references to its
 * required child views, so callers never look them up by id. Both inflate overloads build the view
 * tree from R.layout.activity_login_yx and then pass its root to bind. bind is also the entry
 * point when the tree already exists. It resolves every id in a fixed order and either returns a
 * fully populated instance or throws, so an instance never holds a null field.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityLoginYxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView forgetPasswrod;

  @NonNull
  public final TextView huaweiWechatTip;

  @NonNull
  public final LinearLayout llLoginCon;

  @NonNull
  public final LinearLayout llPhoneView;

  @NonNull
  public final LinearLayout llPwdView;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final Button login;

  @NonNull
  public final Button loginDevices;

  @NonNull
  public final TextView maincontent;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView puidCode;

  @NonNull
  public final TextView regIn;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final EditText username;

  @NonNull
  public final Button weixinlogin;

  /**
   * Private so that only bind can create an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ActivityLoginYxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAdContainer, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout container, @NonNull TextView forgetPasswrod,
      @NonNull TextView huaweiWechatTip, @NonNull LinearLayout llLoginCon,
      @NonNull LinearLayout llPhoneView, @NonNull LinearLayout llPwdView,
      @NonNull LinearLayout llZc, @NonNull Button login, @NonNull Button loginDevices,
      @NonNull TextView maincontent, @NonNull TextView myTextView, @NonNull EditText password,
      @NonNull TextView privacyPolicy, @NonNull TextView puidCode, @NonNull TextView regIn,
      @NonNull TextView tvLoginType, @NonNull EditText username, @NonNull Button weixinlogin) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.checkbox = checkbox;
    this.container = container;
    this.forgetPasswrod = forgetPasswrod;
    this.huaweiWechatTip = huaweiWechatTip;
    this.llLoginCon = llLoginCon;
    this.llPhoneView = llPhoneView;
    this.llPwdView = llPwdView;
    this.llZc = llZc;
    this.login = login;
    this.loginDevices = loginDevices;
    this.maincontent = maincontent;
    this.myTextView = myTextView;
    this.password = password;
    this.privacyPolicy = privacyPolicy;
    this.puidCode = puidCode;
    this.regIn = regIn;
    this.tvLoginType = tvLoginType;
    this.username = username;
    this.weixinlogin = weixinlogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginYxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the caller must add the returned root to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true returns the
    // parent rather than the layout root; parent is still passed so the root gets layout params
    // that fit it.
    View root = inflater.inflate(R.layout.activity_login_yx, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginYxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id holding
    // the first missing view; e.g. if banner_ad_container and checkbox are found but
    // forget_passwrod is absent, id is R.id.forget_passwrod and no later id is looked up.
    missingId: {
      id = R.id.banner_ad_container;
      // findChildViewById returns a type inferred from the variable, so a view with this id but a
      // different class fails with ClassCastException here rather than with a missing-view error.
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step can never break out; it throws ClassCastException if
      // the root is not a ConstraintLayout, after the first two lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.forget_passwrod;
      TextView forgetPasswrod = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswrod == null) {
        break missingId;
      }

      id = R.id.huawei_wechat_tip;
      TextView huaweiWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (huaweiWechatTip == null) {
        break missingId;
      }

      id = R.id.ll_login_con;
      LinearLayout llLoginCon = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCon == null) {
        break missingId;
      }

      id = R.id.ll_phone_view;
      LinearLayout llPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneView == null) {
        break missingId;
      }

      id = R.id.ll_pwd_view;
      LinearLayout llPwdView = ViewBindings.findChildViewById(rootView, id);
      if (llPwdView == null) {
        break missingId;
      }

      id = R.id.ll_zc;
      LinearLayout llZc = ViewBindings.findChildViewById(rootView, id);
      if (llZc == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_devices;
      Button loginDevices = ViewBindings.findChildViewById(rootView, id);
      if (loginDevices == null) {
        break missingId;
      }

      id = R.id.maincontent;
      TextView maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.myTextView;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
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

      id = R.id.puid_code;
      TextView puidCode = ViewBindings.findChildViewById(rootView, id);
      if (puidCode == null) {
        break missingId;
      }

      id = R.id.reg_in;
      TextView regIn = ViewBindings.findChildViewById(rootView, id);
      if (regIn == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.weixinlogin;
      Button weixinlogin = ViewBindings.findChildViewById(rootView, id);
      if (weixinlogin == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast again and passed as
      // both rootView and container.
      return new ActivityLoginYxBinding((ConstraintLayout) rootView, bannerAdContainer, checkbox,
          container, forgetPasswrod, huaweiWechatTip, llLoginCon, llPhoneView, llPwdView, llZc,
          login, loginDevices, maincontent, myTextView, password, privacyPolicy, puidCode, regIn,
          tvLoginType, username, weixinlogin);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it can
    // itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch it must expect
    // that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
