/*
 * Binds the views of the fragment_drama_home_a layout to typed final fields so callers can use
 * them without lookups of their own. Either inflate overload builds the view tree and passes its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It finds each
 * required child by id, checks it for null, and only then runs the private constructor. A missing
 * child stops the binding with a NullPointerException that names that id, so a constructed
 * instance holds every view.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;
import com.eldalin.renren.utils.kt.CustomViewPager;

public final class FragmentDramaHomeABinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as
   * episodeParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEspSear;

  @NonNull
  public final ImageView btnFavor;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final EditText btnSearchEsp;

  /**
   * This is not a separate child: bind assigns the root view itself here, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout episodeParent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout searchTz;

  @NonNull
  public final RecyclerView spTypeView;

  @NonNull
  public final TextView tvEspMovie;

  @NonNull
  public final TextView tvEspNovel;

  @NonNull
  public final TextView tvEspRecommend;

  @NonNull
  public final TextView tvEspShort;

  @NonNull
  public final TextView tvEspTv;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, after every looked-up argument has passed its null check, which is what
   * backs the NonNull annotations on the fields.
   */
  private FragmentDramaHomeABinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEspSear,
      @NonNull ImageView btnFavor, @NonNull ImageView btnScan, @NonNull EditText btnSearchEsp,
      @NonNull LinearLayout episodeParent, @NonNull ImageView ivLogo, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout searchTz, @NonNull RecyclerView spTypeView,
      @NonNull TextView tvEspMovie, @NonNull TextView tvEspNovel, @NonNull TextView tvEspRecommend,
      @NonNull TextView tvEspShort, @NonNull TextView tvEspTv, @NonNull TextView userLevel,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnEspSear = btnEspSear;
    this.btnFavor = btnFavor;
    this.btnScan = btnScan;
    this.btnSearchEsp = btnSearchEsp;
    this.episodeParent = episodeParent;
    this.ivLogo = ivLogo;
    this.ivTopBg = ivTopBg;
    this.llBtn = llBtn;
    this.searchTz = searchTz;
    this.spTypeView = spTypeView;
    this.tvEspMovie = tvEspMovie;
    this.tvEspNovel = tvEspNovel;
    this.tvEspRecommend = tvEspRecommend;
    this.tvEspShort = tvEspShort;
    this.tvEspTv = tvEspTv;
    this.userLevel = userLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when attachToParent is true, so root is
    // the layout's own top view rather than parent. It is then added by hand below. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_drama_home_a, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaHomeABinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this fixed order. For example, with both btn_favor and iv_logo absent, the error names
    // btn_favor.
    missingId: {
      id = R.id.btn_esp_sear;
      // findChildViewById is generic, and the local's declared type sets the cast. A view of
      // another class under this id fails here with ClassCastException rather than reaching the
      // null check.
      ImageView btnEspSear = ViewBindings.findChildViewById(rootView, id);
      if (btnEspSear == null) {
        break missingId;
      }

      id = R.id.btn_favor;
      ImageView btnFavor = ViewBindings.findChildViewById(rootView, id);
      if (btnFavor == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_search_esp;
      EditText btnSearchEsp = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchEsp == null) {
        break missingId;
      }

      // The root is cast, not looked up, so there is no null check. A root that is not a
      // LinearLayout throws ClassCastException here, after the four lookups above have succeeded.
      LinearLayout episodeParent = (LinearLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.search_tz;
      LinearLayout searchTz = ViewBindings.findChildViewById(rootView, id);
      if (searchTz == null) {
        break missingId;
      }

      id = R.id.sp_type_view;
      RecyclerView spTypeView = ViewBindings.findChildViewById(rootView, id);
      if (spTypeView == null) {
        break missingId;
      }

      id = R.id.tv_esp_movie;
      TextView tvEspMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvEspMovie == null) {
        break missingId;
      }

      id = R.id.tv_esp_novel;
      TextView tvEspNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvEspNovel == null) {
        break missingId;
      }

      id = R.id.tv_esp_recommend;
      TextView tvEspRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvEspRecommend == null) {
        break missingId;
      }

      id = R.id.tv_esp_short;
      TextView tvEspShort = ViewBindings.findChildViewById(rootView, id);
      if (tvEspShort == null) {
        break missingId;
      }

      id = R.id.tv_esp_tv;
      TextView tvEspTv = ViewBindings.findChildViewById(rootView, id);
      if (tvEspTv == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDramaHomeABinding((LinearLayout) rootView, btnEspSear, btnFavor, btnScan,
          btnSearchEsp, episodeParent, ivLogo, ivTopBg, llBtn, searchTz, spTypeView, tvEspMovie,
          tvEspNovel, tvEspRecommend, tvEspShort, tvEspTv, userLevel, viewPager);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
