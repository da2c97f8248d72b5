/*
 * Shows a selectable list of TxBtnVo buttons in item_tx_btn rows, with at most one row
 * highlighted. A tap reports the item to the registered TxKtFragment.OnDataChangedListener. It
 * then stores the row's position as selectedIndex and rebinds every row. The old choice drops back
 * to the plain background, and the new one turns white on the accent drawable.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.main.mine.TxKtFragment
import com.eldalin.renren.vm.vo.TxBtnVo

class TxBtnKtAdapter : BaseQuickAdapter<TxBtnVo, QuickViewHolder>() {


    /**
     * -1 matches no position, so no row is highlighted until a tap or a call to setSelectedIndex.
     */
    private var selectedIndex = -1 // 用于存储选中的item索引
    private var onDataChangedListener: TxKtFragment.OnDataChangedListener? = null
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TxBtnVo?) {
        // item!! makes a null item throw rather than render.
        holder.setText(R.id.change_click, item!!.text)


        // Only the exact string 0.0 counts as zero here: gold 5 shows +5, but gold 0 still shows
        // +0.
        if (!TextUtils.isEmpty(item.gold) && "0.0" != item.gold) {
            holder.setText(R.id.tv_jf, "+" + item.gold)
            holder.getView<TextView>(R.id.tv_jf).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_jf).visibility = View.GONE
        }

        // 设置item的点击事件
        holder.getView<LinearLayout>(R.id.cl_content).setOnClickListener {
            onDataChangedListener?.onChange(item)
            setSelectedIndex(position) // 选中当前position的item
        }

        // 根据选中状态设置背景
        if (position == selectedIndex) {
            holder.getView<LinearLayout>(R.id.cl_content)
                .setBackground(context.resources.getDrawable(R.drawable.rounded_button_background_a))
            holder.getView<TextView>(R.id.change_click).setTextColor(context.getColor(R.color.white))
            holder.getView<TextView>(R.id.tv_jf).setTextColor(context.getColor(R.color.white))
        } else {
            holder.getView<LinearLayout>(R.id.cl_content)
                .setBackground(context.resources.getDrawable(R.drawable.rounded_button_background_b))
            holder.getView<TextView>(R.id.change_click).setTextColor(context.getColor(R.color.dj_tc))
            holder.getView<TextView>(R.id.tv_jf).setTextColor(context.getColor(R.color.dj_tc))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_tx_btn, parent)
    }

    // 设置选中的item索引并刷新界面
    fun setSelectedIndex(index: Int) {
        // notifyDataSetChanged rebinds all rows, which is what clears the previous highlight.
        // Notifying only the new position would leave two rows highlighted.
        selectedIndex = index
        notifyDataSetChanged()
    }

    // 设置监听器
    fun setOnDataChangedListener(listener: TxKtFragment.OnDataChangedListener?) {
        this.onDataChangedListener = listener
    }
}
