// Stand-in for systembars' me.reezy.cosmo.systembars (library not served by any Maven registry):
// Fragment.statusBar() and the three Bar setters the app calls.
package me.reezy.cosmo.systembars

import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment

interface Bar {
    fun color(color: Int): Bar

    fun overlay(value: Boolean): Bar

    fun light(value: Boolean): Bar
}

fun Fragment.statusBar(): Bar = StatusBar(requireActivity().window)

@Suppress("DEPRECATION")
private class StatusBar(private val window: Window) : Bar {
    override fun color(color: Int): Bar = apply { window.statusBarColor = color }

    override fun overlay(value: Boolean): Bar =
        apply { flags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE, value) }

    override fun light(value: Boolean): Bar = apply { flags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, value) }

    private fun flags(flags: Int, on: Boolean) {
        val v = window.decorView
        v.systemUiVisibility = if (on) v.systemUiVisibility or flags else v.systemUiVisibility and flags.inv()
    }
}
