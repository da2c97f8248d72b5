/*
 * Loads a paged list of team members through YXMineNet.getTeamPeopleList with the same flow as the
 * team list model. requestData passes the type field, a limit of 12 and the base class's page to
 * getList. getList builds a TdGlLbResp from the response and passes it to loadListSucceed.
 */
package com.eldalin.renren.vm

import android.app.Application
import android.util.Log

import com.eldalin.renren.v2.ui.mine.api.YXMineNet
import com.eldalin.renren.vm.vo.TdGlLbBean
import com.eldalin.renren.vm.vo.TdGlLbResp
import com.renyou.renren.v2.base.vm.BaseListViewModel

class TdRyLbVM(app: Application) : BaseListViewModel<TdGlLbBean>(app) {

    private val repository = YXMineNet()
    private var pageSize = 12
    var type = 1

    fun getList(type: Int, limit: Int, page: Int) {
        launch {
            val api = repository.getTeamPeopleList(type, limit, page)
            api?.run {
                // Less than a full page: report this page as the last one
                if (this.data.isNullOrEmpty() || this.data.size <= 0 || this.data.size < pageSize) {

                    Log.d("DramaListVM", "requestData1= $page")
                    val result = TdGlLbResp().apply {
                        this.size = this@run.data.orEmpty().size
                        total = 1
                        pages = page
                        current = page
                        this.records = this@run.data.orEmpty().filterNotNull()
                    }
                    loadListSucceed(result)

                } else {
                    val result = TdGlLbResp().apply {
                        this.size = this@run.data.size
                        total = 1000
                        pages = 500
                        current = page
                        this.records = this@run.data.filterNotNull()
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
