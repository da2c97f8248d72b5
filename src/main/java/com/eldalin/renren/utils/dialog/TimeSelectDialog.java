/*
 * A month-picker dialog. The picker's listener stores the latest year and month, and the two
 * buttons pass the dialog back to the caller's listener, which reads the values through the
 * getters.
 */
package com.eldalin.renren.utils.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.eldalin.renren.databinding.DialogCyMineTimeSelectBinding;

import java.util.Locale;

import kotlin.Unit;

/**
 * A month picker. OK reports isLeft = true with the picked {@link #getYear()} and
 * {@link #getMonth()} ("MM"); cancel reports false.
 */
public class TimeSelectDialog extends Dialog {

    public interface OnButtonClicked {
        void onClicked(boolean isLeft, TimeSelectDialog dialog);
    }

    /**
     * year and month stay empty until the picker reports a date.
     */
    private String year = "";
    private String month = "";

    private TimeSelectDialog(Activity activity, OnButtonClicked listener) {
        super(activity);
        DialogCyMineTimeSelectBinding binding = DialogCyMineTimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.datePickerView.setListener(date -> {
            year = String.valueOf(date[0]);
            // Pads the month to two digits: 3 becomes "03".
            month = String.format(Locale.US, "%02d", date[1]);
            // The Kotlin listener expects a Unit result.
            return Unit.INSTANCE;
        });
        binding.tvTimeOk.setOnClickListener(v -> listener.onClicked(true, this));
        // Neither button dismisses the dialog; the listener must do so.
        binding.tvTimeCance.setOnClickListener(v -> listener.onClicked(false, this));
    }

    /** The three texts (start date and two more) are not used by the picker. */
    public static TimeSelectDialog show(Activity activity, String date, String start, String end, OnButtonClicked listener) {
        TimeSelectDialog dialog = new TimeSelectDialog(activity, listener);
        dialog.show();
        return dialog;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }
}
