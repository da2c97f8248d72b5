/*
 * Fills yao_qing_content_item_view rows from YqQdResponse items with a title line, a message and a
 * reward line.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.YqQdResponse

class YqAdapter : BaseQuickAdapter<YqQdResponse, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: YqQdResponse?) {
        // Title and mony are joined without a space and followed by App.ynText, so title A and
        // mony 10 give A10 plus that suffix. awarmony gets a leading +.
        holder.setText(R.id.tv1, item?.title + item?.mony + App.ynText)
            .setText(R.id.tv2, item?.msg)
            .setText(R.id.tv3, "+" + item?.awarmony + App.ynText)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.yao_qing_content_item_view, parent)
    }
}
