/*
 * Binds a ViewBinding to whatever view currently backs a fragment or popup, and rebinds when that
 * view changes. ViewRootBindingProperty keeps the last root and its binding. Each getValue asks
 * the subclass for the current root, compares it by identity, and calls the binder only when the
 * root has changed. With no root, the cached binding becomes null and is handed back through an
 * unchecked cast, so callers must treat the result as nullable. The factory functions wrap a
 * view-based binder so that it reads the fragment's view through requireView.
 */
package com.blued.android.module.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding that exists only while its owner has a view: null before the view is created and
 * after it is destroyed, bound again when the view is recreated.
 */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T>

abstract class ViewRootBindingProperty<in R : Any, out T : ViewBinding>(private val binder: (R) -> T) :
    ViewBindingProperty<R, T> {
    private var root: View? = null
    private var binding: T? = null

    abstract fun rootOf(thisRef: R): View?

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val view = rootOf(thisRef)
        // A recreated fragment view is a new object, so this identity check triggers a fresh
        // binding, while repeated reads on the same view reuse the cached one.
        if (view !== root) {
            root = view
            // The binder runs only for a non-null view, so the requireView call inside
            // viewBindingFragment's binder cannot throw on this path.
            binding = view?.let { binder(thisRef) }
        }
        return nullable(binding)
    }
}

/** Passes null through where the declared type says T: callers hold the value as nullable. */
@Suppress("UNCHECKED_CAST")
private fun <T> nullable(value: Any?): T = value as T

open class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(binder: (F) -> T) :
    ViewRootBindingProperty<F, T>(binder) {
    override fun rootOf(thisRef: F): View? = thisRef.view
}

class DialogFragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(binder: (F) -> T) :
    FragmentViewBindingProperty<F, T>(binder)

class PopViewBindingProperty<in P : BasePopupView, out T : ViewBinding>(binder: (P) -> T) :
    ViewRootBindingProperty<P, T>(binder) {
    override fun rootOf(thisRef: P): View? = thisRef.popupImplView
}

fun <T : ViewBinding> FragmentViewBindingProperty(binder: (Fragment) -> T) =
    FragmentViewBindingProperty<Fragment, T>(binder)

fun <T : ViewBinding> DialogFragmentViewBindingProperty(binder: (Fragment) -> T) =
    DialogFragmentViewBindingProperty<Fragment, T>(binder)

fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(binder: (View) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty { fragment: F -> binder(fragment.requireView()) }

fun <F : Fragment, T : ViewBinding> F.viewBinding(binder: (View) -> T): ViewBindingProperty<F, T> =
    viewBindingFragment(binder)
