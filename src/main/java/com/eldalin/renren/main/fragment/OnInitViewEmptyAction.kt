/*
 * Function object whose invoke does nothing, for places that need a no-argument callback.
 */
package com.eldalin.renren.main.fragment

internal object OnInitViewEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
