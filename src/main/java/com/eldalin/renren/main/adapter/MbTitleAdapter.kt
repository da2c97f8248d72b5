/*
 * Shows string titles with at most one position marked selected. setSelectedIndex stores that
 * position and redraws every row. Binding compares each row's position with it and sets the
 * selected flag, background and text color together.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R

class MbTitleAdapter : BaseQuickAdapter<String,QuickViewHolder>() {

    /**
     * Position 0 is selected until setSelectedIndex is called; an index outside the list leaves no
     * row selected.
     */
    private var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.item_mb_title, parent)
        return inflate
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // item!! throws NullPointerException for a null title.
        holder.setText(R.id.type_text, item!!)
        (holder.getView(R.id.type_text) as TextView).isSelected =
            position == selectedIndex
        // This reads back the flag set just above. The selected row gets the card_background_a
        // drawable and white text, and every other row gets a transparent background and black
        // text.
        if ((holder.getView(R.id.type_text) as TextView).isSelected) {
            (holder.getView(R.id.type_id) as LinearLayout).setBackground((holder.getView(R.id.type_text) as TextView).context.resources.getDrawable(R.drawable.card_background_a))
            (holder.getView(R.id.type_text) as TextView).setTextColor(
                (holder.getView(R.id.type_text) as TextView).context.getColor(
                    R.color.white
                )
            )
        } else {
            (holder.getView(R.id.type_id) as LinearLayout).setBackgroundColor(Color.TRANSPARENT)
            (holder.getView(R.id.type_text) as TextView).setTextColor(
                (holder.getView(R.id.type_text) as TextView).context.getColor(
                    R.color.black
                )
            )
        }
    }
}
