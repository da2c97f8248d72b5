/*
 * A smooth scroller that centres its target: it returns the offset between the centre of the box
 * and the centre of the view.
 */
package com.eldalin.renren.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Scrolls the target item to the middle of the list. */
public class CenterSmoothScroller extends LinearSmoothScroller {
    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a box of 0..1000 (centre 500) and a view at 800..900 (centre 850) give -350,
        // which moves the view 350 px toward the start. snapPreference is ignored.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
