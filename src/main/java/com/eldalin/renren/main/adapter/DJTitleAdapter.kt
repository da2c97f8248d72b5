/*
 * Draws TitleListVo entries as type labels in one of two styles. check == 1 gives the highlighted
 * style and any other value gives the plain one. Each branch sets color, text size, typeface and
 * background, so a recycled row never keeps the previous item's style.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.TitleListVo

class DJTitleAdapter : BaseQuickAdapter<TitleListVo, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.item_type_view, parent)
        return inflate
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: TitleListVo?
    ) {
        // item!! throws NullPointerException for a null entry.
        holder.setText(R.id.type_item, item!!.name)
        // Only exactly 1 counts as checked; 0, 2 or any other value takes the plain branch.
        if (item.check == 1) {
            (holder.getView(R.id.type_item) as TextView).setTextColor(
                context.resources.getColor(
                    R.color.dj_tc
                )
            )
            (holder.getView(R.id.type_item) as TextView).textSize = 16f
            (holder.getView(R.id.type_item) as TextView).setTypeface(null, Typeface.BOLD)
            (holder.getView(R.id.type_parent) as LinearLayout).setBackgroundResource(R.drawable.rounded_button_background_b)
        } else {
            (holder.getView(R.id.type_item) as TextView).setTextColor(
                context.resources.getColor(
                    R.color.dj_tc_a
                )
            )
            (holder.getView(R.id.type_item) as TextView).textSize = 14f
            (holder.getView(R.id.type_item) as TextView).setTypeface(null, Typeface.NORMAL)
            (holder.getView(R.id.type_parent) as LinearLayout).setBackgroundResource(R.drawable.shape_hint_bg)
        }
    }
}
