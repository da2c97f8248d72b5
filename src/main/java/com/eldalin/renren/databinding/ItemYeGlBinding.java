/*
 * Binds the item_ye_gl layout, a CardView root containing a LinearLayout and six text views, to
 * seven public final fields. The inflate overloads create the view tree and defer to bind. bind
 * looks up each child by id in declaration order and returns a binding only when all seven exist.
 * At the first miss it throws NullPointerException with that view's resource name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemYeGlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView jfText;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  private ItemYeGlBinding(@NonNull CardView rootView, @NonNull TextView jfText,
      @NonNull LinearLayout llContainer, @NonNull TextView moneyText, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView tvLeftName, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.jfText = jfText;
    this.llContainer = llContainer;
    this.moneyText = moneyText;
    this.status = status;
    this.time = time;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYeGlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must supply layout parameters when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYeGlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; adding the view to it happens separately,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ye_gl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYeGlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Example: with money_text and time both absent, jf_text and ll_container are found, then the
    // break fires at money_text, so the message names it.
    missingId: {
      id = R.id.jf_text;
      TextView jfText = ViewBindings.findChildViewById(rootView, id);
      if (jfText == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // Success path; the cast needs the layout's root to be a CardView.
      return new ItemYeGlBinding((CardView) rootView, jfText, llContainer, moneyText, status, time,
          tvLeftName, tvRightName);
    }
    // id holds the failed lookup, since each id is stored before its search runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
