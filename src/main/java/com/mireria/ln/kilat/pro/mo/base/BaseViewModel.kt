/*
 * launch logs and toasts failures using the label from setPostUrl, which is read at the moment of
 * failure, so a later setPostUrl changes what an earlier launch that is still running reports.
 */
package com.mireria.ln.kilat.pro.mo.base

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.eldalin.renren.vm.api.ApiException
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Declared nullable but always set here; UC returns the same object.
     */
    val uc: UIChangeLiveData? = UIChangeLiveData()

    val UC: UIChangeLiveData? get() = uc

    /** The label of the request in flight ("path,message"), logged when it fails. */
    private var postUrl = ""

    fun setPostUrl(url: String) {
        postUrl = url
    }

    fun showLoading(show: Boolean) {
        // This uses postValue, so it may be called from any thread, and SingleLiveEvent delivers
        // each value once.
        uc?.loadingEvent?.postValue(show)
    }

    /**
     * Runs [block] on the main thread in this view model's scope; a failure is logged and shown as a
     * toast: the server's msg, or else the label's message.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launch(this, block) {
        XLogUtils.log("$postUrl: $it")
        // Cancellation is only logged. An ApiException with a non-empty message shows that
        // message; otherwise the text after the first comma of the label is shown, so
        // 'user/info,Load failed' gives 'Load failed', and a label with no comma is shown whole.
        if (it !is CancellationException) ToastUtils.show((it as? ApiException)?.message?.ifEmpty { null } ?: postUrl.substringAfter(","))
    }

    fun launch(vm: BaseViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) =
        vm.viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                onError(e)
            }
        }

    class UIChangeLiveData {
        val startActivityForResultEvent = SingleLiveEvent<Map<String, Any>>()
        val finishWithResultEvent = SingleLiveEvent<Int>()
        val finishEvent = SingleLiveEvent<Any>()
        val onBackPressedEvent = SingleLiveEvent<Any>()
        val setResultEvent = SingleLiveEvent<Map<String, String>>()
        val loadingEvent = SingleLiveEvent<Boolean>()
        val uiEvent = SingleLiveEvent<Any>()
        val startActivityEvent = SingleLiveEvent<Intent>()

        /** Fires when a list load has ended; the pages observe it under all three names. */
        private val finishRefresh = SingleLiveEvent<Boolean>()
        /**
         * All three return the same event, so a post through any name reaches the observers of
         * every name.
         */
        fun refreshEvent() = finishRefresh
        fun finishRefreshEvent() = finishRefresh
        fun getFinishRefreshEvent() = finishRefresh
    }
}
