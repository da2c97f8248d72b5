/*
 * Binds the xml_title_view layout to typed fields so callers need no findViewById of their own.
 * The inflate overloads build the view tree, optionally add it to a parent, and hand the root to
 * bind. bind looks up four required children by id and stores them with the root. If any child is
 * absent, bind throws a NullPointerException naming that id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class XmlTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final TextView tvButton;

  private XmlTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView titleBar, @NonNull ConstraintLayout titleBarContainer,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.titleBarContainer = titleBarContainer;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned root is the inflated view
    // itself rather than the parent; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.xml_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new XmlTitleViewBinding((ConstraintLayout) rootView, backIcon, titleBar,
          titleBarContainer, tvButton);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
