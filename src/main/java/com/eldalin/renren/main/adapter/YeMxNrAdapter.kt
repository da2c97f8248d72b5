/*
 * Binds YeGlMxLog entries into item_ye_mx rows, showing points, creation time and a message split
 * across lines. Null items are skipped.
 */
package com.eldalin.renren.main.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.YeGlMxLog

class YeMxNrAdapter : BaseQuickAdapter<YeGlMxLog, QuickViewHolder>() {
    /**
     * Activity reference set through setActivity; it may be null.
     */
    private var activity: Activity? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: YeGlMxLog?) {
        if (item != null) {

            var msg = item.msg

            // Every comma becomes a line break, so a,b,c shows on three lines.
            if (item.msg.contains(",")) {
                msg = item.msg.replace(",", "\n")
            }

            holder.setText(R.id.jf, "积分：" + item.gold)
                .setText(R.id.createtime, item.createtime)
                .setText(R.id.msg, msg)
            // Rows flagged isShowBannerView hide ll_container. Both states are set so recycled
            // rows reset.
            holder.getView<LinearLayout>(R.id.ll_container).visibility =
                if (item.isShowBannerView) View.GONE else View.VISIBLE

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_ye_mx, parent)
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
