/*
 * Binds TdGlLbBean records into item_td_gl_lb rows. Each row gets the avatar through
 * OptimizedImageLoader, a label in jf, the puid and an ID line, while the money view is hidden on
 * every row. Null items are skipped.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.vm.vo.TdGlLbBean

class TdRyLbAdapter : BaseQuickAdapter<TdGlLbBean, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: TdGlLbBean?
    ) {
        if (item != null) {
            // The label defaults to the member count, and a non-empty msg replaces it. So total 5
            // with an empty msg shows 人数：5, while msg "abc" shows abc.
            var name = "人数：" + item.total
            if (!TextUtils.isEmpty(item.msg)) {
                name = item.msg
            }
            val imageUrl = item.avatar
            OptimizedImageLoader.loadImage(context, imageUrl, holder.getView(R.id.team_img))

            holder.setText(R.id.jf, name)
                .setText(R.id.puid, item.puid)
                .setText(R.id.team_user_id, "ID：" + item.id)
            holder.getView<TextView>(R.id.money).visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_td_gl_lb, parent)
    }
}
