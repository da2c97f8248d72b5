/*
 * Singleton no-argument function with no effect; each call returns Unit at once.
 */
package com.eldalin.renren.main.fragment

internal object ResumeDataLoadingNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
    }
}
