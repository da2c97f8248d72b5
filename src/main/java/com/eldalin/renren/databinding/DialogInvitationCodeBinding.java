/*
 * Wraps the dialog_invitation_code layout: a Button, an EditText and a TextView headline under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind resolves the
 * ids buttonConfirm, editTextInvitationCode and headline in that order, throws a
 * NullPointerException naming the first absent one, and otherwise returns a binding with all three
 * set. The fields are final, so a binding always points into the single tree it was built from.
 */
package com.eldalin.renren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldalin.renren.R;

public final class DialogInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Typed as EditText, so callers can read the entered text directly without casting. The layout
   * must use an EditText-compatible view for this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText editTextInvitationCode;

  @NonNull
  public final TextView headline;

  private DialogInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull EditText editTextInvitationCode,
      @NonNull TextView headline) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTextInvitationCode = editTextInvitationCode;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root receives layout parameters
    // only when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the LinearLayout root is returned. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      // buttonConfirm is the first id checked, so its absence is reported even if the other two
      // views are missing as well.
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editTextInvitationCode;
      EditText editTextInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvitationCode == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // This cast runs only after all three children are found. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogInvitationCodeBinding((LinearLayout) rootView, buttonConfirm,
          editTextInvitationCode, headline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
