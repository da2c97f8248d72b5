/*
 * Gives typed access to a Button, a TextView and a WebView inside the dialog_announcement_layout
 * tree, whose root is a RelativeLayout. The inflate overloads create the tree and delegate to
 * bind. bind resolves the three ids in a fixed order, stops at the first absent one, and otherwise
 * returns a binding holding all three views.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogAnnouncementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button annBtn;

  @NonNull
  public final TextView notifytext;

  @NonNull
  public final WebView webView;

  private DialogAnnouncementLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button annBtn,
      @NonNull TextView notifytext, @NonNull WebView webView) {
    this.rootView = rootView;
    this.annBtn = annBtn;
    this.notifytext = notifytext;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation is detached and addView runs separately, the layout's own root is returned
    // whichever way attachToParent is set, while a given parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_announcement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ann_btn;
      Button annBtn = ViewBindings.findChildViewById(rootView, id);
      // The lookup order ann_btn, notifytext, webView decides which id is reported when several
      // are absent; only the first one reached is named in the exception.
      if (annBtn == null) {
        break missingId;
      }

      id = R.id.notifytext;
      TextView notifytext = ViewBindings.findChildViewById(rootView, id);
      if (notifytext == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast is reached only after all three children resolve, so a root of another type
      // throws ClassCastException here.
      return new DialogAnnouncementLayoutBinding((RelativeLayout) rootView, annBtn, notifytext,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
