/*
 * Binds each DJXDrama to an item_home_view row with its title, episode total, cover image and at
 * most one badge. onCreateViewHolder inflates the row, and onBindViewHolder refills it every time
 * a position is shown, so each field is set again on every bind.
 */
package com.eldalin.renren.main.fragment.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.utils.OptimizedImageLoader

class DJSpAdapter : BaseQuickAdapter<DJXDrama, QuickViewHolder>() {
    // Dramas created after this time get the "新剧" label
    private var newTime: Long = 0

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DJXDrama?) {
        // The item is forced non-null with !!, so a null entry throws. The total is formatted into
        // the label, so a total of 12 gives 共12集·已完结.
        holder.setText(R.id.spName, item!!.title)
            .setText(R.id.spTotal, String.format("共%s集·已完结", item.total))
        holder.getView<TextView>(R.id.spTotal).setTextSize(12f)


        val imageUrl = item.coverImage
        OptimizedImageLoader.loadImage(context, imageUrl, holder.getView<ImageView>(R.id.spImg))


        // Badges are checked in order: levelLabel 3 first, then isPotential, then createTime
        // compared against newTime. Only the first branch that matches sets the text and
        // background.
        if (item.levelLabel == 3) {
            holder.getView<TextView>(R.id.Expected_jf).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.Expected_jf).setText("爆款")
            holder.getView<TextView>(R.id.Expected_jf).setBackgroundResource(R.drawable.round_ping)
        } else if (item.isPotential) {
            holder.getView<TextView>(R.id.Expected_jf).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.Expected_jf).setText("推荐")
            holder.getView<TextView>(R.id.Expected_jf).setBackgroundResource(R.drawable.round_purple)
        } else if (item.createTime > this.newTime) {
            holder.getView<TextView>(R.id.Expected_jf).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.Expected_jf).setText("新剧")
            holder.getView<TextView>(R.id.Expected_jf).setBackgroundResource(R.drawable.new_round_ping)
        } else {
            // Hiding is needed because holders are reused; without it, a row that once showed a
            // badge would keep it for a drama that has none.
            holder.getView<TextView>(R.id.Expected_jf).setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_view, parent)
    }
}
