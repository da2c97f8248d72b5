/*
 * Draws one sign-in cell per QdLbBean. When number_days is 0, tv_signin_num is hidden. When signin
 * == 1, the cell switches to the qd_hb_yq background with orange text and a visible iv_signin;
 * otherwise it uses qd_hb_w, grey and white text and a gone iv_signin.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.QdLbBean

class SignAdapter : BaseQuickAdapter<QdLbBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val inflate =
            QuickViewHolder(R.layout.new_my_signin_item_view, parent)
        return inflate
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QdLbBean?) {
        // For a null item, item?.number_days is null, which is not equal to 0, so tv_signin_num
        // stays visible.
        if (item?.number_days == 0) {
            holder.setVisible(R.id.tv_signin_num, false)
        } else {
            holder.setVisible(R.id.tv_signin_num, true)
        }
        // Defaults to false, so a null item or any signin value other than 1 takes the second
        // branch.
        var isToday = false
        if (item != null) {
            isToday = item.signin == 1
        }
        // user_ad_num is written to tv_signin_num in this branch and to tv_user_ad_num in the
        // other.
        if (isToday) {
            (holder.getView(R.id.ll_container1) as LinearLayout).setBackgroundResource(R.mipmap.qd_hb_yq)
            (holder.getView(R.id.tv_signin_day) as TextView).setTextColor(Color.parseColor("#FA6725"))
            (holder.getView(R.id.tv_signin_num) as TextView).setTextColor(Color.parseColor("#FA6725"))
            (holder.getView(R.id.tv_user_ad_num) as TextView).setTextColor(Color.parseColor("#FA6725"))
            (holder.getView(R.id.tv_signin_num) as TextView).text = item?.user_ad_num
            holder.getView<View>(R.id.iv_signin).visibility = View.VISIBLE
        } else {
            (holder.getView(R.id.ll_container1) as LinearLayout).setBackgroundResource(R.mipmap.qd_hb_w)
            (holder.getView(R.id.tv_signin_day) as TextView).setTextColor(Color.parseColor("#999999"))
            (holder.getView(R.id.tv_signin_num) as TextView).setTextColor(Color.parseColor("#999999"))
            (holder.getView(R.id.tv_user_ad_num) as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
            (holder.getView(R.id.tv_user_ad_num) as TextView).text = item?.user_ad_num
            holder.getView<View>(R.id.iv_signin).visibility = View.GONE
        }
        // A days value of 3 shows as 3天; a null item shows null天.
        holder.setText(R.id.tv_signin_day, "${item?.days}天")
    }
}
