/*
 * Binds YeGlItem records into rows of item_td_gl_tx, one row per item, through BaseQuickAdapter's
 * create-then-bind cycle. Each bind loads the avatar into team_img through OptimizedImageLoader
 * and fills four text fields. A null item leaves the row as it was.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.vm.vo.YeGlItem

class TdGlTxAdapter : BaseQuickAdapter<YeGlItem, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: YeGlItem?
    ) {
        if (item != null) {

            // An empty or null avatar skips loading, so team_img keeps whatever image the recycled
            // view last showed.
            if (!TextUtils.isEmpty(item.avatar)) {
                val context = holder.getView<ImageView>(R.id.team_img).context
                val imageUrl = item.avatar
                OptimizedImageLoader.loadImage(context, imageUrl, holder.getView(R.id.team_img))
            }

            // user_id gets the ID： label in front, so 42 becomes ID：42.
            holder.setText(R.id.team_user_id, "ID：" + item.user_id)
                .setText(R.id.order_sn, item.order_sn)
                .setText(R.id.money, item.mony)
                .setText(R.id.createtime_text, item.createtime_text)

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_td_gl_tx, parent)
    }
}
