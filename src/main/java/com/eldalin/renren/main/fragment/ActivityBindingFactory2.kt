/*
 * Binds ActivityLtGroupBinding to the fragment's existing root view, so it must only run once that
 * view exists.
 */
package com.eldalin.renren.main.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.eldalin.renren.databinding.ActivityLtGroupBinding

class ActivityBindingFactory2 : Function1<Fragment, ViewBinding> {
    override operator fun invoke(fragment: Fragment): ViewBinding {
        return ActivityLtGroupBinding.bind(fragment.requireView())
    }
}
