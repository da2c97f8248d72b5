/*
 * Loads paged YeGlItem entries through YXMineNet.getNewTx at 20 items a page and hands each page
 * to the base list model as a TdGlResp. requestData feeds the type field, pageSize and the base
 * class's page into getList. getList picks the short-page or full-page shape from the returned
 * count.
 */
package com.eldalin.renren.vm

import android.app.Application
import android.util.Log

import com.eldalin.renren.v2.ui.mine.api.YXMineNet
import com.eldalin.renren.vm.vo.TdGlResp
import com.eldalin.renren.vm.vo.YeGlItem
import com.renyou.renren.v2.base.vm.BaseListViewModel

class TdTxVM(app: Application) : BaseListViewModel<YeGlItem>(app) {

    private val repository = YXMineNet()
    private var pageSize = 20
    var type = 1

    fun getList(type: Int, limit: Int, page: Int) {
        launch {
            val api = repository.getNewTx(type, limit, page)
            api?.run {
                // Less than a full page: report this page as the last one
                if (this.data.isNullOrEmpty() || this.data.size <= 0 || this.data.size < pageSize) {

                    Log.d("getNewTx", "requestData1= $page")
                    val result = TdGlResp().apply {
                        this.size = this@run.data.orEmpty().size
                        total = 1
                        pages = page
                        current = page
                        this.records = this@run.data.orEmpty().filterNotNull()
                    }
                    loadListSucceed(result)

                } else {
                    // Unlike the team list models, a full page copies the response's own total and
                    // sets pages to 1, while current stays at the requested page; e.g. page 3 with
                    // 20 items gives pages 1 and current 3.
                    val result = TdGlResp().apply {
                        this.size = this@run.data.size
                        total = this@run.total
                        pages = 1
                        current = page
                        this.records = this@run.data.filterNotNull()
                    }
                    loadListSucceed(result)
                    Log.d("getNewTx", "requestData= ${result.current}")
                }
            }
        }
    }

    override fun requestData() {
        getList(type, pageSize, getPage())
        Log.d("DramaListVM", "requestData= $type")
    }
}
