/*
 * Binds pop_kefu_msg, a LinearLayout with cancel, confirm and message TextViews plus one image
 * view. inflate turns the layout into views, and bind looks up the four children in that order. It
 * throws a NullPointerException with the resource name of the first one it cannot find. On success
 * the views sit in final fields alongside the root returned by getRoot.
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
 * Binding for R.layout.pop_kefu_msg (CommonKeFuPop); webView is an ImageView, the image loader fills it.
 */
public final class PopKefuMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * bind looks this up under R.id.webView and assigns it as an ImageView, so a different view type
   * at that id fails there.
   */
  @NonNull
  public final ImageView webView;

  private PopKefuMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull ImageView webView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKefuMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; attach later by adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKefuMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_kefu_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKefuMsgBinding bind(@NonNull View rootView) {
    // The last id tried before a break, and so the one named in the error.
    int id;
    missingId: {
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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Looked up last, so it is only reached when the three TextViews are all present.
      id = R.id.webView;
      ImageView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopKefuMsgBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvMsg, webView);
    }
    // With all three TextViews found but no webView child, the message ends
    // "com.eldalin.renren:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
