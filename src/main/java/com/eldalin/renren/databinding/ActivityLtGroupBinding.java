/*
 * Binds the inflated R.layout.activity_lt_group tree to typed fields, one per required child, with
 * one child wrapped in its own nested ItemMessageHbBinding instead of being exposed as a plain
 * view. inflate creates the tree and defers to bind. bind checks each id in turn and either
 * returns an instance whose fields are all non-null or throws naming the first id it could not
 * find.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class ActivityLtGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseTitleLayout;

  @NonNull
  public final ConstraintLayout clContentMsg;

  @NonNull
  public final TextView gotoTq;

  /**
   * Holds a binding for that child, not the view itself; its contents come from
   * ItemMessageHbBinding.bind.
   */
  @NonNull
  public final ItemMessageHbBinding hbDialog;

  @NonNull
  public final TextView jfHint;

  @NonNull
  public final Button jfHintA;

  @NonNull
  public final Button jfHintB;

  @NonNull
  public final EditText msgContent;

  @NonNull
  public final TextView msgPost;

  @NonNull
  public final TextView newMessagePrompt;

  @NonNull
  public final RecyclerView nvContent;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final TextView tvJf;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded.
   */
  private ActivityLtGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseTitleLayout, @NonNull ConstraintLayout clContentMsg,
      @NonNull TextView gotoTq, @NonNull ItemMessageHbBinding hbDialog, @NonNull TextView jfHint,
      @NonNull Button jfHintA, @NonNull Button jfHintB, @NonNull EditText msgContent,
      @NonNull TextView msgPost, @NonNull TextView newMessagePrompt, @NonNull RecyclerView nvContent,
      @NonNull TextView titleBar, @NonNull ConstraintLayout titleBarContainer,
      @NonNull TextView tvJf) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.clContentMsg = clContentMsg;
    this.gotoTq = gotoTq;
    this.hbDialog = hbDialog;
    this.jfHint = jfHint;
    this.jfHintA = jfHintA;
    this.jfHintB = jfHintB;
    this.msgContent = msgContent;
    this.msgPost = msgPost;
    this.newMessagePrompt = newMessagePrompt;
    this.nvContent = nvContent;
    this.titleBar = titleBar;
    this.titleBarContainer = titleBarContainer;
    this.tvJf = tvJf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLtGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLtGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_lt_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLtGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the first missing id in place; e.g.
    // if base_title_layout, cl_content_msg and goto_tq exist but hb_dialog does not, the exception
    // names hb_dialog and the remaining ten ids are never checked.
    missingId: {
      id = R.id.base_title_layout;
      ConstraintLayout baseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_msg;
      ConstraintLayout clContentMsg = ViewBindings.findChildViewById(rootView, id);
      if (clContentMsg == null) {
        break missingId;
      }

      id = R.id.goto_tq;
      TextView gotoTq = ViewBindings.findChildViewById(rootView, id);
      if (gotoTq == null) {
        break missingId;
      }

      id = R.id.hb_dialog;
      // Looked up as a plain View, since only the nested binding works with its contents.
      View hbDialog = ViewBindings.findChildViewById(rootView, id);
      if (hbDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces before jf_hint
      // and later ids are checked.
      ItemMessageHbBinding binding_hbDialog = ItemMessageHbBinding.bind(hbDialog);

      id = R.id.jf_hint;
      TextView jfHint = ViewBindings.findChildViewById(rootView, id);
      if (jfHint == null) {
        break missingId;
      }

      id = R.id.jf_hint_a;
      Button jfHintA = ViewBindings.findChildViewById(rootView, id);
      if (jfHintA == null) {
        break missingId;
      }

      id = R.id.jf_hint_b;
      Button jfHintB = ViewBindings.findChildViewById(rootView, id);
      if (jfHintB == null) {
        break missingId;
      }

      id = R.id.msg_content;
      EditText msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_post;
      TextView msgPost = ViewBindings.findChildViewById(rootView, id);
      if (msgPost == null) {
        break missingId;
      }

      id = R.id.newMessagePrompt;
      TextView newMessagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (newMessagePrompt == null) {
        break missingId;
      }

      id = R.id.nv_content;
      RecyclerView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityLtGroupBinding((ConstraintLayout) rootView, baseTitleLayout,
          clContentMsg, gotoTq, binding_hbDialog, jfHint, jfHintA, jfHintB, msgContent, msgPost,
          newMessagePrompt, nvContent, titleBar, titleBarContainer, tvJf);
    }
    // Converts the stored id into its resource name for the message; the failure is raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
