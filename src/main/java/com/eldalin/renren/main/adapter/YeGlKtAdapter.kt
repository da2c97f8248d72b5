/*
 * Lists YeLog records in item_ye_gl rows and, for qualifying rows, shows a button that sends a
 * WeChat requestMerchantTransfer business view request. The request is built from the
 * ConfigManager app id and merchant id plus the item's package_info. After a successful send, the
 * item id is written to the shared WXEntryActivity.pendingOrderId.
 */
package com.eldalin.renren.main.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.YeLog
import com.eldalin.renren.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder

class YeGlKtAdapter : BaseQuickAdapter<YeLog, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: YeLog?) {
        holder.setText(R.id.money_text, item!!.money + App.ynText)
            .setText(R.id.jf_text, item.gold + "积分")
            .setText(R.id.time, item.time)
            .setText(R.id.status, item.status_text)

        holder.getView<TextView>(R.id.status).setTextColor(context.getColor(R.color.red))
        // The button is hidden on every bind so a recycled row never keeps it. Only rows with type
        // 1 and wechat_status 2 show it again below.
        holder.getView<TextView>(R.id.tv_right_name).visibility = View.GONE


        if (item.type == 1 && item.wechat_status == 2) {
            holder.getView<TextView>(R.id.tv_right_name).visibility = View.VISIBLE

            holder.getView<TextView>(R.id.tv_right_name).setOnClickListener { v: View? ->
                try {
                    val api = WXAPIFactory.createWXAPI(
                        context,
                        ConfigManager.getInstance().config.wechat_appid,
                        false
                    )
                    val req = WXOpenBusinessView.Req()

                    req.businessType = "requestMerchantTransfer"

                    // mch_id and package_info are URL-encoded because they go into a query string,
                    // while appId is inserted as it is.
                    val m =
                        URLEncoder.encode(ConfigManager.getInstance().config.mch_id, "UTF-8")
                    // 对商家号URL编码
                    val p = URLEncoder.encode(item.package_info, "UTF-8")
                    // 对 package URL 编码
                    req.query =
                        "mchId=" + m + "&appId=" + ConfigManager.getInstance().config.wechat_appid + "&package=" + p
                    // On success the stored id marks the pending transfer and the button hides.
                    // The item itself is unchanged, so a rebind shows the button again while the
                    // item still qualifies.
                    if (api.sendReq(req)) {
                        WXEntryActivity.pendingOrderId = item.id
                        Log.e("微信提取", "提取ID" + item.id)
                        holder.getView<TextView>(R.id.tv_right_name).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Any exception while building or sending is printed and swallowed, leaving
                    // the row and the button as they were.
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_ye_gl, parent)
    }
}
