/*
 * Loads pages of dramas from the DJX SDK service for the list screen, either all recommended
 * dramas or those of one category, depending on type. requestData picks the path, and each path
 * moves onto a new single-thread executor. The worker sends a request only if the SDK reports that
 * it has started. The SDK callback wraps each page of results in a DramaListResp and passes it to
 * loadListSucceed, or calls loadListFailed on error.
 */
package com.eldalin.renren.main.fragment.drama

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.renyou.renren.v2.base.vm.BaseListViewModel
import java.util.concurrent.Executors

class DramaListVM(app: Application) : BaseListViewModel<DJXDrama>(app) {
    var type: String = "0"// "0": all recommended dramas, otherwise a category

    /**
     * Number of dramas requested per page, and also the threshold for deciding whether a page is
     * the last one.
     */
    private var pageSize: Int = 12
    private fun doRequestAllDrama(dramaListVM: DramaListVM) {
        // When the SDK has not started, no request is made and neither loadListSucceed nor
        // loadListFailed is called.
        if (DJXSdk.isStartSuccess()) {
            dramaListVM.launch(dramaListVM, {
                Log.d("DramaListVM", "requestData: ")
                DJXSdk.service().requestAllDramaByRecommend(
                    dramaListVM.page,
                    dramaListVM.getPageSize(),
                    object : IDJXService.IDJXCallback<List<DJXDrama?>> {
                        override fun onSuccess(djxDramas: List<DJXDrama?>, djxOthers: DJXOthers?) {
                            // Example with a page size of 12: a result of 7 dramas on page 3 takes
                            // this branch and reports page 3 of 3, with a total of 1. An empty
                            // result takes the same branch but carries no records.
                            if (djxDramas.isNullOrEmpty() || djxDramas.size <= 0 || djxDramas.size < dramaListVM.getPageSize()) {// less than a full page: treat as the last page
                                Log.d("DramaListVM", "requestData1= " + dramaListVM.page)
                                val resp = DramaListResp()
                                resp.size = djxDramas.size
                                resp.total = 1
                                resp.pages = dramaListVM.page
                                resp.current = dramaListVM.page
                                resp.records =
                                    djxDramas.filterNotNull()
                                dramaListVM.loadListSucceed(resp)
                                return
                            }

                            val resp = DramaListResp()
                            resp.size = djxDramas.size
                            // A full page reports fixed totals of 10000 items and 500 pages, so on
                            // page 3 the current page stays below pages.
                            resp.total = 10000
                            resp.pages = 500
                            resp.current = dramaListVM.page
                            resp.records =
                                djxDramas.filterNotNull()
                            dramaListVM.loadListSucceed(resp)
                            Log.d("DramaListVM", "requestData= " + resp.current)
                        }

                        override fun onError(djxError: DJXError) {
                            dramaListVM.loadListFailed()
                        }
                    })
            }, {
                // The second block passed to launch also reports a failed load.
                dramaListVM.loadListFailed()
            })
        }
    }

    private fun doRequestTypeAllDrama(dramaListVM: DramaListVM) {
        if (DJXSdk.isStartSuccess()) {
            dramaListVM.launch(dramaListVM, {
                Log.d("DramaListVM", "requestData: ")
                // Uses the same paging and result handling as doRequestAllDrama, but asks the
                // service for the category held in type.
                DJXSdk.service().requestDramaByCategory(dramaListVM.type,
                    dramaListVM.page,
                    dramaListVM.getPageSize(), 1,
                    object : IDJXService.IDJXCallback<List<DJXDrama?>> {
                        override fun onSuccess(djxDramas: List<DJXDrama?>, djxOthers: DJXOthers?) {
                            if (djxDramas.isNullOrEmpty() || djxDramas.size <= 0 || djxDramas.size < dramaListVM.getPageSize()) {// less than a full page: treat as the last page
                                Log.d("DramaListVM", "requestData1= " + dramaListVM.page)
                                val resp = DramaListResp()
                                resp.size = djxDramas.size
                                resp.total = 1
                                resp.pages = dramaListVM.page
                                resp.current = dramaListVM.page
                                resp.records =
                                    djxDramas.filterNotNull()
                                dramaListVM.loadListSucceed(resp)
                                return
                            }
                            val resp = DramaListResp()
                            resp.size = djxDramas.size
                            resp.total = 10000
                            resp.pages = 500
                            resp.current = dramaListVM.page
                            resp.records =
                                djxDramas.filterNotNull()
                            dramaListVM.loadListSucceed(resp)
                            Log.d("DramaListVM", "requestData= " + resp.current)
                        }

                        override fun onError(djxError: DJXError) {
                            dramaListVM.loadListFailed()
                        }
                    })
            }, {
                dramaListVM.loadListFailed()
            })
        }
    }

    fun requestAllDrama() {
        val dramaListVM: DramaListVM = this
        // Each call creates its own single-thread executor, so the SDK request starts off the
        // calling thread.
        Executors.newSingleThreadExecutor().execute(Runnable { doRequestAllDrama(dramaListVM) })
    }

    protected override fun getPageSize(): Int {
        return pageSize
    }

    fun requestTypeAllDrama() {
        val dramaListVM: DramaListVM = this
        Executors.newSingleThreadExecutor()
            .execute(Runnable { doRequestTypeAllDrama(dramaListVM) })
    }

    override fun requestData() {
        // Only the exact string "0" selects the recommended feed; any other value is sent to the
        // service as a category.
        if (type == "0") {
            requestAllDrama();
        } else {
            requestTypeAllDrama();

        }
        Log.d("DramaListVM", "requestData= " + type);
    }
}
