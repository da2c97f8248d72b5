/*
 * Binds the help_item layout, a CardView root with an id_num TextView, a red_dot view and a
 * userquestion TextView. inflate inflates the layout unattached, adds it to the parent if
 * requested, and calls bind. bind reuses the root as cardViewTitle, then looks up the three
 * children in order, throwing with the first missing id's name or returning the filled binding.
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
 * A view binding class for the layout file <code>help_item.xml</code>.
 */
public final class HelpItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as the root, exposed as a public field because the root field itself is
   * private.
   */
  @NonNull
  public final CardView cardViewTitle;

  @NonNull
  public final TextView idNum;

  /**
   * Typed only as View, so the layout may use any view class for red_dot.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView userquestion;

  private HelpItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewTitle,
      @NonNull TextView idNum, @NonNull View redDot, @NonNull TextView userquestion) {
    this.rootView = rootView;
    this.cardViewTitle = cardViewTitle;
    this.idNum = idNum;
    this.redDot = redDot;
    this.userquestion = userquestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Obtained by casting the root rather than by a lookup, since findChildViewById searches
      // beneath the root. The cast fails with ClassCastException before any lookup if the root is
      // not a CardView.
      CardView cardViewTitle = (CardView) rootView;

      id = R.id.id_num;
      TextView idNum = ViewBindings.findChildViewById(rootView, id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.userquestion;
      TextView userquestion = ViewBindings.findChildViewById(rootView, id);
      if (userquestion == null) {
        break missingId;
      }

      // All three lookups have passed here; for example, a missing userquestion would have broken
      // out with that id instead of reaching this point.
      return new HelpItemBinding((CardView) rootView, cardViewTitle, idNum, redDot, userquestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
