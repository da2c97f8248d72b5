/*
 * Binds the item_ann layout, a CardView root with two TextViews, id_num and userquestion. inflate
 * inflates the layout without attaching it, attaches it by hand when asked, and passes the root to
 * bind. bind uses the root itself as cardViewTitle and then requires both children in order,
 * throwing with the first missing id's resource name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * A view binding class for the layout file <code>item_ann.xml</code>.
 */
public final class ItemAnnBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as the root, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final CardView cardViewTitle;

  @NonNull
  public final TextView idNum;

  @NonNull
  public final TextView userquestion;

  private ItemAnnBinding(@NonNull CardView rootView, @NonNull CardView cardViewTitle,
      @NonNull TextView idNum, @NonNull TextView userquestion) {
    this.rootView = rootView;
    this.cardViewTitle = cardViewTitle;
    this.idNum = idNum;
    this.userquestion = userquestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets the parent supply layout params only. When attachToParent is true,
    // the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ann, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken by casting the root instead of by lookup, because findChildViewById searches only
      // beneath the root. A non-CardView root fails here with ClassCastException.
      CardView cardViewTitle = (CardView) rootView;

      id = R.id.id_num;
      TextView idNum = ViewBindings.findChildViewById(rootView, id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.userquestion;
      TextView userquestion = ViewBindings.findChildViewById(rootView, id);
      if (userquestion == null) {
        break missingId;
      }

      // Reached only after id_num and userquestion are both found; if both were absent, the
      // exception would name id_num, since it is checked first.
      return new ItemAnnBinding((CardView) rootView, cardViewTitle, idNum, userquestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
