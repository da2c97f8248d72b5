/*
 * A reward dialog built from its own layout over a transparent window. A tap outside never closes
 * it, and whether back press closes it depends on cancelable. The caller attaches the confirm and
 * cancel actions.
 */
package com.eldalin.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.eldalin.renren.databinding.DialogJlLqBinding;

/**
 * The "points received" dialog after a rewarded ad. The first listener runs on its button, the
 * second when it is closed otherwise (back press), if it is cancelable.
 */
public class JfDialog extends Dialog {
    private final DialogJlLqBinding binding;

    private JfDialog(Activity activity, boolean cancelable) {
        super(activity);
        binding = DialogJlLqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public static JfDialog create(Activity activity, boolean cancelable) {
        return new JfDialog(activity, cancelable);
    }

    public void setClickListeners(Runnable onConfirm, Runnable onCancel) {
        // Clicking the button does not dismiss the dialog; onConfirm must do that if needed. Both
        // runnables must be non-null.
        binding.yesBtn.setOnClickListener(v -> onConfirm.run());
        // Runs only when the dialog is canceled, not when it is closed with dismiss().
        setOnCancelListener(d -> onCancel.run());
    }

    public void setListeners(Runnable onConfirm, Runnable onCancel) {
        // The same as setClickListeners; calling either one replaces the earlier listeners.
        setClickListeners(onConfirm, onCancel);
    }
}
