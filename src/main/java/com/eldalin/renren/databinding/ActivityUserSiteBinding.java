/*
 * Binds the views of the activity_user_site layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes only from inflate, which inflates the layout and
 * hands its root to bind, or from bind called on a root inflated elsewhere. bind resolves each
 * required child by id in a fixed order and wraps the included title view in XmlTitleViewBinding.
 * It throws on the first id it cannot find, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityUserSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XmlTitleViewBinding baseTitleLayout;

  @NonNull
  public final ConstraintLayout bindPhone;

  @NonNull
  public final ConstraintLayout checkUpdateIcon;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clQlhc;

  @NonNull
  public final ConstraintLayout contactUsIcon;

  @NonNull
  public final ConstraintLayout helpIcon;

  @NonNull
  public final ConstraintLayout helpUser;

  @NonNull
  public final LinearLayout logoutIcon;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout privacyPolicyIcon;

  @NonNull
  public final ConstraintLayout pwdUser;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvGsCon;

  @NonNull
  public final TextView tvGsConA;

  @NonNull
  public final ImageView tvHc;

  @NonNull
  public final ConstraintLayout txIcon;

  @NonNull
  public final ConstraintLayout userAgreementIcon;

  /**
   * Private, so instances come only from bind, which has already null-checked every view. The
   * constructor only stores the references.
   */
  private ActivityUserSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull XmlTitleViewBinding baseTitleLayout, @NonNull ConstraintLayout bindPhone,
      @NonNull ConstraintLayout checkUpdateIcon, @NonNull ConstraintLayout clDeleteAccount,
      @NonNull ConstraintLayout clQlhc, @NonNull ConstraintLayout contactUsIcon,
      @NonNull ConstraintLayout helpIcon, @NonNull ConstraintLayout helpUser,
      @NonNull LinearLayout logoutIcon, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout privacyPolicyIcon, @NonNull ConstraintLayout pwdUser,
      @NonNull TextView tvFileSize, @NonNull TextView tvGsCon, @NonNull TextView tvGsConA,
      @NonNull ImageView tvHc, @NonNull ConstraintLayout txIcon,
      @NonNull ConstraintLayout userAgreementIcon) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.bindPhone = bindPhone;
    this.checkUpdateIcon = checkUpdateIcon;
    this.clDeleteAccount = clDeleteAccount;
    this.clQlhc = clQlhc;
    this.contactUsIcon = contactUsIcon;
    this.helpIcon = helpIcon;
    this.helpUser = helpUser;
    this.logoutIcon = logoutIcon;
    this.main = main;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.pwdUser = pwdUser;
    this.tvFileSize = tvFileSize;
    this.tvGsCon = tvGsCon;
    this.tvGsConA = tvGsConA;
    this.tvHc = tvHc;
    this.txIcon = txIcon;
    this.userAgreementIcon = userAgreementIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached anywhere;
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand. Inflating with attach
    // true would return the parent instead of the layout root, and bind would then search the
    // wrong view. parent is still passed so that layout params for that container are generated.
    View root = inflater.inflate(R.layout.activity_user_site, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this labeled block
    // leaves id naming the missing view. The code after the block runs only on that path, because
    // full success returns from inside the block.
    missingId: {
      id = R.id.base_title_layout;
      View baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }
      // Reached only once the included view exists. XmlTitleViewBinding.bind then resolves the
      // title layout's own children.
      XmlTitleViewBinding binding_baseTitleLayout = XmlTitleViewBinding.bind(baseTitleLayout);

      id = R.id.bind_phone;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another type under this id throws ClassCastException instead of breaking out.
      ConstraintLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.check_update_icon;
      ConstraintLayout checkUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateIcon == null) {
        break missingId;
      }

      id = R.id.cl_delete_account;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cl_qlhc;
      ConstraintLayout clQlhc = ViewBindings.findChildViewById(rootView, id);
      if (clQlhc == null) {
        break missingId;
      }

      id = R.id.contact_us_icon;
      ConstraintLayout contactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ConstraintLayout helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_user;
      ConstraintLayout helpUser = ViewBindings.findChildViewById(rootView, id);
      if (helpUser == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      LinearLayout logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast and needs no
      // null check. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.privacy_policy_icon;
      ConstraintLayout privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.pwd_user;
      ConstraintLayout pwdUser = ViewBindings.findChildViewById(rootView, id);
      if (pwdUser == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_gs_con;
      TextView tvGsCon = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCon == null) {
        break missingId;
      }

      id = R.id.tv_gs_con_a;
      TextView tvGsConA = ViewBindings.findChildViewById(rootView, id);
      if (tvGsConA == null) {
        break missingId;
      }

      id = R.id.tv_hc;
      ImageView tvHc = ViewBindings.findChildViewById(rootView, id);
      if (tvHc == null) {
        break missingId;
      }

      id = R.id.tx_icon;
      ConstraintLayout txIcon = ViewBindings.findChildViewById(rootView, id);
      if (txIcon == null) {
        break missingId;
      }

      id = R.id.user_agreement_icon;
      ConstraintLayout userAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementIcon == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, once as rootView and once as main.
      return new ActivityUserSiteBinding((ConstraintLayout) rootView, binding_baseTitleLayout,
          bindPhone, checkUpdateIcon, clDeleteAccount, clQlhc, contactUsIcon, helpIcon, helpUser,
          logoutIcon, main, privacyPolicyIcon, pwdUser, tvFileSize, tvGsCon, tvGsConA, tvHc,
          txIcon, userAgreementIcon);
    }
    // Turns the numeric id into its full resource name. For example, a missing tv_file_size gives
    // a message ending in id/tv_file_size. Later lookups are never attempted, so only the first
    // missing view in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
