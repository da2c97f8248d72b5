/*
 * Shows a web page inside the fragment. initView builds an AgentWeb instance that fills
 * llContainer, uses the library's default progress indicator and loads the shop_url from the
 * current ConfigManager config. Nothing loads when the binding is unavailable, and the URL is read
 * once per initView call.
 */
package com.eldalin.renren.main.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentYxWbViewBinding
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.just.agentweb.AgentWeb

/**
 * "商城" 页：在 llContainer 里打开配置 shop_url 指向的网页。
 */
class YXWebViewFragment : BaseUiFragment<MineVM>() {
    private val vb: FragmentYxWbViewBinding? by viewBindingFragment(FragmentYxWbViewBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_yx_wb_view

    override fun initView(savedInstanceState: Bundle?) {
        val b = vb ?: return
        // The -1 values are MATCH_PARENT, so the web view fills llContainer in both directions.
        AgentWeb.with(this)
            .setAgentWebParent(b.llContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(ConfigManager.getInstance().config.shop_url)
    }
}
