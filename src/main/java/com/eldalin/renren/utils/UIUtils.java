/*
 * Static view helpers: empty a view group, detach a view from its parent, and hide the soft
 * keyboard. Every helper does nothing when given null.
 */
package com.eldalin.renren.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Clean-up of a page's views when the page's view is destroyed.
 */
public final class UIUtils {

    /** Drops the view's children, so the views and what they hold (ads, images) can be freed. */
    public static void releaseView(View view) {
        // Does nothing for a view that is not a ViewGroup, or for null.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /** Takes the view out of its parent. */
    public static void removeView(View view) {
        // A view without a ViewGroup parent is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void detachView(View view) {
        // The same as removeView.
        removeView(view);
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks the keyboard to hide with no extra conditions. The window token comes
            // from the given view, which must belong to the window holding the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
