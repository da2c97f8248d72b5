/*
 * Shows one TdLbAdBean per team_content_item_view row, writing five of its fields into tv1 to tv5.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.TdLbAdBean

class AdTdGlLbAdapter : BaseQuickAdapter<TdLbAdBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.team_content_item_view, parent)
        return inflate
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: TdLbAdBean?
    ) {
        // For a null item or a null field, id and adnum go through toString() and show the text
        // "null", while nickname, status and fafang pass null to setText.
        holder.setText(R.id.tv1, item?.id.toString()).setText(R.id.tv2, item?.nickname)
            .setText(R.id.tv3, item?.adnum.toString()).setText(R.id.tv4, item?.status)
            .setText(R.id.tv5, item?.fafang)

    }
}
