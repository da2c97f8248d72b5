/*
 * Defines a generic per-type provider: a subclass gives a layout id through f() and a binding body
 * through a(), and k() turns that layout into a BaseViewHolder. Every other hook has an empty or
 * false-returning default, so a subclass overrides only what it needs.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//数据提供者
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before it is read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private val b: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }

    private val c: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
    /**
     * Each accessor makes its list on first use and hands back the same list after that.
     */
    fun c(): ArrayList<Any> = b.value
    /**
     * The names cross: c() returns the list in field b, and d() returns the list in field c.
     */
    fun d(): ArrayList<Any> = c.value

    @LayoutRes
    abstract fun f(): Int
    open fun k(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passes the parent and the layout id from f() to getItemView; viewType is ignored here.
        return BaseViewHolder(parent.getItemView(f()))
    }

    open fun o(viewHolder: BaseViewHolder, viewType: Int) {}
    abstract fun a(helper: BaseViewHolder, item: T?)
    open fun b(
        helper: BaseViewHolder,
        item: T?,
        payloads: List<Any>

    ) {
    }

    open fun m(holder: BaseViewHolder) = Unit
    open fun n(holder: BaseViewHolder) {}
    open fun l(
        helper: BaseViewHolder,
        view: View,
        data: T?,
        position: Int
    ): Boolean {
        // Returns false unless a subclass overrides it; i() has the same default.
        return false
    }

    open fun i(
        helper: BaseViewHolder,
        view: View,
        data: T?,
        position: Int
    ): Boolean {
        return false
    }

    open fun h(
        helper: BaseViewHolder,
        view: View,
        data: T?,
        position: Int
    ) {
    }

    open fun j(
        helper: BaseViewHolder,
        view: View,
        data: T?,
        position: Int
    ) = Unit
}
