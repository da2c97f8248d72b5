package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.HelpList

/**
 * Help questions numbered from 1, with a red dot for entries not yet read (status other than "1").
 */
class HelpKtAdapter : BaseQuickAdapter<HelpList,QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val inflate = QuickViewHolder(R.layout.help_item, parent)
        return inflate
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: HelpList?
    ) {
        // position is 0-based, so the first row reads "1.".
        holder.setText(R.id.id_num,"${(position + 1)}.")
            .setText(R.id.userquestion,item!!.userquestion)
        // Only the exact string "1" (read) hides the dot. Any other value, including null, shows it.
        holder.getView<View>(R.id.red_dot).visibility =
            if ("1" == item.status) View.GONE else View.VISIBLE
    }
}
