/*
 * Holds typed references to the back icon, the text field and the button of the
 * xml_searcg_title_view layout, whose root must be a ConstraintLayout. Both inflate overloads end
 * in bind, which looks each child up by id under the root and builds the holder only when all
 * three are found. If any one is missing, bind throws a NullPointerException naming that view's
 * resource.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class XmlSearcgTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText titleBar;

  @NonNull
  public final TextView tvButton;

  private XmlSearcgTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull EditText titleBar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSearcgTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSearcgTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params apply without attaching,
    // then adds the view itself when asked; passing attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.xml_searcg_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSearcgTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this block reports exactly the view
    // that was absent.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EditText titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new XmlSearcgTitleViewBinding((ConstraintLayout) rootView, backIcon, titleBar,
          tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
