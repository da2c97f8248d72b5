/*
 * Binds the dialog_phone layout to typed final fields: a LinearLayout root holding a confirm
 * Button, an EditText with id editTextInvitationCode and a headline TextView. inflate creates the
 * tree and delegates to bind. bind requires all three ids and otherwise throws, naming the first
 * missing one.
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

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Held by reference, so reading its text through this field gives the current contents, not a
   * value captured at bind time.
   */
  @NonNull
  public final EditText editTextInvitationCode;

  @NonNull
  public final TextView headline;

  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirm,
      @NonNull EditText editTextInvitationCode, @NonNull TextView headline) {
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
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the LinearLayout itself; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is buttonConfirm, editTextInvitationCode, then headline; a tree missing
      // several of them reports the earliest in this order.
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPhoneBinding((LinearLayout) rootView, buttonConfirm, editTextInvitationCode,
          headline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
