/*
 * Wraps the IDJXService search, favorites and history queries as function objects, each run with
 * the paging arguments stored at construction. Every query gets its own DramaPageCallback, and all
 * of them post to the same homeDjLSListData, so whichever answer arrives last is what observers
 * see.
 */
package com.eldalin.renren.vm

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * 短剧搜索、收藏、历史的 SDK 请求：每页结果交给 MineVM.homeDjLSListData，出错时给 null（列表停止翻页）。
 */
class SearchDramaCallback(private val videoName: String, private val pageIndex: Int, private val pageSize: Int, private val vm: MineVM) : (IDJXService) -> Unit {
    override fun invoke(service: IDJXService) = service.searchDrama(videoName, pageIndex, pageSize, DramaPageCallback(vm))
}

class FavorListCallback(private val pageIndex: Int, private val pageSize: Int, private val vm: MineVM) : (IDJXService) -> Unit {
    override fun invoke(service: IDJXService) = service.getFavorList(pageIndex, pageSize, DramaPageCallback(vm))
}

class DramaHistoryCallback(private val pageIndex: Int, private val pageSize: Int, private val vm: MineVM) : (IDJXService) -> Unit {
    override fun invoke(service: IDJXService) = service.getDramaHistory(pageIndex, pageSize, DramaPageCallback(vm))
}

private class DramaPageCallback(private val vm: MineVM) : IDJXService.IDJXCallback<List<DJXDrama>> {
    /**
     * The DJXOthers extras are ignored; only the drama list is posted.
     */
    override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) = vm.homeDjLSListData.postValue(data)

    /**
     * The error's details are dropped.
     */
    override fun onError(error: DJXError) = vm.homeDjLSListData.postValue(null)
}
