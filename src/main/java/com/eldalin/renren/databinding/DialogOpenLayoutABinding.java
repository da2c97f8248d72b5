/*
 * Binds the dialog_open_layout_a layout to nine typed fields under a ConstraintLayout root. The
 * fields are a btn_open TextView, a close ImageButton, two ImageViews, a FrameLayout sp_content
 * and several hint, title and jf-number TextViews. inflate builds the tree and hands it to bind,
 * which looks up every id in a fixed order and constructs the binding only when all nine are
 * present. Fields are public and final, so callers read the views directly but cannot replace them
 * after construction.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogOpenLayoutABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView despite the btn name; bind assigns the lookup result to a TextView, so
   * the layout element must be a TextView or a subclass such as Button, or a ClassCastException
   * results.
   */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJfNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userHint;

  @NonNull
  public final ImageView userIcon;

  /**
   * Private: the only caller is bind, after every view has been checked non-null.
   */
  private DialogOpenLayoutABinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpen,
      @NonNull ImageButton buttonClose, @NonNull ImageView imageViewBackground,
      @NonNull FrameLayout spContent, @NonNull TextView tvHint, @NonNull TextView tvJfNum,
      @NonNull TextView tvTitle, @NonNull TextView userHint, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.buttonClose = buttonClose;
    this.imageViewBackground = imageViewBackground;
    this.spContent = spContent;
    this.tvHint = tvHint;
    this.tvJfNum = tvJfNum;
    this.tvTitle = tvTitle;
    this.userHint = userHint;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root sits outside any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root; attaching, if
    // requested, happens just after.
    View root = inflater.inflate(R.layout.dialog_open_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLayoutABinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, from btn_open first to user_icon last; the first null leaves
      // the block, so later views are not searched.
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jf_num;
      TextView tvJfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJfNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_hint;
      TextView userHint = ViewBindings.findChildViewById(rootView, id);
      if (userHint == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Casts the root; a layout whose top element is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogOpenLayoutABinding((ConstraintLayout) rootView, btnOpen, buttonClose,
          imageViewBackground, spContent, tvHint, tvJfNum, tvTitle, userHint, userIcon);
    }
    // id here is the failing lookup; e.g. a tree lacking both tv_jf_num and user_icon yields a
    // message naming tv_jf_num, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
