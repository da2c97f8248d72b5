/*
 * Stateless singleton Function0 whose invoke has an empty body and returns Unit.
 */
package com.eldalin.renren.main.fragment

internal object InitViewNoOp : Function0<Unit> {
    override operator fun invoke(): Unit {
    }
}
