/*
 * Supplies an abstract fragment base that creates a ViewModel from the subclass's type argument
 * and turns that ViewModel's UI-change events into navigation, activity results, a loading popup
 * and finishing the host activity. In onCreateView the ViewModel is resolved, stored, added as a
 * lifecycle observer, and the layout from getLayoutId is inflated. onViewCreated then sets the
 * status bar, subscribes to every event stream on the view lifecycle, and calls initView and
 * onViewReady in that order. The vm field is set only in onCreateView, so getViewModel must not
 * run before it.
 */
package com.mireria.ln.kilat.pro.mo.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mireria.ln.kilat.pro.mo.utils.DialogUtils
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType
import kotlin.LazyThreadSafetyMode
import me.reezy.cosmo.systembars.statusBar

abstract class BaseFragment<VM : BaseViewModel> : Fragment(), IBaseView {

    private var gson = Gson()

    /**
     * Built on first use, so fragments that never show loading never create the popup; NONE skips
     * locking, so it should only be touched from the main thread.
     */
    private val loadingPopup: LoadingPopupView by lazy(LazyThreadSafetyMode.NONE) {
        DialogUtils.createLoadingPopup(activity)
    }

    private var firstResume = true

    private lateinit var vm: BaseViewModel

    /**
     * ************************* ViewModel *****************************
     */

    private fun initViewModel() {
        val modelClass: Class<BaseViewModel>
        val type = javaClass.genericSuperclass
        // Uses the first type argument of the direct superclass, e.g. a subclass declared as
        // BaseFragment<HomeViewModel> yields HomeViewModel; without type arguments it falls back
        // to BaseViewModel.
        modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[0] as Class<BaseViewModel>
        } else {
            BaseViewModel::class.java
        }

        setViewModel(createViewModel(this, modelClass))
        lifecycle.addObserver(getViewModel())
    }

    protected fun getViewModel(): BaseViewModel {
        return vm
    }

    /**
     * ************************* UIChangeLiveData *****************************
     */
    private fun registerUIChangeLiveDataCallBack() { //跳转页面

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated.
        getViewModel().uc?.startActivityForResultEvent?.observe(viewLifecycleOwner) { params ->
            params ?: return@observe
            val clz = params["CLASS"] as Class<*>?
            val intent = Intent(activity, clz)
            val bundle = params["BUNDLE"]
            if (bundle is Bundle) {
                intent.putExtras(bundle)
            }

            // The map must carry the target class under CLASS and an Int under REQUEST; BUNDLE is
            // optional and added only when it is a Bundle.
            startActivityForResult(intent, params["REQUEST"] as Int)

        }

        // 关闭页面
        getViewModel().uc?.finishWithResultEvent?.observe(viewLifecycleOwner) { t ->
            t ?: return@observe
            activity?.setResult(t)
            activity?.finish()
        }

        //关闭当前页面
        getViewModel().uc?.finishEvent?.observe(viewLifecycleOwner) { activity?.finish() }

        // 返回
        getViewModel().uc?.onBackPressedEvent?.observe(viewLifecycleOwner) { activity?.onBackPressed() }

        //存储数据返回
        getViewModel().uc?.setResultEvent?.observe(viewLifecycleOwner) { params ->
            params ?: return@observe
            val intent = Intent()
            // Each map entry becomes an extra under its own key; an empty map still sets RESULT_OK
            // with no extras.
            if (params.isNotEmpty()) {
                for (key in params.keys) {
                    intent.putExtra(key, params[key])
                }
            }
            activity?.setResult(Activity.RESULT_OK, intent)
        }

        getViewModel().uc?.loadingEvent?.observe(viewLifecycleOwner) {
            t ->
            t ?: return@observe
            if (t) {
                loadingPopup.show()
            } else {
                loadingPopup.dismiss()
            }
        }

        getViewModel().uc?.uiEvent?.observe(viewLifecycleOwner) {
            onUiEventFired()
        }

        getViewModel().uc?.startActivityEvent?.observe(viewLifecycleOwner) { intent -> intent?.let { activity?.startActivity(it) } }

    }

    fun onUiEventFired() { }

    abstract fun getLayoutId(): Int

    open fun onFirstResume() { }

    open fun onViewReady() { }

    /**
     * ViewModelProvider on the fragment scopes the instance to this fragment, so the same
     * ViewModel is returned after a configuration change.
     */
    open fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        return ViewModelProvider(fragment).get(cls)
    }

    protected fun setViewModel(vm: BaseViewModel) {
        this.vm = vm
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, because the observers registered there read the lateinit
        // vm.
        initViewModel()
        return inflater.inflate(getLayoutId(), null)
    
    }
    
    override fun onResume() {
        super.onResume()
        // The flag lives on the fragment instance, so onFirstResume fires once per instance, not
        // once per view.
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBar().overlay(false).color(-1).light(true)
        // Registered before initView so events posted during view setup already have observers.
        registerUIChangeLiveDataCallBack()
        initView(savedInstanceState)
        onViewReady()
    }

    companion object
    
}
