/*
 * Binds the 33 views of the fragment_home_qd layout to typed final fields under a
 * CoordinatorLayout root. The inflate overloads build the tree and pass its root to bind, which
 * can also be called directly on an existing tree. bind looks up every child by id in one fixed
 * order and constructs the binding only when all of them are found. The first missing view stops
 * the lookups and is reported by resource name through a NullPointerException, so no half-filled
 * binding is ever returned.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class FragmentHomeQdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CoordinatorLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is set once in the constructor and never reassigned. The NonNull
   * annotation holds because bind checks each view before construction.
   */
  @NonNull
  public final TextView adNum;

  @NonNull
  public final Button adTask1;

  @NonNull
  public final TextView adTotal;

  @NonNull
  public final CardView cvQdHint;

  @NonNull
  public final TextView epId;

  @NonNull
  public final ImageView ivJsdj;

  @NonNull
  public final ImageView ivKsp;

  @NonNull
  public final ImageView ivSpxty;

  @NonNull
  public final ImageView ivYqhy;

  /**
   * bind casts the found view to the declared class, ConstraintLayout, so the layout must use that
   * class or a subclass under ll_adtask_con.
   */
  @NonNull
  public final ConstraintLayout llAdtaskCon;

  @NonNull
  public final LinearLayout llDj;

  @NonNull
  public final LinearLayout llSpContent;

  @NonNull
  public final LinearLayout llYq;

  @NonNull
  public final RecyclerView mySigninView;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signin0Text;

  @NonNull
  public final Button signinAd;

  @NonNull
  public final Button signinDjx;

  @NonNull
  public final TextView textViewAnnouncement;

  @NonNull
  public final TextView tvAdtaskTitle;

  @NonNull
  public final TextView tvQdHint;

  @NonNull
  public final TextView tvQdHintA;

  @NonNull
  public final TextView tvQdHintB;

  @NonNull
  public final TextView tvRwA;

  @NonNull
  public final TextView tvRwB;

  @NonNull
  public final TextView tvRwC;

  @NonNull
  public final TextView tvRwTitle;

  @NonNull
  public final TextView tvYqName;

  @NonNull
  public final TextView userJfNum;

  @NonNull
  public final TextView version;

  @NonNull
  public final Button yqBut;

  /**
   * Private, so bind, after its null checks, is the only way to create an instance.
   */
  private FragmentHomeQdBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView adNum,
      @NonNull Button adTask1, @NonNull TextView adTotal, @NonNull CardView cvQdHint,
      @NonNull TextView epId, @NonNull ImageView ivJsdj, @NonNull ImageView ivKsp,
      @NonNull ImageView ivSpxty, @NonNull ImageView ivYqhy,
      @NonNull ConstraintLayout llAdtaskCon, @NonNull LinearLayout llDj,
      @NonNull LinearLayout llSpContent, @NonNull LinearLayout llYq,
      @NonNull RecyclerView mySigninView, @NonNull NestedScrollView nvContent,
      @NonNull ConstraintLayout secondSection, @NonNull TextView signBtn,
      @NonNull TextView signin0Text, @NonNull Button signinAd, @NonNull Button signinDjx,
      @NonNull TextView textViewAnnouncement, @NonNull TextView tvAdtaskTitle,
      @NonNull TextView tvQdHint, @NonNull TextView tvQdHintA, @NonNull TextView tvQdHintB,
      @NonNull TextView tvRwA, @NonNull TextView tvRwB, @NonNull TextView tvRwC,
      @NonNull TextView tvRwTitle, @NonNull TextView tvYqName, @NonNull TextView userJfNum,
      @NonNull TextView version, @NonNull Button yqBut) {
    this.rootView = rootView;
    this.adNum = adNum;
    this.adTask1 = adTask1;
    this.adTotal = adTotal;
    this.cvQdHint = cvQdHint;
    this.epId = epId;
    this.ivJsdj = ivJsdj;
    this.ivKsp = ivKsp;
    this.ivSpxty = ivSpxty;
    this.ivYqhy = ivYqhy;
    this.llAdtaskCon = llAdtaskCon;
    this.llDj = llDj;
    this.llSpContent = llSpContent;
    this.llYq = llYq;
    this.mySigninView = mySigninView;
    this.nvContent = nvContent;
    this.secondSection = secondSection;
    this.signBtn = signBtn;
    this.signin0Text = signin0Text;
    this.signinAd = signinAd;
    this.signinDjx = signinDjx;
    this.textViewAnnouncement = textViewAnnouncement;
    this.tvAdtaskTitle = tvAdtaskTitle;
    this.tvQdHint = tvQdHint;
    this.tvQdHintA = tvQdHintA;
    this.tvQdHintB = tvQdHintB;
    this.tvRwA = tvRwA;
    this.tvRwB = tvRwB;
    this.tvRwC = tvRwC;
    this.tvRwTitle = tvRwTitle;
    this.tvYqName = tvYqName;
    this.userJfNum = userJfNum;
    this.version = version;
    this.yqBut = yqBut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received and cast; it is not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentHomeQdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false whatever attachToParent says, so root is the layout's
    // own top view and bind sees it, not the parent. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home_qd, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeQdBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before every lookup, and the checks run top to bottom. For example, with
      // ad_total and yq_but both absent, the break happens at ad_total and that is the name
      // reported.
      id = R.id.ad_num;
      // findChildViewById is generic, and the declared local type drives an unchecked cast. A view
      // of another class under ad_num throws ClassCastException here instead of reaching the null
      // check.
      TextView adNum = ViewBindings.findChildViewById(rootView, id);
      if (adNum == null) {
        break missingId;
      }

      id = R.id.ad_task_1;
      Button adTask1 = ViewBindings.findChildViewById(rootView, id);
      if (adTask1 == null) {
        break missingId;
      }

      id = R.id.ad_total;
      TextView adTotal = ViewBindings.findChildViewById(rootView, id);
      if (adTotal == null) {
        break missingId;
      }

      id = R.id.cv_qd_hint;
      CardView cvQdHint = ViewBindings.findChildViewById(rootView, id);
      if (cvQdHint == null) {
        break missingId;
      }

      id = R.id.ep_id;
      TextView epId = ViewBindings.findChildViewById(rootView, id);
      if (epId == null) {
        break missingId;
      }

      id = R.id.iv_jsdj;
      ImageView ivJsdj = ViewBindings.findChildViewById(rootView, id);
      if (ivJsdj == null) {
        break missingId;
      }

      id = R.id.iv_ksp;
      ImageView ivKsp = ViewBindings.findChildViewById(rootView, id);
      if (ivKsp == null) {
        break missingId;
      }

      id = R.id.iv_spxty;
      ImageView ivSpxty = ViewBindings.findChildViewById(rootView, id);
      if (ivSpxty == null) {
        break missingId;
      }

      id = R.id.iv_yqhy;
      ImageView ivYqhy = ViewBindings.findChildViewById(rootView, id);
      if (ivYqhy == null) {
        break missingId;
      }

      id = R.id.ll_adtask_con;
      // Found as ConstraintLayout, so the view under ll_adtask_con must be that class or a
      // subclass for this assignment to succeed.
      ConstraintLayout llAdtaskCon = ViewBindings.findChildViewById(rootView, id);
      if (llAdtaskCon == null) {
        break missingId;
      }

      id = R.id.ll_dj;
      LinearLayout llDj = ViewBindings.findChildViewById(rootView, id);
      if (llDj == null) {
        break missingId;
      }

      id = R.id.ll_sp_content;
      LinearLayout llSpContent = ViewBindings.findChildViewById(rootView, id);
      if (llSpContent == null) {
        break missingId;
      }

      id = R.id.ll_yq;
      LinearLayout llYq = ViewBindings.findChildViewById(rootView, id);
      if (llYq == null) {
        break missingId;
      }

      id = R.id.my_signin_view;
      RecyclerView mySigninView = ViewBindings.findChildViewById(rootView, id);
      if (mySigninView == null) {
        break missingId;
      }

      id = R.id.nv_content;
      // Lookups cover every descendant of rootView, not only its direct children, because each
      // child's own subtree is searched. The root itself is never matched.
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.second_section;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.signin0_text;
      TextView signin0Text = ViewBindings.findChildViewById(rootView, id);
      if (signin0Text == null) {
        break missingId;
      }

      id = R.id.signin_ad;
      Button signinAd = ViewBindings.findChildViewById(rootView, id);
      if (signinAd == null) {
        break missingId;
      }

      id = R.id.signin_djx;
      Button signinDjx = ViewBindings.findChildViewById(rootView, id);
      if (signinDjx == null) {
        break missingId;
      }

      // As with every lookup, the layout's id must match this R constant exactly. A renamed id
      // shows up as the missing-view error rather than at compile time.
      id = R.id.textViewAnnouncement;
      TextView textViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_adtask_title;
      TextView tvAdtaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdtaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_qd_hint;
      TextView tvQdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQdHint == null) {
        break missingId;
      }

      id = R.id.tv_qd_hint_a;
      TextView tvQdHintA = ViewBindings.findChildViewById(rootView, id);
      if (tvQdHintA == null) {
        break missingId;
      }

      id = R.id.tv_qd_hint_b;
      TextView tvQdHintB = ViewBindings.findChildViewById(rootView, id);
      if (tvQdHintB == null) {
        break missingId;
      }

      id = R.id.tv_rw_a;
      TextView tvRwA = ViewBindings.findChildViewById(rootView, id);
      if (tvRwA == null) {
        break missingId;
      }

      id = R.id.tv_rw_b;
      TextView tvRwB = ViewBindings.findChildViewById(rootView, id);
      if (tvRwB == null) {
        break missingId;
      }

      id = R.id.tv_rw_c;
      TextView tvRwC = ViewBindings.findChildViewById(rootView, id);
      if (tvRwC == null) {
        break missingId;
      }

      id = R.id.tv_rw_title;
      TextView tvRwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRwTitle == null) {
        break missingId;
      }

      id = R.id.tv_yq_name;
      TextView tvYqName = ViewBindings.findChildViewById(rootView, id);
      if (tvYqName == null) {
        break missingId;
      }

      id = R.id.user_jf_num;
      TextView userJfNum = ViewBindings.findChildViewById(rootView, id);
      if (userJfNum == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yq_but;
      // This is the last check. Reaching the return below means all 33 views were found.
      Button yqBut = ViewBindings.findChildViewById(rootView, id);
      if (yqBut == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong class. A root of the wrong class would throw ClassCastException here.
      return new FragmentHomeQdBinding((CoordinatorLayout) rootView, adNum, adTask1, adTotal,
          cvQdHint, epId, ivJsdj, ivKsp, ivSpxty, ivYqhy, llAdtaskCon, llDj, llSpContent, llYq,
          mySigninView, nvContent, secondSection, signBtn, signin0Text, signinAd, signinDjx,
          textViewAnnouncement, tvAdtaskTitle, tvQdHint, tvQdHintA, tvQdHintB, tvRwA, tvRwB, tvRwC,
          tvRwTitle, tvYqName, userJfNum, version, yqBut);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
