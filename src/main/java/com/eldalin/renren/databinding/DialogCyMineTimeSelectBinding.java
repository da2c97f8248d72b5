/*
 * Wraps the dialog_cy_mine_time_select layout: a DatePickerView from the top.leefeng.datepicker
 * library and two TextViews, tv_time_cance and tv_time_ok, under a ConstraintLayout root. The
 * inflate overloads create the tree and delegate to bind. bind checks the three ids in order,
 * names the first absent one in a NullPointerException, and otherwise returns the binding with
 * every field set.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

import top.leefeng.datepicker.DatePickerView;

public final class DialogCyMineTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final TextView tvTimeCance;

  @NonNull
  public final TextView tvTimeOk;

  private DialogCyMineTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull TextView tvTimeCance,
      @NonNull TextView tvTimeOk) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.tvTimeCance = tvTimeCance;
    this.tvTimeOk = tvTimeOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCyMineTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCyMineTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is this layout's view. When attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_cy_mine_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCyMineTimeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      // The date picker is checked first, so its absence is reported even when both TextViews are
      // missing too.
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.tv_time_cance;
      TextView tvTimeCance = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCance == null) {
        break missingId;
      }

      id = R.id.tv_time_ok;
      TextView tvTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOk == null) {
        break missingId;
      }

      // The root cast follows the three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogCyMineTimeSelectBinding((ConstraintLayout) rootView, datePickerView,
          tvTimeCance, tvTimeOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
