/*
 * Builds a new XPopup loading popup for the given context on each call.
 */
package com.mireria.ln.kilat.pro.mo.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

object DialogUtils {
    fun createLoadingPopup(context: Context?): LoadingPopupView = XPopup.Builder(context).asLoading()
}
