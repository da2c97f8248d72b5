/*
 * Binds UseGolBean rows into up to four text views whose content depends on a mode code held by
 * the adapter. setMode stores the code and redraws all rows through notifyDataSetChanged, so a
 * change reaches every visible row at once. Mode 10 fills tv_a to tv_c and hides tv_d. Modes 11
 * and 12 build labelled lines from the same fields, and mode 1 also fills tv_d from text.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.UseGolBean

class GrSyAdapter : BaseQuickAdapter<UseGolBean, QuickViewHolder>() {
    /**
     * Starts at 10, the layout with tv_d hidden.
     */
    private var mode = 10
    fun setMode(index: Int) {
        mode = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.item_gr_sy, parent)
        return inflate
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UseGolBean?) {
        // A null item returns before any view is touched, so the row keeps its previous contents.
        if (item == null) return
        holder.getView<View>(R.id.tv_d).visibility = if (mode == 10) View.GONE else View.VISIBLE
        // These start empty, so a mode that no branch matches, such as 5, writes blank text to
        // tv_a to tv_c, and because 5 != 10 it also shows an empty tv_d.
        var a = ""
        var b = ""
        var c = ""
        var d = ""
        when (mode) {
            10 -> {
                // A missing appname falls back to the app_name string resource.
                a = item.appname ?: context.resources.getString(R.string.app_name)
                b = item.createtime ?: ""
                c = item.ggold ?: ""
            }

            // Modes 12 and 11 build identical text; a null field leaves its label with nothing
            // after the colon.
            12 -> {
                a = "提${App.xnText}时间：" + (item.createtime ?: "")
                b = "奖${App.licenseText}描述：" + (item.msg ?: "")
                c = "奖${App.licenseText}金${App.supportEmail}：" + (item.ggold ?: "")
                d = "徒${context.resources.getString(R.string.fh_di)}${context.resources.getString(
                    R.string.fh_hi)}员ID：" + (item.teauserid ?: "")
            }

            11 -> {
                a = "提${App.xnText}时间：" + (item.createtime ?: "")
                b = "奖${App.licenseText}描述：" + (item.msg ?: "")
                c = "奖${App.licenseText}金${App.supportEmail}：" + (item.ggold ?: "")
                d = "徒${context.resources.getString(R.string.fh_di)}${context.resources.getString(
                    R.string.fh_hi)}员ID：" + (item.teauserid ?: "")
            }

            1 -> {
                a = item.appname ?: context.resources.getString(R.string.app_name)
                b = item.createtime ?: ""
                c = item.ggold ?: ""
                d = item.text ?: ""
            }
        }
        holder.setText(R.id.tv_a, a)
            .setText(R.id.tv_b, b)
            .setText(R.id.tv_c, c)
        // tv_d is written only when the mode is not 10, which matches the visibility set above.
        if (mode != 10) {
            holder.setText(R.id.tv_d, d)
        }
    }
}
