/*
 * A TextWatcher that calls the page's callback after each change of the field's text. The callback
 * gets the EditText itself rather than the new text.
 */
package com.eldalin.renren.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.eldalin.renren.main.mine.CustomAdapterCallback;

/** Hands the search field to the page's callback after each change of its text. */
public class MyTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * Null until setCallback is called; changes made before then are dropped.
     */
    private CustomAdapterCallback callback;

    public MyTextWatcher(EditText editText, Context context) {
        this.editText = editText;
    }

    public void setCallback(CustomAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also fires when the text is changed in code, for example by setText.
        if (callback != null) callback.onEditTextReady(editText);
    }
}
