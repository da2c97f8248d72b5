/*
 * An empty FrameLayout used as a slot; having only the attribute constructor, it is created from
 * layout XML.
 */
package com.eldalin.renren.main.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The title bar slot of the fragment container page; the hosted pages draw their own titles. */
public class TitleView extends FrameLayout {
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
