/*
 * Loads a paged team list for the given type through YXMineNet.getTeamTxList and wraps each page
 * in a TdGlLbResp that goes to the base list model. requestData supplies the type field, the
 * 12-item page size and the base class's current page. getList then picks the result shape from
 * how many items came back.
 */
package com.eldalin.renren.vm

import android.app.Application
import android.util.Log

import com.eldalin.renren.v2.ui.mine.api.YXMineNet
import com.eldalin.renren.vm.vo.TdGlLbBean
import com.eldalin.renren.vm.vo.TdGlLbResp
import com.renyou.renren.v2.base.vm.BaseListViewModel

class TdGlLbVM(app: Application) : BaseListViewModel<TdGlLbBean>(app) {

    private val repository = YXMineNet()
    private var pageSize = 12
    var type = 1

    fun getList(type: Int, limit: Int, page: Int) {
        launch {
            val api = repository.getTeamTxList(type, limit, page)
            // A null response skips the whole block, so loadListSucceed is not called for that
            // request.
            api?.run {
                // Less than a full page: report this page as the last one
                if (data.isNullOrEmpty() || data.size <= 0 || data.size < pageSize) {
                    Log.d("DramaListVM", "requestData1= $page")
                    val result = TdGlLbResp().apply {
                        this.size = data.orEmpty().size
                        total = 1
                        pages = page
                        current = page
                        this.records = data.orEmpty().filterNotNull()
                    }
                    loadListSucceed(result)

                } else {
                    // A full page, e.g. 12 items when 12 were asked for, gets fixed totals of 1000
                    // items and 500 pages rather than totals tied to the current page.
                    val result = TdGlLbResp().apply {
                        this.size = data.size
                        total = 1000
                        pages = 500
                        current = page
                        this.records = data.filterNotNull()
                    }
                    loadListSucceed(result)
                    Log.d("DramaListVM", "requestData= ${result.current}")
                }
            }
        }
    }

    override fun requestData() {
        getList(type, pageSize, getPage())
        Log.d("DramaListVM", "requestData= $type")
    }
}
