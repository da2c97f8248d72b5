/*
 * Wraps the item_td_gl_tx layout, a CardView holding five text views and one image view, in an
 * object whose public final fields point at those views. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks each child up by id, in a fixed order, and only
 * builds the object once all six are found; otherwise it throws at the first absent id.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemTdGlTxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView createtimeText;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamUserId;

  /**
   * Private, so the only instances are the ones bind creates after all six views have been found.
   */
  private ItemTdGlTxBinding(@NonNull CardView rootView, @NonNull TextView createtimeText,
      @NonNull TextView money, @NonNull TextView orderSn, @NonNull TextView statusText,
      @NonNull ImageView teamImg, @NonNull TextView teamUserId) {
    this.rootView = rootView;
    this.createtimeText = createtimeText;
    this.money = money;
    this.orderSn = orderSn;
    this.statusText = statusText;
    this.teamImg = teamImg;
    this.teamUserId = teamUserId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTdGlTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTdGlTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout parameters
    // suited to the parent without adding it yet; attaching happens explicitly below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.item_td_gl_tx, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTdGlTxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createtime_text;
      TextView createtimeText = ViewBindings.findChildViewById(rootView, id);
      if (createtimeText == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.order_sn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_user_id;
      TextView teamUserId = ViewBindings.findChildViewById(rootView, id);
      if (teamUserId == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ItemTdGlTxBinding((CardView) rootView, createtimeText, money, orderSn, statusText,
          teamImg, teamUserId);
    }
    // Reached only by a break, so id still holds the first lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
