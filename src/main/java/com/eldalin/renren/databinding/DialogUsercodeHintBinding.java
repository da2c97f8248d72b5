/*
 * Inflates the dialog_usercode_hint layout and collects six required children: an EditText, an
 * ImageView, a LinearLayout, a FrameLayout and two TextViews. They are kept in final fields next
 * to the LinearLayout root. inflate always creates the tree unattached, adds it to parent only on
 * request, and then delegates to bind, which is also the entry point for an existing view tree. A
 * lookup that comes back null stops binding and raises a NullPointerException carrying that view's
 * resource name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogUsercodeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivSigninBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogUsercodeHintBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull ImageView ivSigninBg, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout spContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.content = content;
    this.ivSigninBg = ivSigninBg;
    this.llBottom = llBottom;
    this.spContent = spContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsercodeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsercodeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the new root gets layout parameters matching parent but is not
    // added yet. If attachToParent is true, parent must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.dialog_usercode_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsercodeHintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This is the first lookup; a null here leaves id equal to R.id.content, and the remaining
      // ids are never tried.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_signin_bg;
      ImageView ivSigninBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSigninBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached once all six lookups are non-null; the cast requires the layout's root to be
      // a LinearLayout.
      return new DialogUsercodeHintBinding((LinearLayout) rootView, content, ivSigninBg, llBottom,
          spContent, tvCancel, tvConfirm);
    }
    // Turns the int id into its resource name in the package:type/entry form. For example, when
    // only the last view is absent, the message ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
