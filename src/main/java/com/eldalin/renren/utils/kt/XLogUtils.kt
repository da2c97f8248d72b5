/*
 * Thin wrappers that write a message through XLog at INFO or ERROR level.
 */
package com.eldalin.renren.utils.kt

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog

object XLogUtils {
    fun logInfo(message: String?) {
        XLog.log(LogLevel.INFO, message)
    }

    fun logError(message: String?) {
        XLog.log(LogLevel.ERROR, message)
    }
}
