/*
 * Placeholder page that shows "暂未开放" by default, or "系统正在维护" when the category argument is -1.
 * When the config's sigmob_banner flag is 1, it also loads a banner ad on the first resume.
 */
package com.eldalin.renren.main.mine

import android.os.Bundle
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentDataNoBinding
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.kt.ad.SigmobBanner
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager

class BaseNoDataKtFragment() : BaseUiFragment<MineVM>() {
    private val viewBinding by viewBindingFragment(FragmentDataNoBinding::bind)
    /**
     * Kept in the arguments, so an instance that the system recreates through the no-arg
     * constructor reads the same category.
     */
    private var category: Int
        get() = requireArguments().getInt("category")
        set(value) {
            arguments = Bundle().apply { putInt("category", value) }
        }

    constructor(category: Int) : this() {
        this.category = category
    }

    override fun getLayoutId(): Int = R.layout.fragment_data_no
    override fun initViewObservable() {
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        viewBinding?.tvHit?.text = "暂未开放"
        // The default text is set first, and only category -1 overrides it. Any other value, such
        // as 0 or 5, keeps the default.
        if (category == -1) {
            viewBinding?.tvHit?.text = "系统正在维护"
        }
    }

    /**
     * The banner is loaded on the first resume rather than in onViewReady, so it loads once and
     * only after the view exists.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadBannerAd()
    }

    fun loadBannerAd() {
        if (ConfigManager.getInstance().config.sigmob_banner == 1) {
            val sigmobBanner = SigmobBanner(activity, view)
            sigmobBanner.loadBanner()
        }
    }


    companion object {
        /**
         * Goes through the secondary constructor, so category is stored in the arguments before
         * the fragment is attached.
         */
        fun newInstance(category: Int): BaseNoDataKtFragment {
            return BaseNoDataKtFragment(category)
        }
    }
}
