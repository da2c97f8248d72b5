/*
 * Lists team members from TdGlLbBean, showing an avatar loaded through OptimizedImageLoader and
 * four text lines for points, money, puid and ID.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.vm.vo.TdGlLbBean

class TdGlLbAdapter : BaseQuickAdapter<TdGlLbBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.item_td_gl_lb, parent)
        return inflate

    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: TdGlLbBean?
    ) {
        // A null item skips all binding, so the row keeps whatever it showed before.
        if (item != null) {
            OptimizedImageLoader.loadImage(context, item.avatar,holder?.getView(R.id.team_img) as ImageView)
            // Each value gets a prefix, so a totalwithdr of 50 shows as 积分：50. The money line adds
            // the fh_yn string after the amount.
            holder.setText(R.id.jf, "积分：${item.totalwithdr}")
               .setText(R.id.money, "金${App.supportEmail}：${item.mony} ${context?.resources?.getString(R.string.fh_yn)}")
                .setText(R.id.puid, item.puid)
                .setText(R.id.team_user_id, "ID：${item.id}")
        }
    }

}
