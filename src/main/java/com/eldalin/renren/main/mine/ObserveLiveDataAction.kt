/*
 * Wraps a one-argument lambda as a nullable-argument callback that runs it only for non-null
 * values.
 */
package com.eldalin.renren.main.mine

class ObserveLiveDataAction(private val action: (t: Any) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it?.apply(action)
    }
}
