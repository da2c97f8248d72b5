/*
 * Binds UseGolBean daily records into item_wd_sy rows. Each row shows its day, its sum and three
 * amounts of its own, beside three header texts that every row shares. setH6Texts stores those
 * shared texts without notifying the adapter, so call it before submitting data or refresh
 * afterwards.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.UseGolBean

class WdSyAdapter : BaseQuickAdapter<UseGolBean, QuickViewHolder>() {
    private var h6Text1 = ""
    private var h6Text2 = ""
    private var h6Text3 = ""
    /**
     * Arguments map in order: text2 to h6_1, text3 to h6_2 and text4 to h6_3.
     */
    fun setH6Texts(text2: String, text3: String, text4: String) {
        h6Text1 = text2
        h6Text2 = text3
        h6Text3 = text4
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: UseGolBean?
    ) {
        holder.setText(R.id.tv1, item?.daytime)
            .setText(R.id.tv2, item?.sumgod).setText(R.id.h6_1,h6Text1)
            .setText(R.id.h6_2,h6Text2).setText(R.id.h6_3,h6Text3)
            .setText(R.id.h5_1, item?.usegod).setText(R.id.h5_2, item?.teagod)
            .setText(R.id.h5_3, item?.puidgod)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_wd_sy, parent)
    }
}
