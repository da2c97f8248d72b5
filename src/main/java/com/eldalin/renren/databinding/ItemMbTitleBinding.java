/*
 * Binds the item_mb_title layout, whose LinearLayout root is also exposed as typeId, together with
 * one TextView inside it. bind returns the root twice, through getRoot() and as typeId, and
 * requires only type_text to be found.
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

public final class ItemMbTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through typeId apply to the root.
   */
  @NonNull
  public final LinearLayout typeId;

  @NonNull
  public final TextView typeText;

  private ItemMbTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout typeId,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.typeId = typeId;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMbTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mb_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbTitleBinding bind(@NonNull View rootView) {
    // The root view itself is the type_id layout.
    LinearLayout typeId = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.type_text;
      // findChildViewById searches the root's children, not the root itself, which is why typeId
      // above comes from a cast instead of a lookup.
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemMbTitleBinding((LinearLayout) rootView, typeId, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
