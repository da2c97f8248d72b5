/*
 * Binds the fragement_short_play layout, rooted at a ConstraintLayout, to final fields for two
 * TextViews, two FrameLayouts and btnVideo, which is the root view itself. inflate creates the
 * tree without attaching it, attaches it when asked, and hands it to bind. bind casts the root,
 * then looks up four ids in order and throws a NullPointerException with the resource name of the
 * first absent one. bind can also be called directly on a tree inflated elsewhere.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class FragementShortPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not a separate child, so anything set on it,
   * such as a click listener, acts on the root.
   */
  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final TextView goldHint;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final FrameLayout spContent;

  @NonNull
  public final FrameLayout videoContent;

  private FragementShortPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnVideo, @NonNull TextView goldHint, @NonNull TextView refresh,
      @NonNull FrameLayout spContent, @NonNull FrameLayout videoContent) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
    this.goldHint = goldHint;
    this.refresh = refresh;
    this.spContent = spContent;
    this.videoContent = videoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragement_short_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementShortPlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This cast comes before any lookup and needs no id, so a root of the wrong type throws a
      // ClassCastException immediately instead of the missing-view exception.
      ConstraintLayout btnVideo = (ConstraintLayout) rootView;

      id = R.id.gold_hint;
      TextView goldHint = ViewBindings.findChildViewById(rootView, id);
      if (goldHint == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sp_content;
      FrameLayout spContent = ViewBindings.findChildViewById(rootView, id);
      if (spContent == null) {
        break missingId;
      }

      id = R.id.video_content;
      FrameLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      return new FragementShortPlayBinding((ConstraintLayout) rootView, btnVideo, goldHint, refresh,
          spContent, videoContent);
    }
    // Here id is always one of the four looked-up ids, because only a failed lookup breaks out of
    // the block; for example, a missing refresh view gives R.id.refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
