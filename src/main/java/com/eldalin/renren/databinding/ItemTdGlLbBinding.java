/*
 * Binds the item_td_gl_lb layout, a CardView root with four TextViews and one ImageView below it,
 * to public final fields. Views enter through inflate, which inflates the layout and calls bind,
 * or directly through bind. bind checks the five ids in turn and either builds the binding or
 * throws with the first id it could not find.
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

public final class ItemTdGlLbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from R.id.jf; money, puid, teamImg and teamUserId come from money, puid, team_img and
   * team_user_id.
   */
  @NonNull
  public final TextView jf;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView puid;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamUserId;

  private ItemTdGlLbBinding(@NonNull CardView rootView, @NonNull TextView jf,
      @NonNull TextView money, @NonNull TextView puid, @NonNull ImageView teamImg,
      @NonNull TextView teamUserId) {
    this.rootView = rootView;
    this.jf = jf;
    this.money = money;
    this.puid = puid;
    this.teamImg = teamImg;
    this.teamUserId = teamUserId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTdGlLbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTdGlLbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the explicit addView does,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_td_gl_lb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTdGlLbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.jf;
      TextView jf = ViewBindings.findChildViewById(rootView, id);
      if (jf == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.puid;
      TextView puid = ViewBindings.findChildViewById(rootView, id);
      if (puid == null) {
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

      // Reached only with all five views found; the CardView cast throws ClassCastException for
      // any other root type.
      return new ItemTdGlLbBinding((CardView) rootView, jf, money, puid, teamImg, teamUserId);
    }
    // If team_img is absent, jf, money and puid were found first, so id is R.id.team_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
