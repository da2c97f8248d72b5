// Stand-in for DatePickerView's top.leefeng.datepicker.DatePickerView (library not served by any
// Maven registry): year, month and day wheels; listener gets {year, month, day} on each change.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows year (1970 to now), month and day wheels; each change caps the day wheel at that month's
 * length and passes {year, month, day} to the listener, which setListener also calls at once.
 */
public class DatePickerView extends LinearLayout {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private Function1<int[], Unit> listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        int[] min = {1970, 1, 1};
        int[] max = {now.get(Calendar.YEAR), 12, 31};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(context);
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setValue(value[i]);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> changed());
            addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            pickers[i] = p;
        }
        changed();
    }

    private void changed() {
        Calendar c = Calendar.getInstance();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (listener != null) listener.invoke(new int[]{pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue()});
    }

    public Function1<int[], Unit> getListener() {
        return listener;
    }

    public void setListener(Function1<int[], Unit> listener) {
        this.listener = listener;
        changed();
    }
}
