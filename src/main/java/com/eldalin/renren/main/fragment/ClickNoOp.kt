/*
 * A Function0 that does nothing when invoked; it serves as a placeholder callback.
 */
package com.eldalin.renren.main.fragment

internal object ClickNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
    }
}
