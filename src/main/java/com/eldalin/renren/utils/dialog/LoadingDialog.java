/*
 * A dialog showing a loading layout over a transparent window.
 */
package com.eldalin.renren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.eldalin.renren.databinding.DialogLoadingLayoutBinding;

/** A spinner shown while a request is in flight; a tap outside does not close it. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(DialogLoadingLayoutBinding.inflate(getLayoutInflater()).getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Still cancelable by back press, because Dialog is cancelable by default and this
        // constructor does not change that.
        setCanceledOnTouchOutside(false);
    }
}
