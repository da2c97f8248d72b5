/*
 * Builds an ActivityLtGroupBinding for a fragment by binding to the fragment's current root view
 * when invoked.
 */
package com.eldalin.renren.main.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.eldalin.renren.databinding.ActivityLtGroupBinding

class SecondLtGroupBindingFactory : (Fragment) -> ActivityLtGroupBinding {
    /**
     * requireView throws if called before the view exists or after it is destroyed.
     */
    override fun invoke(p1: Fragment) = ActivityLtGroupBinding.bind(p1.requireView())
}
