/*
 * Binds ActivityLtGroupBinding to the fragment's root view; requireView throws if the view has not
 * been created yet.
 */
package com.eldalin.renren.main.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.eldalin.renren.databinding.ActivityLtGroupBinding

class ActivityBindingFactory : Function1<Fragment, ViewBinding> {
    override operator fun invoke(fragment: Fragment): ViewBinding {
        return ActivityLtGroupBinding.bind(fragment.requireView())
    }
}
