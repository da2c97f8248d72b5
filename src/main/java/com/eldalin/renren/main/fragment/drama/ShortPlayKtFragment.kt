package com.eldalin.renren.main.fragment.drama

import com.eldalin.renren.main.fragment.DramaListKtFragment

/**
 * "视频" 页：短剧竖屏流，内容即 DramaListKtFragment。
 */
class ShortPlayKtFragment : DramaListKtFragment()
