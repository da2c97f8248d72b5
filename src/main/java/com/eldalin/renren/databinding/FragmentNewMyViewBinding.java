/*
 * Gives typed access to every view of one fixed layout, so callers reach them through fields
 * instead of repeated id lookups. The inflate overloads create the view tree from
 * R.layout.fragment_new_my_view and hand its root to bind. bind looks up each required child id in
 * a fixed order, then passes all of them to the private constructor, which stores them in final
 * fields. If any lookup finds nothing, bind throws at once and no instance exists, so every field
 * of a built object is non-null. No state is shared between instances, and nothing changes after
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

/**
 * Instances come only from bind, because the constructor is private, and each one holds a snapshot
 * of references into one view tree. Fields are final, so rebinding a fresh tree needs a new object
 * from bind or inflate.
 */
public final class FragmentNewMyViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot reach the root through a
     * field that could be confused with the child views below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five clFw fields are looked up one after another in bind, 0 through 4, and each must
     * exist in the layout or binding fails on the first one that is missing.
     */
    @NonNull
    public final ConstraintLayout clFw0;

    @NonNull
    public final ConstraintLayout clFw1;

    @NonNull
    public final ConstraintLayout clFw2;

    @NonNull
    public final ConstraintLayout clFw3;

    @NonNull
    public final ConstraintLayout clFw4;

    @NonNull
    public final ConstraintLayout clKf;

    @NonNull
    public final ConstraintLayout clQbCon;

    /**
     * Declared as CardView, so the layout element with this id must be a CardView or a subclass;
     * any other type makes bind fail with a ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final CardView cvQdHint;

    @NonNull
    public final ConstraintLayout fun4;

    @NonNull
    public final ImageView fun9;

    @NonNull
    public final ImageView funLt;

    @NonNull
    public final ImageView fvIv0;

    @NonNull
    public final ImageView fvIvA;

    @NonNull
    public final ImageView fvIvB;

    @NonNull
    public final ImageView fvIvC;

    @NonNull
    public final ImageView fvIvD;

    /**
     * Only the reference is stored; the binding attaches no adapter or layout manager, so whoever
     * uses this list has to supply both before it can show rows.
     */
    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ImageView ivG2222;

    @NonNull
    public final ImageView ivGd;

    @NonNull
    public final ImageView ivKf;

    @NonNull
    public final ConstraintLayout jfLog;

    @NonNull
    public final TextView jfLogText;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final ConstraintLayout llConA;

    @NonNull
    public final ConstraintLayout llConB;

    @NonNull
    public final LinearLayout llContainerA;

    @NonNull
    public final LinearLayout llVip;

    /**
     * Like historyList, this RecyclerView is bound with no adapter or layout manager set by this
     * class.
     */
    @NonNull
    public final RecyclerView mySigninView;

    /**
     * The Java type here must match the layout element, since the generic lookup result is cast on
     * assignment in bind.
     */
    @NonNull
    public final NestedScrollView nvContent;

    @NonNull
    public final ConstraintLayout secondSection;

    @NonNull
    public final TextView signBtn;

    @NonNull
    public final TextView textViewAnnouncement;

    @NonNull
    public final TextView tvFwHint;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHistoryXs;

    @NonNull
    public final TextView tvHyyqHint;

    @NonNull
    public final TextView tvJbHint;

    @NonNull
    public final TextView tvLsGd;

    @NonNull
    public final TextView tvQdHint;

    @NonNull
    public final TextView tvQdHintA;

    @NonNull
    public final TextView tvQdHintB;

    @NonNull
    public final TextView tvTqBtn;

    @NonNull
    public final TextView tvTxzl;

    @NonNull
    public final TextView tvWdHint;

    @NonNull
    public final TextView tvXjsy;

    @NonNull
    public final TextView tvYqHint;

    @NonNull
    public final TextView userDl;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView userJfNum;

    @NonNull
    public final TextView userJfTitle;

    @NonNull
    public final TextView userLevel;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPuid;

    @NonNull
    public final TextView userVip;

    @NonNull
    public final TextView xjText;

    /**
     * Only bind calls this, passing arguments in exactly this order. Many neighbouring parameters
     * share a type (ConstraintLayout, ImageView or TextView), so swapping two of them would still
     * compile and silently bind a field to the wrong view. Any new view has to be added in the
     * same position here, in the field list and in the call inside bind.
     */
    private FragmentNewMyViewBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clFw0, @NonNull final ConstraintLayout clFw1,
            @NonNull final ConstraintLayout clFw2, @NonNull final ConstraintLayout clFw3,
            @NonNull final ConstraintLayout clFw4, @NonNull final ConstraintLayout clKf,
            @NonNull final ConstraintLayout clQbCon, @NonNull final CardView cvQdHint,
            @NonNull final ConstraintLayout fun4, @NonNull final ImageView fun9,
            @NonNull final ImageView funLt, @NonNull final ImageView fvIv0,
            @NonNull final ImageView fvIvA, @NonNull final ImageView fvIvB,
            @NonNull final ImageView fvIvC, @NonNull final ImageView fvIvD,
            @NonNull final RecyclerView historyList, @NonNull final ImageView ivG2222,
            @NonNull final ImageView ivGd, @NonNull final ImageView ivKf,
            @NonNull final ConstraintLayout jfLog, @NonNull final TextView jfLogText,
            @NonNull final LinearLayout ll1, @NonNull final LinearLayout ll2,
            @NonNull final ConstraintLayout llConA, @NonNull final ConstraintLayout llConB,
            @NonNull final LinearLayout llContainerA, @NonNull final LinearLayout llVip,
            @NonNull final RecyclerView mySigninView, @NonNull final NestedScrollView nvContent,
            @NonNull final ConstraintLayout secondSection, @NonNull final TextView signBtn,
            @NonNull final TextView textViewAnnouncement, @NonNull final TextView tvFwHint,
            @NonNull final TextView tvHistory, @NonNull final TextView tvHistoryXs,
            @NonNull final TextView tvHyyqHint, @NonNull final TextView tvJbHint,
            @NonNull final TextView tvLsGd, @NonNull final TextView tvQdHint,
            @NonNull final TextView tvQdHintA, @NonNull final TextView tvQdHintB,
            @NonNull final TextView tvTqBtn, @NonNull final TextView tvTxzl,
            @NonNull final TextView tvWdHint, @NonNull final TextView tvXjsy,
            @NonNull final TextView tvYqHint, @NonNull final TextView userDl,
            @NonNull final ImageView userIcon, @NonNull final TextView userId,
            @NonNull final TextView userJfNum, @NonNull final TextView userJfTitle,
            @NonNull final TextView userLevel, @NonNull final TextView userName,
            @NonNull final TextView userPuid, @NonNull final TextView userVip,
            @NonNull final TextView xjText) {
        // Plain assignments with no checks; non-null holds only because bind has already rejected
        // every missing view before calling this.
        this.rootView = rootView;
        this.clFw0 = clFw0;
        this.clFw1 = clFw1;
        this.clFw2 = clFw2;
        this.clFw3 = clFw3;
        this.clFw4 = clFw4;
        this.clKf = clKf;
        this.clQbCon = clQbCon;
        this.cvQdHint = cvQdHint;
        this.fun4 = fun4;
        this.fun9 = fun9;
        this.funLt = funLt;
        this.fvIv0 = fvIv0;
        this.fvIvA = fvIvA;
        this.fvIvB = fvIvB;
        this.fvIvC = fvIvC;
        this.fvIvD = fvIvD;
        this.historyList = historyList;
        this.ivG2222 = ivG2222;
        this.ivGd = ivGd;
        this.ivKf = ivKf;
        this.jfLog = jfLog;
        this.jfLogText = jfLogText;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.llConA = llConA;
        this.llConB = llConB;
        this.llContainerA = llContainerA;
        this.llVip = llVip;
        this.mySigninView = mySigninView;
        this.nvContent = nvContent;
        this.secondSection = secondSection;
        this.signBtn = signBtn;
        this.textViewAnnouncement = textViewAnnouncement;
        this.tvFwHint = tvFwHint;
        this.tvHistory = tvHistory;
        this.tvHistoryXs = tvHistoryXs;
        this.tvHyyqHint = tvHyyqHint;
        this.tvJbHint = tvJbHint;
        this.tvLsGd = tvLsGd;
        this.tvQdHint = tvQdHint;
        this.tvQdHintA = tvQdHintA;
        this.tvQdHintB = tvQdHintB;
        this.tvTqBtn = tvTqBtn;
        this.tvTxzl = tvTxzl;
        this.tvWdHint = tvWdHint;
        this.tvXjsy = tvXjsy;
        this.tvYqHint = tvYqHint;
        this.userDl = userDl;
        this.userIcon = userIcon;
        this.userId = userId;
        this.userJfNum = userJfNum;
        this.userJfTitle = userJfTitle;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userPuid = userPuid;
        this.userVip = userVip;
        this.xjText = xjText;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, which holds because bind
     * casts the root to that type before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout params from and the
     * root's own layout_ attributes from the XML are ignored until the view is added somewhere.
     */
    @NonNull
    public static FragmentNewMyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, the root gets layout params that parent creates from the XML
     * attributes, whether or not it is attached here.
     */
    @NonNull
    public static FragmentNewMyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false even when attaching is wanted. With true, LayoutInflater
        // would return the parent instead of the inflated root, and bind needs the layout's own
        // root to find its children.
        View root = inflater.inflate(R.layout.fragment_new_my_view, parent, false);
        // A true attachToParent with a null parent fails on the addView call with a
        // NullPointerException, so callers that attach must pass a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so if a view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, not only one built by inflate, for example a
     * view already placed by a fragment. rootView must itself be a ConstraintLayout: the cast at
     * the end throws ClassCastException otherwise, though only after every child lookup has
     * succeeded.
     */
    @NonNull
    public static FragmentNewMyViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labelled block rather than a loop: each break leaves it and falls through to the throw
        // below, and the only way out that does not throw is the return at its end.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if cl_fw_0
            // is found but cl_fw_1 is not, the break happens with id equal to R.id.cl_fw_1, and
            // later ids are never checked.
            id = R.id.cl_fw_0;
            // findChildViewById searches beneath rootView. Its result is generic and is cast to
            // the declared local type, so a view of another class with this id throws
            // ClassCastException here.
            ConstraintLayout clFw0 = ViewBindings.findChildViewById(rootView, id);
            if (clFw0 == null) {
                break missingId;
            }

            id = R.id.cl_fw_1;
            ConstraintLayout clFw1 = ViewBindings.findChildViewById(rootView, id);
            if (clFw1 == null) {
                break missingId;
            }

            id = R.id.cl_fw_2;
            ConstraintLayout clFw2 = ViewBindings.findChildViewById(rootView, id);
            if (clFw2 == null) {
                break missingId;
            }

            id = R.id.cl_fw_3;
            ConstraintLayout clFw3 = ViewBindings.findChildViewById(rootView, id);
            if (clFw3 == null) {
                break missingId;
            }

            id = R.id.cl_fw_4;
            ConstraintLayout clFw4 = ViewBindings.findChildViewById(rootView, id);
            if (clFw4 == null) {
                break missingId;
            }

            id = R.id.cl_kf;
            ConstraintLayout clKf = ViewBindings.findChildViewById(rootView, id);
            if (clKf == null) {
                break missingId;
            }

            id = R.id.cl_qb_con;
            ConstraintLayout clQbCon = ViewBindings.findChildViewById(rootView, id);
            if (clQbCon == null) {
                break missingId;
            }

            // The one CardView lookup; a layout change of this element to another type makes bind
            // fail at this assignment.
            id = R.id.cv_qd_hint;
            CardView cvQdHint = ViewBindings.findChildViewById(rootView, id);
            if (cvQdHint == null) {
                break missingId;
            }

            id = R.id.fun4;
            ConstraintLayout fun4 = ViewBindings.findChildViewById(rootView, id);
            if (fun4 == null) {
                break missingId;
            }

            id = R.id.fun9;
            ImageView fun9 = ViewBindings.findChildViewById(rootView, id);
            if (fun9 == null) {
                break missingId;
            }

            id = R.id.fun_lt;
            ImageView funLt = ViewBindings.findChildViewById(rootView, id);
            if (funLt == null) {
                break missingId;
            }

            id = R.id.fv_iv_0;
            ImageView fvIv0 = ViewBindings.findChildViewById(rootView, id);
            if (fvIv0 == null) {
                break missingId;
            }

            id = R.id.fv_iv_a;
            ImageView fvIvA = ViewBindings.findChildViewById(rootView, id);
            if (fvIvA == null) {
                break missingId;
            }

            id = R.id.fv_iv_b;
            ImageView fvIvB = ViewBindings.findChildViewById(rootView, id);
            if (fvIvB == null) {
                break missingId;
            }

            id = R.id.fv_iv_c;
            ImageView fvIvC = ViewBindings.findChildViewById(rootView, id);
            if (fvIvC == null) {
                break missingId;
            }

            id = R.id.fv_iv_d;
            ImageView fvIvD = ViewBindings.findChildViewById(rootView, id);
            if (fvIvD == null) {
                break missingId;
            }

            // Looked up but not configured; setting it up is left to the code holding the binding.
            id = R.id.history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.iv_g2222;
            ImageView ivG2222 = ViewBindings.findChildViewById(rootView, id);
            if (ivG2222 == null) {
                break missingId;
            }

            id = R.id.iv_gd;
            ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
            if (ivGd == null) {
                break missingId;
            }

            id = R.id.iv_kf;
            ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
            if (ivKf == null) {
                break missingId;
            }

            id = R.id.jf_log;
            ConstraintLayout jfLog = ViewBindings.findChildViewById(rootView, id);
            if (jfLog == null) {
                break missingId;
            }

            id = R.id.jf_log_text;
            TextView jfLogText = ViewBindings.findChildViewById(rootView, id);
            if (jfLogText == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_con_a;
            ConstraintLayout llConA = ViewBindings.findChildViewById(rootView, id);
            if (llConA == null) {
                break missingId;
            }

            id = R.id.ll_con_b;
            ConstraintLayout llConB = ViewBindings.findChildViewById(rootView, id);
            if (llConB == null) {
                break missingId;
            }

            id = R.id.ll_container_a;
            LinearLayout llContainerA = ViewBindings.findChildViewById(rootView, id);
            if (llContainerA == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.my_signin_view;
            RecyclerView mySigninView = ViewBindings.findChildViewById(rootView, id);
            if (mySigninView == null) {
                break missingId;
            }

            // The scroll container is found like any other child; views nested inside it are still
            // reached by the lookups in this block, because the search is not limited to direct
            // children.
            id = R.id.nv_content;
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

            // This resource id is camelCase unlike the others, and the field keeps the same
            // spelling, so renaming it in the layout also renames the field and breaks callers.
            id = R.id.textViewAnnouncement;
            TextView textViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (textViewAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_fw_hint;
            TextView tvFwHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFwHint == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_history_xs;
            TextView tvHistoryXs = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryXs == null) {
                break missingId;
            }

            id = R.id.tv_hyyq_hint;
            TextView tvHyyqHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHyyqHint == null) {
                break missingId;
            }

            id = R.id.tv_jb_hint;
            TextView tvJbHint = ViewBindings.findChildViewById(rootView, id);
            if (tvJbHint == null) {
                break missingId;
            }

            id = R.id.tv_ls_gd;
            TextView tvLsGd = ViewBindings.findChildViewById(rootView, id);
            if (tvLsGd == null) {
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

            id = R.id.tv_tq_btn;
            TextView tvTqBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvTqBtn == null) {
                break missingId;
            }

            id = R.id.tv_txzl;
            TextView tvTxzl = ViewBindings.findChildViewById(rootView, id);
            if (tvTxzl == null) {
                break missingId;
            }

            id = R.id.tv_wd_hint;
            TextView tvWdHint = ViewBindings.findChildViewById(rootView, id);
            if (tvWdHint == null) {
                break missingId;
            }

            id = R.id.tv_xjsy;
            TextView tvXjsy = ViewBindings.findChildViewById(rootView, id);
            if (tvXjsy == null) {
                break missingId;
            }

            id = R.id.tv_yq_hint;
            TextView tvYqHint = ViewBindings.findChildViewById(rootView, id);
            if (tvYqHint == null) {
                break missingId;
            }

            id = R.id.user_dl;
            TextView userDl = ViewBindings.findChildViewById(rootView, id);
            if (userDl == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.user_jf_num;
            TextView userJfNum = ViewBindings.findChildViewById(rootView, id);
            if (userJfNum == null) {
                break missingId;
            }

            id = R.id.user_jf_title;
            TextView userJfTitle = ViewBindings.findChildViewById(rootView, id);
            if (userJfTitle == null) {
                break missingId;
            }

            id = R.id.user_level;
            TextView userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_puid;
            TextView userPuid = ViewBindings.findChildViewById(rootView, id);
            if (userPuid == null) {
                break missingId;
            }

            id = R.id.user_vip;
            TextView userVip = ViewBindings.findChildViewById(rootView, id);
            if (userVip == null) {
                break missingId;
            }

            // Last required lookup; reaching the line after it means every one of the 58 child
            // views was found.
            id = R.id.xj_text;
            TextView xjText = ViewBindings.findChildViewById(rootView, id);
            if (xjText == null) {
                break missingId;
            }

            // The cast of rootView happens only here, so a wrong root type shows up only after all
            // child lookups succeed. The argument order must match the constructor parameter list
            // one for one.
            return new FragmentNewMyViewBinding((ConstraintLayout) rootView, clFw0, clFw1, clFw2,
                    clFw3, clFw4, clKf, clQbCon, cvQdHint, fun4, fun9, funLt, fvIv0, fvIvA, fvIvB,
                    fvIvC, fvIvD, historyList, ivG2222, ivGd, ivKf, jfLog, jfLogText, ll1, ll2,
                    llConA, llConB, llContainerA, llVip, mySigninView, nvContent, secondSection,
                    signBtn, textViewAnnouncement, tvFwHint, tvHistory, tvHistoryXs, tvHyyqHint,
                    tvJbHint, tvLsGd, tvQdHint, tvQdHintA, tvQdHintB, tvTqBtn, tvTxzl, tvWdHint,
                    tvXjsy, tvYqHint, userDl, userIcon, userId, userJfNum, userJfTitle, userLevel,
                    userName, userPuid, userVip, xjText);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // returns the full name in package:type/entry form, which points a developer at the exact
        // layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message ends with
        // that full resource name; for a missing tv_history, the message ends with the layout's
        // package followed by id/tv_history.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
