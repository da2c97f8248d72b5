/*
 * Shows a list of YeGlItem rows through BaseListFragment, TdGlTxAdapter and TdTxVM, filtered by an
 * integer category that initView copies into viewModel.type. The category comes from the secondary
 * constructor, which newInstance uses, or is restored in onCreate from the value
 * onSaveInstanceState wrote. When the view model's uc signals that a refresh has finished, the
 * refresh indicator stops.
 */
package com.eldalin.renren.main.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldalin.renren.R
import com.eldalin.renren.databinding.LayoutBaseListBinding
import com.eldalin.renren.main.adapter.TdGlTxAdapter
import com.eldalin.renren.main.base.BaseListFragment
import com.eldalin.renren.utils.MarginItemDecoration
import com.eldalin.renren.vm.TdTxVM
import com.eldalin.renren.vm.vo.YeGlItem
import kotlin.properties.Delegates

class MineTdGlKtFragment() : BaseListFragment<TdTxVM, YeGlItem>() {
    /**
     * 源：由调用方传递，或从保存的状态恢复
     * 去向：initView()
     */
    private var category by Delegates.notNull<Int>()

    /**
     * The binding is created on first access, here in onRefreshEvent, from the base class's
     * contentView.
     */
    private val vb by lazy {
        LayoutBaseListBinding.bind(contentView)
    }

    constructor(categoryData: Int) : this() {
        category = categoryData
    }

    private fun observeRefreshEvent() {
        // If uc or its event is null, no observer is attached and the refresh indicator is never
        // stopped by this path.
        viewModel.uc?.finishRefreshEvent()?.observe(viewLifecycleOwner, this::onRefreshEvent)
    }

    private fun onRefreshEvent(refresh: Boolean?) {
        // Stops the refresh animation whatever value the event carries.
        vb.refreshLayout.finishRefresh()
    }

    override fun createAdapter(): TdGlTxAdapter {
        return TdGlTxAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerView.addItemDecoration(MarginItemDecoration(16, 10, 16, 10))
        // Applies common_padding on the left, top and right, and none at the bottom.
        recyclerView.setPadding(
            resources.getDimension(R.dimen.common_padding).toInt(),
            resources.getDimension(R.dimen.common_padding).toInt(),
            resources.getDimension(R.dimen.common_padding).toInt(),
            0
        )
        viewModel.type = category
        observeRefreshEvent()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_base_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the no-argument constructor runs, so category is assigned only if the
        // saved value is an Int.
        if (savedInstanceState != null) {
            val category = savedInstanceState.getSerializable("category")
            if (category is Int) {
                this.category = category
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a boxed Int under "category", the same key onCreate reads back.
        outState.putSerializable("category", category)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    companion object {
        fun newInstance(category: Int): MineTdGlKtFragment {
            return MineTdGlKtFragment(category)
        }
    }
}
