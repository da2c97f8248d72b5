/*
 * Binds the item_type_view layout, a LinearLayout root with two text views, to three public final
 * fields. inflate produces the view tree, and bind finds breadcrumb_separator1 and then type_item
 * by id. The root itself is stored as typeParent, so typeParent and getRoot() refer to the same
 * view. If either text view is missing, bind throws NullPointerException with that view's resource
 * name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breadcrumbSeparator1;

  @NonNull
  public final TextView typeItem;

  @NonNull
  public final LinearLayout typeParent;

  private ItemTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breadcrumbSeparator1, @NonNull TextView typeItem,
      @NonNull LinearLayout typeParent) {
    this.rootView = rootView;
    this.breadcrumbSeparator1 = breadcrumbSeparator1;
    this.typeItem = typeItem;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; the root joins it only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both text views are missing the error names breadcrumb_separator1.
      id = R.id.breadcrumb_separator1;
      TextView breadcrumbSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbSeparator1 == null) {
        break missingId;
      }

      id = R.id.type_item;
      TextView typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      // typeParent is the root itself, so it needs no lookup and no null check; the cast needs a
      // LinearLayout root.
      LinearLayout typeParent = (LinearLayout) rootView;

      return new ItemTypeViewBinding((LinearLayout) rootView, breadcrumbSeparator1, typeItem,
          typeParent);
    }
    // id still holds the lookup that failed, because each id is assigned before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
