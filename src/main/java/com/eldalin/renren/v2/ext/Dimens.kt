package com.eldalin.renren.v2.ext

import android.content.res.Resources

/** dp to px at the screen's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
