/*
 * Binds the item_td_nr layout to thirteen public final fields. The layout's ConstraintLayout root
 * holds a nested ConstraintLayout, a LinearLayout, an image view and ten text views. inflate
 * creates the view tree, and bind resolves every child by id in a fixed order. bind returns a
 * binding only when none is missing; otherwise it throws NullPointerException naming the first
 * absent id. The h5 and h6 views are looked up on their own, and bind does not check that they sit
 * inside cl_h2_5.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ItemTdNrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allJf;

  @NonNull
  public final ConstraintLayout clH25;

  @NonNull
  public final TextView h51;

  @NonNull
  public final TextView h52;

  @NonNull
  public final TextView h53;

  @NonNull
  public final TextView h61;

  @NonNull
  public final TextView h62;

  @NonNull
  public final TextView h63;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamTime;

  @NonNull
  public final TextView teamUserId;

  /**
   * Private: bind is the only caller, and it runs only after every one of the thirteen lookups has
   * returned a view.
   */
  private ItemTdNrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allJf,
      @NonNull ConstraintLayout clH25, @NonNull TextView h51, @NonNull TextView h52,
      @NonNull TextView h53, @NonNull TextView h61, @NonNull TextView h62, @NonNull TextView h63,
      @NonNull LinearLayout llContainer, @NonNull ImageView teamImg, @NonNull TextView teamName,
      @NonNull TextView teamTime, @NonNull TextView teamUserId) {
    this.rootView = rootView;
    this.allJf = allJf;
    this.clH25 = clH25;
    this.h51 = h51;
    this.h52 = h52;
    this.h53 = h53;
    this.h61 = h61;
    this.h62 = h62;
    this.h63 = h63;
    this.llContainer = llContainer;
    this.teamImg = teamImg;
    this.teamName = teamName;
    this.teamTime = teamTime;
    this.teamUserId = teamUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTdNrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so the caller must set
    // them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTdNrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters here; adding the view to it is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_td_nr, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers that attach must
    // pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTdNrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. Example: if h5_2 and team_name
    // are both absent, the break fires with id equal to R.id.h5_2. The remaining lookups are
    // skipped, and the message names h5_2 only.
    missingId: {
      id = R.id.all_jf;
      TextView allJf = ViewBindings.findChildViewById(rootView, id);
      if (allJf == null) {
        break missingId;
      }

      id = R.id.cl_h2_5;
      ConstraintLayout clH25 = ViewBindings.findChildViewById(rootView, id);
      if (clH25 == null) {
        break missingId;
      }

      id = R.id.h5_1;
      TextView h51 = ViewBindings.findChildViewById(rootView, id);
      if (h51 == null) {
        break missingId;
      }

      id = R.id.h5_2;
      TextView h52 = ViewBindings.findChildViewById(rootView, id);
      if (h52 == null) {
        break missingId;
      }

      id = R.id.h5_3;
      TextView h53 = ViewBindings.findChildViewById(rootView, id);
      if (h53 == null) {
        break missingId;
      }

      id = R.id.h6_1;
      TextView h61 = ViewBindings.findChildViewById(rootView, id);
      if (h61 == null) {
        break missingId;
      }

      id = R.id.h6_2;
      TextView h62 = ViewBindings.findChildViewById(rootView, id);
      if (h62 == null) {
        break missingId;
      }

      id = R.id.h6_3;
      TextView h63 = ViewBindings.findChildViewById(rootView, id);
      if (h63 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_time;
      TextView teamTime = ViewBindings.findChildViewById(rootView, id);
      if (teamTime == null) {
        break missingId;
      }

      id = R.id.team_user_id;
      TextView teamUserId = ViewBindings.findChildViewById(rootView, id);
      if (teamUserId == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the layout's root to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ItemTdNrBinding((ConstraintLayout) rootView, allJf, clH25, h51, h52, h53, h61, h62,
          h63, llContainer, teamImg, teamName, teamTime, teamUserId);
    }
    // id is the one set just before the failing lookup, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
