/*
 * Holds typed references to the views of activity_statistics_sy: an inner constraint group, nine
 * text cells and one list. inflate builds the tree without automatic attachment, optionally adds
 * it to the parent, then calls bind. bind checks each id in turn and creates the instance only
 * when all ten are present, otherwise throwing with the first missing id's resource name.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Typed handles to the views of the activity_statistics_sy layout (daily earnings).
 */
public final class ActivityStatisticsSyBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clH4;

  @NonNull
  public final TextView h31;

  @NonNull
  public final TextView h41;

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
  public final RecyclerView rvContentList;

  /**
   * Private; bind is the only caller, after confirming each view exists.
   */
  private ActivityStatisticsSyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clH4, @NonNull TextView h31, @NonNull TextView h41, @NonNull TextView h51, @NonNull TextView h52, @NonNull TextView h53, @NonNull TextView h61, @NonNull TextView h62, @NonNull TextView h63, @NonNull RecyclerView rvContentList) {
    this.rootView = rootView;
    this.clH4 = clH4;
    this.h31 = h31;
    this.h41 = h41;
    this.h51 = h51;
    this.h52 = h52;
    this.h53 = h53;
    this.h61 = h61;
    this.h62 = h62;
    this.h63 = h63;
    this.rvContentList = rvContentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsSyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the decision is applied just below so bind
    // always sees the detached root first.
    View root = inflater.inflate(R.layout.activity_statistics_sy, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsSyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Leaving this block by break skips the return and falls through to the error path.
    missingId: {
      id = R.id.cl_h4;
      // The cast happens on assignment, so a view of the wrong class here throws
      // ClassCastException rather than the NullPointerException below.
      ConstraintLayout clH4 = ViewBindings.findChildViewById(rootView, id);
      if (clH4 == null) {
        break missingId;
      }

      id = R.id.h31;
      TextView h31 = ViewBindings.findChildViewById(rootView, id);
      if (h31 == null) {
        break missingId;
      }

      id = R.id.h41;
      TextView h41 = ViewBindings.findChildViewById(rootView, id);
      if (h41 == null) {
        break missingId;
      }

      id = R.id.h51;
      TextView h51 = ViewBindings.findChildViewById(rootView, id);
      if (h51 == null) {
        break missingId;
      }

      id = R.id.h52;
      TextView h52 = ViewBindings.findChildViewById(rootView, id);
      if (h52 == null) {
        break missingId;
      }

      id = R.id.h53;
      TextView h53 = ViewBindings.findChildViewById(rootView, id);
      if (h53 == null) {
        break missingId;
      }

      id = R.id.h61;
      TextView h61 = ViewBindings.findChildViewById(rootView, id);
      if (h61 == null) {
        break missingId;
      }

      id = R.id.h62;
      TextView h62 = ViewBindings.findChildViewById(rootView, id);
      if (h62 == null) {
        break missingId;
      }

      id = R.id.h63;
      TextView h63 = ViewBindings.findChildViewById(rootView, id);
      if (h63 == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      // The last id checked, so the message can name it only when every earlier view exists.
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another class.
      return new ActivityStatisticsSyBinding((ConstraintLayout) rootView, clH4, h31, h41, h51, h52, h53, h61, h62, h63, rvContentList);
    }
    // The id left in place by the break names the missing view. For example, a layout lacking h41
    // and h62 reports h41, since h41 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
