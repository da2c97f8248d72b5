/*
 * Binds MyTdEntity records into item_td_nr rows, showing name, time, id and avatar, plus two
 * optional parts. The all_jf label appears only when all_gold has text. The cl_h2_5 block appears
 * only when the global config flag swithdrsi equals 1. That flag is read from the ConfigManager
 * singleton on every bind, so a config change shows on the next rebind.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.MyTdEntity

class TdNrAdapter : BaseQuickAdapter<MyTdEntity, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyTdEntity?) {
        // Labels are built by string concatenation, so a null item renders the word null after
        // each prefix.
        holder.setText(R.id.team_name, "昵称：" + item?.name)
            .setText(R.id.team_time, item?.time)
            .setText(R.id.team_user_id, "ID：" + item?.id)

        Glide.with(context).load(item?.imgPath).into(holder.getView<ImageView>(R.id.team_img))

        // Visibility is set in both branches because a recycled holder may still carry the other
        // state.
        if (TextUtils.isEmpty(item?.all_gold)) {
            holder.getView<TextView>(R.id.all_jf).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.all_jf).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.all_jf).text = item?.all_gold
        }


        if (ConfigManager.getInstance().config.swithdrsi == 1) {
            holder.getView<ConstraintLayout>(R.id.cl_h2_5).visibility = View.VISIBLE
            holder.setText(R.id.h6_1, item?.puid_user.toString())
                .setText(R.id.h6_2, item?.team_user_gold.toString())
                .setText(R.id.h6_3, item?.own_user_gold)
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_h2_5).visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_td_nr, parent)
    }
}
