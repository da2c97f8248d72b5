/*
 * Shows a category-specific list of TdGlLbBean rows through TdRyLbAdapter and a vertical
 * LinearLayoutManager, with loading handled by BaseListFragment and TdRyLbVM. The category is set
 * by the constructor or restored in onCreate from saved state, and initView copies it into the
 * view model's type before observing refresh events. Each refresh event stops the refresh layout's
 * animation.
 */
package com.eldalin.renren.main.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldalin.renren.R
import com.eldalin.renren.databinding.LayoutBaseListBinding
import com.eldalin.renren.main.adapter.TdRyLbAdapter
import com.eldalin.renren.main.base.BaseListFragment
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.vm.TdRyLbVM
import com.eldalin.renren.vm.vo.TdGlLbBean
import kotlin.properties.Delegates

class TdRyLbKtFragment() : BaseListFragment<TdRyLbVM, TdGlLbBean>()  {
    /**
     * A notNull delegate throws IllegalStateException if it is read before either the constructor
     * or onCreate assigns it.
     */
    private var category: Int by Delegates.notNull()

    private val binding: LayoutBaseListBinding by lazy {
        LayoutBaseListBinding.bind(contentView)
    }

    constructor(category: Int) : this() {
        this.category = category
    }

    override fun createAdapter(): TdRyLbAdapter {
        return TdRyLbAdapter()
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerView.addItemDecoration(MarginItemDecoration(16, 10, 16, 10))
        // Converts common_padding from float pixels to int by truncation and applies it to every
        // side except the bottom.
        recyclerView.setPadding(resources.getDimension(R.dimen.common_padding).toInt(), resources.getDimension(R.dimen.common_padding).toInt(), resources.getDimension(R.dimen.common_padding).toInt(), 0)
        viewModel.type = category
        observeRefreshEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the category only when the saved value is an Int; otherwise the constructor's
        // value stays in place.
        savedInstanceState?.let {
            val category = it.getSerializable("category")
            if (category is Int) {
                this.category = category
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("category", category)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_base_list
    }

    private fun observeRefreshEvent() {
        viewModel.uc?.refreshEvent()?.observe(viewLifecycleOwner) { b: Boolean? -> this.onRefreshEvent(b) }
    }

    /**
     * Ends the pull-to-refresh animation whatever the event's value.
     */
    private fun onRefreshEvent(b: Boolean?) {
        binding.refreshLayout.finishRefresh()
    }

    companion object {
        fun newInstance(category: Int): TdRyLbKtFragment {
            return TdRyLbKtFragment(category)
        }
    }
}
