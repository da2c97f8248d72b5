/*
 * Holds typed references to the views of activity_statistics_yq, whose root is a ScrollView.
 * inflate makes the tree without letting the inflater attach it, adds it to the parent on request,
 * and hands it to bind. bind walks the required ids in a fixed order, wraps one included layout in
 * its own nested binding, and returns an instance only when everything resolves. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Binding for R.layout.activity_statistics_yq (YqKtFragment, the invite tab); hbDialog is the included item_message_hb.
 */
public final class ActivityStatisticsYqBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, matching the cast performed in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView h22;

  @NonNull
  public final TextView h23;

  @NonNull
  public final TextView h31;

  /**
   * h311 to h314 are ImageViews among TextView siblings. Each lookup's declared type must agree
   * with the layout element.
   */
  @NonNull
  public final ImageView h311;

  @NonNull
  public final ImageView h312;

  @NonNull
  public final ImageView h313;

  @NonNull
  public final ImageView h314;

  @NonNull
  public final TextView h32;

  @NonNull
  public final TextView h321;

  /**
   * h3212 is a distinct id from h321 and h322 and is checked on its own between them.
   */
  @NonNull
  public final TextView h3212;

  @NonNull
  public final TextView h322;

  @NonNull
  public final TextView h323;

  @NonNull
  public final TextView h324;

  @NonNull
  public final TextView h41;

  @NonNull
  public final TextView h42;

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
  public final TextView h81;

  /**
   * A nested binding rather than a view: its own children are reached through its fields.
   */
  @NonNull
  public final ItemMessageHbBinding hbDialog;

  @NonNull
  public final TextView textViewAnnouncement;

  @NonNull
  public final TextView tvJr;

  @NonNull
  public final TextView tvJrHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userIcon;

  /**
   * Private; only bind creates instances, after every argument has been found.
   */
  private ActivityStatisticsYqBinding(@NonNull ScrollView rootView, @NonNull TextView h22,
      @NonNull TextView h23, @NonNull TextView h31, @NonNull ImageView h311,
      @NonNull ImageView h312, @NonNull ImageView h313, @NonNull ImageView h314,
      @NonNull TextView h32, @NonNull TextView h321, @NonNull TextView h3212,
      @NonNull TextView h322, @NonNull TextView h323, @NonNull TextView h324, @NonNull TextView h41,
      @NonNull TextView h42, @NonNull TextView h51, @NonNull TextView h52, @NonNull TextView h53,
      @NonNull TextView h61, @NonNull TextView h62, @NonNull TextView h63, @NonNull TextView h81,
      @NonNull ItemMessageHbBinding hbDialog, @NonNull TextView textViewAnnouncement,
      @NonNull TextView tvJr, @NonNull TextView tvJrHint, @NonNull TextView tvTitle,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.h22 = h22;
    this.h23 = h23;
    this.h31 = h31;
    this.h311 = h311;
    this.h312 = h312;
    this.h313 = h313;
    this.h314 = h314;
    this.h32 = h32;
    this.h321 = h321;
    this.h3212 = h3212;
    this.h322 = h322;
    this.h323 = h323;
    this.h324 = h324;
    this.h41 = h41;
    this.h42 = h42;
    this.h51 = h51;
    this.h52 = h52;
    this.h53 = h53;
    this.h61 = h61;
    this.h62 = h62;
    this.h63 = h63;
    this.h81 = h81;
    this.hbDialog = hbDialog;
    this.textViewAnnouncement = textViewAnnouncement;
    this.tvJr = tvJr;
    this.tvJrHint = tvJrHint;
    this.tvTitle = tvTitle;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsYqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsYqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params; false leaves attachment to the step
    // below.
    View root = inflater.inflate(R.layout.activity_statistics_yq, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsYqBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup. A break leaves that id in place for the error
    // message after the block.
    int id;
    missingId: {
      id = R.id.h22;
      // The generic lookup casts on assignment; a view of a different class throws
      // ClassCastException here.
      TextView h22 = ViewBindings.findChildViewById(rootView, id);
      if (h22 == null) {
        break missingId;
      }

      id = R.id.h23;
      TextView h23 = ViewBindings.findChildViewById(rootView, id);
      if (h23 == null) {
        break missingId;
      }

      id = R.id.h31;
      TextView h31 = ViewBindings.findChildViewById(rootView, id);
      if (h31 == null) {
        break missingId;
      }

      id = R.id.h311;
      ImageView h311 = ViewBindings.findChildViewById(rootView, id);
      if (h311 == null) {
        break missingId;
      }

      id = R.id.h312;
      ImageView h312 = ViewBindings.findChildViewById(rootView, id);
      if (h312 == null) {
        break missingId;
      }

      id = R.id.h313;
      ImageView h313 = ViewBindings.findChildViewById(rootView, id);
      if (h313 == null) {
        break missingId;
      }

      id = R.id.h314;
      ImageView h314 = ViewBindings.findChildViewById(rootView, id);
      if (h314 == null) {
        break missingId;
      }

      id = R.id.h32;
      TextView h32 = ViewBindings.findChildViewById(rootView, id);
      if (h32 == null) {
        break missingId;
      }

      id = R.id.h321;
      TextView h321 = ViewBindings.findChildViewById(rootView, id);
      if (h321 == null) {
        break missingId;
      }

      id = R.id.h3212;
      TextView h3212 = ViewBindings.findChildViewById(rootView, id);
      if (h3212 == null) {
        break missingId;
      }

      id = R.id.h322;
      TextView h322 = ViewBindings.findChildViewById(rootView, id);
      if (h322 == null) {
        break missingId;
      }

      id = R.id.h323;
      TextView h323 = ViewBindings.findChildViewById(rootView, id);
      if (h323 == null) {
        break missingId;
      }

      id = R.id.h324;
      TextView h324 = ViewBindings.findChildViewById(rootView, id);
      if (h324 == null) {
        break missingId;
      }

      id = R.id.h41;
      TextView h41 = ViewBindings.findChildViewById(rootView, id);
      if (h41 == null) {
        break missingId;
      }

      id = R.id.h42;
      TextView h42 = ViewBindings.findChildViewById(rootView, id);
      if (h42 == null) {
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

      id = R.id.h81;
      TextView h81 = ViewBindings.findChildViewById(rootView, id);
      if (h81 == null) {
        break missingId;
      }

      id = R.id.hb_dialog;
      // The include is fetched as a plain View, since only its root id is known at this level.
      View hbDialog = ViewBindings.findChildViewById(rootView, id);
      if (hbDialog == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and can throw for ids missing inside the
      // included layout, before the remaining outer ids are checked.
      ItemMessageHbBinding binding_hbDialog = ItemMessageHbBinding.bind(hbDialog);

      id = R.id.text_view_announcement;
      TextView textViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_jr;
      TextView tvJr = ViewBindings.findChildViewById(rootView, id);
      if (tvJr == null) {
        break missingId;
      }

      id = R.id.tv_jr_hint;
      TextView tvJrHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJrHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The last lookup; the message names user_icon only when every earlier id was present.
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups pass. A layout with another root
      // class throws ClassCastException here.
      return new ActivityStatisticsYqBinding((ScrollView) rootView, h22, h23, h31, h311, h312, h313,
          h314, h32, h321, h3212, h322, h323, h324, h41, h42, h51, h52, h53, h61, h62, h63, h81,
          binding_hbDialog, textViewAnnouncement, tvJr, tvJrHint, tvTitle, userIcon);
    }
    // For example, if both h41 and tv_title are missing, h41 is checked first and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
