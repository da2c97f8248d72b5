/*
 * Binds the activity_yaoqing_a layout, whose root is a ConstraintLayout, to typed fields for a
 * toolbar, text views, a QR code ImageView, three buttons and a LinearLayout. inflate inflates the
 * layout and passes the root to bind. bind takes the root itself as clContent, then looks up each
 * child id in a fixed order. It throws on the first missing id, so a returned binding has every
 * field set.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityYaoqingABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView invitationName;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final Button saveImageButton;

  @NonNull
  public final Button saveImageButtonCode;

  @NonNull
  public final Button saveImageButtonLink;

  @NonNull
  public final TextView textQrCodeImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout yqmbg;

  /**
   * Private. bind is the only caller, and it passes views it has already null-checked.
   */
  private ActivityYaoqingABinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView invitationName,
      @NonNull ImageView qrCodeImage, @NonNull Button saveImageButton,
      @NonNull Button saveImageButtonCode, @NonNull Button saveImageButtonLink,
      @NonNull TextView textQrCodeImage, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull LinearLayout yqmbg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.invitationName = invitationName;
    this.qrCodeImage = qrCodeImage;
    this.saveImageButton = saveImageButton;
    this.saveImageButtonCode = saveImageButtonCode;
    this.saveImageButtonLink = saveImageButtonLink;
    this.textQrCodeImage = textQrCodeImage;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.yqmbg = yqmbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYaoqingABinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaoqingABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make inflate return the parent, and bind would search the
    // wrong tree. Attach is therefore always false here, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_yaoqing_a, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYaoqingABinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id naming the view that was
    // missing. Success returns from inside the block.
    missingId: {
      // findChildViewById searches only below the root, so the root is cast instead. A
      // non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.invitation_name;
      TextView invitationName = ViewBindings.findChildViewById(rootView, id);
      if (invitationName == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.save_image_button;
      // The generic result is cast to Button on assignment. A view of another type under this id
      // throws ClassCastException rather than breaking out.
      Button saveImageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveImageButton == null) {
        break missingId;
      }

      id = R.id.save_image_button_code;
      Button saveImageButtonCode = ViewBindings.findChildViewById(rootView, id);
      if (saveImageButtonCode == null) {
        break missingId;
      }

      id = R.id.save_image_button_link;
      Button saveImageButtonLink = ViewBindings.findChildViewById(rootView, id);
      if (saveImageButtonLink == null) {
        break missingId;
      }

      id = R.id.text_qr_code_image;
      TextView textQrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (textQrCodeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar. A framework android.widget.Toolbar under this id
      // would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.yqmbg;
      LinearLayout yqmbg = ViewBindings.findChildViewById(rootView, id);
      if (yqmbg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContent.
      return new ActivityYaoqingABinding((ConstraintLayout) rootView, clContent, invitationName,
          qrCodeImage, saveImageButton, saveImageButtonCode, saveImageButtonLink, textQrCodeImage,
          toolbar, tvCode, tvName, yqmbg);
    }
    // Reports only the first missing view in lookup order. For example, if invitation_name is
    // absent, no later id is checked and the message ends in id/invitation_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
