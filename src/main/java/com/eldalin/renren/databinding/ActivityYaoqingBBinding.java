/*
 * Binds the activity_yaoqing_b layout to typed fields. It follows the same scheme as
 * ActivityYaoqingABinding, plus the tv_jl_num and tv_jl_title text views. inflate inflates the
 * layout and passes its root to bind. bind uses the root itself as clContent and resolves the
 * remaining children by id in order. It throws with the first missing id's resource name, so a
 * returned binding never holds a null field.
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

public final class ActivityYaoqingBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by cast, not by id lookup, so it equals getRoot().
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
  public final TextView tvJlNum;

  @NonNull
  public final TextView tvJlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout yqmbg;

  /**
   * Private. Only bind constructs instances, after every view has been found.
   */
  private ActivityYaoqingBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView invitationName,
      @NonNull ImageView qrCodeImage, @NonNull Button saveImageButton,
      @NonNull Button saveImageButtonCode, @NonNull Button saveImageButtonLink,
      @NonNull TextView textQrCodeImage, @NonNull Toolbar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvJlNum, @NonNull TextView tvJlTitle, @NonNull TextView tvName,
      @NonNull LinearLayout yqmbg) {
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
    this.tvJlNum = tvJlNum;
    this.tvJlTitle = tvJlTitle;
    this.tvName = tvName;
    this.yqmbg = yqmbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYaoqingBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container and nothing is attached; the
    // caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaoqingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root for bind. With attach true it
    // would return the parent, and the lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_yaoqing_b, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYaoqingBBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves id set to
    // the missing view's id. The statements after the block run only on that failure path.
    missingId: {
      // The root is cast because findChildViewById searches only its descendants. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.invitation_name;
      // The generic return is cast on assignment. A wrong view type under a matching id throws
      // ClassCastException instead of reaching the missing-id error.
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_jl_num;
      // These two lookups sit between tv_code and tv_name. Their position decides which id is
      // reported when several are absent.
      TextView tvJlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJlNum == null) {
        break missingId;
      }

      id = R.id.tv_jl_title;
      TextView tvJlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJlTitle == null) {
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

      // Reached only after all lookups succeed. The root is passed both as rootView and as
      // clContent.
      return new ActivityYaoqingBBinding((ConstraintLayout) rootView, clContent, invitationName,
          qrCodeImage, saveImageButton, saveImageButtonCode, saveImageButtonLink, textQrCodeImage,
          toolbar, tvCode, tvJlNum, tvJlTitle, tvName, yqmbg);
    }
    // getResourceName gives the full package, type and entry form of the id. For example, a
    // missing tv_jl_num gives a message ending in id/tv_jl_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
