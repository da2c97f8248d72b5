/*
 * Binds the item_message_hb layout: a ConstraintLayout root, also exposed as clRedPacketProgress,
 * around a CircleProgressView, a countdown TextView and two ImageViews. bind resolves four
 * children by id and reuses the root for the fifth field, then the private constructor stores them
 * all. The inflate overloads inflate the layout before calling bind.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;
import com.eldalin.renren.utils.kt.ad.CircleProgressView;

public final class ItemMessageHbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CircleProgressView, so the view found by circle_progress must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView circleProgress;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout clRedPacketProgress;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView progressBackground;

  @NonNull
  public final ImageView redPacketIcon;

  private ItemMessageHbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleProgress,
      @NonNull ConstraintLayout clRedPacketProgress, @NonNull TextView countdownText,
      @NonNull ImageView progressBackground, @NonNull ImageView redPacketIcon) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.clRedPacketProgress = clRedPacketProgress;
    this.countdownText = countdownText;
    this.progressBackground = progressBackground;
    this.redPacketIcon = redPacketIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; when given, it sets the root's layout
    // params without attaching it, and addView below attaches it.
    View root = inflater.inflate(R.layout.item_message_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // Assigned after circle_progress is found, so a missing circle_progress is reported before a
      // wrong root type would surface as ClassCastException.
      ConstraintLayout clRedPacketProgress = (ConstraintLayout) rootView;

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.progress_background;
      ImageView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.red_packet_icon;
      ImageView redPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPacketIcon == null) {
        break missingId;
      }

      return new ItemMessageHbBinding((ConstraintLayout) rootView, circleProgress,
          clRedPacketProgress, countdownText, progressBackground, redPacketIcon);
    }
    // For example, if red_packet_icon is the only absent view, three lookups succeed and id is
    // R.id.red_packet_icon when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
