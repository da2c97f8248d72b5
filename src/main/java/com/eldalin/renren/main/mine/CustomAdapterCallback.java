/*
 * Callback that hands the adapter's EditText to the caller once it is ready.
 */
package com.eldalin.renren.main.mine;

import android.widget.EditText;

public interface CustomAdapterCallback {
    void onEditTextReady(EditText editText);
}
