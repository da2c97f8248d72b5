/*
 * Lists DJXDrama search results; each row shows the title, the creation time formatted by
 * DateTimeUtils, an episode count and a cover image loaded with Glide.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.utils.DateTimeUtils

class DJSpSearchAdapter : BaseQuickAdapter<DJXDrama, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.item_search_view, parent)
        return inflate
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DJXDrama?) {
        // item!! throws NullPointerException for a null entry; after that, item is smart-cast to
        // non-null for the rest of the method.
        holder.setText(R.id.spSearchTitle, item!!.title)
            .setText(
                R.id.spSearchTime,
                DateTimeUtils.formatTimestamp(item.createTime)
            )
        // The total is placed into the template, so a total of 12 shows as 共12集.
        holder.setText(R.id.spSearchCount, String.format("共%s集", item.total))
        // The cover goes into the spSearchImg ImageView with default RequestOptions.
        Glide.with(context)
            .load(item.coverImage)
            .apply(RequestOptions())
            .into(holder.getView(R.id.spSearchImg) as ImageView)
    }
}
