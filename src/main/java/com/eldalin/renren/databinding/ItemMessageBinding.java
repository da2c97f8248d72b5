/*
 * Binds the item_message layout, a ConstraintLayout root that is also exposed as messageContainer,
 * to fourteen typed child references: text views, card views, image views, a nested
 * ConstraintLayout and a FrameLayout. Three names come in pairs, one plain and one with a My
 * suffix, and both members of each pair are required. The inflate overloads inflate the layout and
 * pass the result to bind. bind checks thirteen ids in a fixed order and stops at the first absent
 * one, so a layout lacking both user_icon and video_content reports only user_icon.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHb;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentTextViewMy;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final CardView cvImgMy;

  @NonNull
  public final TextView hb1;

  @NonNull
  public final TextView hb2;

  @NonNull
  public final ImageView hbIcon;

  /**
   * Same object as rootView; no id lookup is done for it, so it can never be the reported missing
   * view.
   */
  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final ImageView showVideo;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userIconMy;

  @NonNull
  public final FrameLayout videoContent;

  /**
   * Parameters follow the same order as bind's lookups; swapping two of the same type, such as two
   * of the TextViews or ImageViews, would still compile but store the wrong views in the fields.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHb,
      @NonNull TextView contentTextView, @NonNull TextView contentTextViewMy,
      @NonNull CardView cvImg, @NonNull CardView cvImgMy, @NonNull TextView hb1,
      @NonNull TextView hb2, @NonNull ImageView hbIcon,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView senderTextView,
      @NonNull ImageView showVideo, @NonNull ImageView userIcon, @NonNull ImageView userIconMy,
      @NonNull FrameLayout videoContent) {
    this.rootView = rootView;
    this.clHb = clHb;
    this.contentTextView = contentTextView;
    this.contentTextViewMy = contentTextViewMy;
    this.cvImg = cvImg;
    this.cvImgMy = cvImgMy;
    this.hb1 = hb1;
    this.hb2 = hb2;
    this.hbIcon = hbIcon;
    this.messageContainer = messageContainer;
    this.senderTextView = senderTextView;
    this.showVideo = showVideo;
    this.userIcon = userIcon;
    this.userIconMy = userIconMy;
    this.videoContent = videoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; with attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_hb;
      ConstraintLayout clHb = ViewBindings.findChildViewById(rootView, id);
      if (clHb == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView_my;
      TextView contentTextViewMy = ViewBindings.findChildViewById(rootView, id);
      if (contentTextViewMy == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.cv_img_my;
      CardView cvImgMy = ViewBindings.findChildViewById(rootView, id);
      if (cvImgMy == null) {
        break missingId;
      }

      id = R.id.hb_1;
      TextView hb1 = ViewBindings.findChildViewById(rootView, id);
      if (hb1 == null) {
        break missingId;
      }

      id = R.id.hb_2;
      TextView hb2 = ViewBindings.findChildViewById(rootView, id);
      if (hb2 == null) {
        break missingId;
      }

      id = R.id.hb_icon;
      ImageView hbIcon = ViewBindings.findChildViewById(rootView, id);
      if (hbIcon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it adds no missing-view case; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.senderTextView;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      id = R.id.show_video;
      ImageView showVideo = ViewBindings.findChildViewById(rootView, id);
      if (showVideo == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_my;
      ImageView userIconMy = ViewBindings.findChildViewById(rootView, id);
      if (userIconMy == null) {
        break missingId;
      }

      id = R.id.video_content;
      FrameLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast again for the rootView
      // field, which is the same object as messageContainer.
      return new ItemMessageBinding((ConstraintLayout) rootView, clHb, contentTextView,
          contentTextViewMy, cvImg, cvImgMy, hb1, hb2, hbIcon, messageContainer, senderTextView,
          showVideo, userIcon, userIconMy, videoContent);
    }
    // id still holds the lookup that broke out; for example, with show_video absent after the
    // first nine lookups succeeded, the message names show_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
