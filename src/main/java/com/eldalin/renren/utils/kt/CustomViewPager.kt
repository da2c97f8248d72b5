/*
 * Wraps ViewPager so that finger swiping can be turned off at runtime while code can still change
 * pages.
 */
package com.eldalin.renren.utils.kt

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    /**
     * While false, interception is declined and onTouchEvent reports every event as consumed
     * without calling ViewPager, so drags cannot turn pages.
     */
    private var scrollable = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (scrollable) super.onInterceptTouchEvent(ev) else false;
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) super.onTouchEvent(ev) else true;
    }

    override fun setCurrentItem(item: Int) {
        // Routes to the two-argument form with smoothScroll false, so page changes jump without
        // animation.
        super.setCurrentItem(item, false)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
