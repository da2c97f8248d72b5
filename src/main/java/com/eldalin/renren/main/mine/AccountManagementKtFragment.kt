/*
 * Shows the signed-in user's WeChat and Alipay binding state on two buttons and lets the user
 * start WeChat authorization, confirm a WeChat unbind, or open the Alipay screen. User data
 * arrives from the shared UserManagerVM.userInfo LiveData. The last user it delivers is cached so
 * that the click handlers can decide between binding and unbinding. onViewReady sets up the WeChat
 * API, registers this fragment as the WXEntryActivity callback, wires the views from the app
 * config, and loads the ads. onDestroyView releases those ad resources.
 */
package com.eldalin.renren.main.mine

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentAccountManagementBinding
import com.eldalin.renren.login.WXCallback
import com.eldalin.renren.main.activity.ZfGlActivity
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.utils.Func
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.UIUtils
import com.eldalin.renren.utils.kt.PopUtils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.utils.kt.ad.SigmobBanner
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.User
import com.eldalin.renren.wxapi.WXEntryActivity
import com.mireria.ln.kilat.pro.mo.base.BaseFmContainerActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Implements WXCallback so that WXEntryActivity can hand results back, but onResult ignores them;
 * the displayed state only changes when userInfo emits again.
 */
class AccountManagementKtFragment : BaseUiFragment<MineVM>(), WXCallback {
    private val viewBinding by viewBindingFragment(FragmentAccountManagementBinding::bind)
    private var wxApi: IWXAPI? = null
    /**
     * Holds the last non-null user with a non-zero user_id; it stays null until userInfo first
     * delivers one.
     */
    private var user: User? = null
    override fun getLayoutId(): Int = R.layout.fragment_account_management
    override fun initViewObservable() {
        super.initViewObservable()
        // Updates where user_id is 0 or null are dropped, so the buttons keep showing the previous
        // state.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->
            user?.takeIf { it.user_id != 0 }?.let { userInfo ->
                this.user = userInfo
                viewBinding?.let { binding ->
                    updateButtonText(binding.btnBind, userInfo.binding_weixin == 1)
                    // With a non-empty Alipay account and alipay_update 0 the label is "去更改", and
                    // with 1 it is "已绑定". Any other alipay_update value leaves the label as it
                    // was.
                    if (TextUtils.isEmpty(user.alipayaccount)) {
                        binding.btnBind1.text = "去绑定"
                    } else if (!TextUtils.isEmpty(user.alipayaccount) && userInfo.alipay_update == 0) {
                        binding.btnBind1.text = "去更改"
                    } else if (!TextUtils.isEmpty(user.alipayaccount) && userInfo.alipay_update == 1) {
                        binding.btnBind1.text = "已绑定"
                    }
                    binding.txalTips.text =
                        ConfigManager.getInstance().config.withdratips
                }
            }
        }
    }

    /**
     * A bound account offers "去解绑" and an unbound one offers "去绑定".
     */
    private fun updateButtonText(button: TextView, isBound: Boolean) {
        button.text = if (isBound) "去解绑" else "去绑定"
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        viewBinding?.apply {
            // The app-wide App.wechatAppId is replaced only when the config supplies a non-empty
            // id; otherwise the existing value is used.
            if (!TextUtils.isEmpty(ConfigManager.getInstance().config.getWechat_appid())){
                App.wechatAppId = ConfigManager.getInstance().config.getWechat_appid()
            }
        // This must run after the app id is settled above, because the API is created and
        // registered with whatever App.wechatAppId holds at this point.
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), App.wechatAppId, true)
        wxApi?.registerApp(App.wechatAppId)
        Func.initBackButton(requireActivity())
        }
        // WXEntryActivity keeps a static reference to this fragment as its callback.
        WXEntryActivity.callback = this
        setupViews()
        loadBannerAd()
        SigmobAdManage.getInstance().loadInformationAD2(viewBinding?.spContent?.context, viewBinding?.spContent)
    }

    private fun setupViews() {
        viewBinding?.apply {
            val withmeth = ConfigManager.getInstance().config.withmeth
            btnBind1.setOnClickListener {
                Func.openActivity(activity, ZfGlActivity::class.java, false)
            }
            btnBind.setOnClickListener {
                // The authorization request is sent only when the cached user has binding_weixin
                // equal to 0. If no user is cached yet, the null result is not 0, so the click
                // goes to the unbind confirmation instead.
                if (user?.binding_weixin == 0) {
                    // Resets the shared App.retryCount before the WeChat auth request.
                    App.retryCount=1
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo"
                    wxApi?.sendReq(req)
                } else {
                    activity?.let { activity ->
                        PopUtils.showCommonConfirmPop(activity, "提示", "确定要解绑吗？", object : PopUtils.ActionListener {
                            override fun onConfirm() {
                                Func.unbindWeixin(activity)
                            }
                        }, "确定")
                    }
                }
            }
            // "0" shows both cards; otherwise each card is shown only if its code is listed
            if (withmeth=="0"){
                cv1.setVisible()
                cv2.setVisible()
            }else{
                // contains is a substring test, so a withmeth of "12" shows both cards, and "2"
                // shows only cv1.
                cv1.visibility=if(withmeth.contains("2")) View.VISIBLE else View.GONE
                cv2.visibility=if(withmeth.contains("1")) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResult(result: Any?) {
    }

    override fun onDestroyView() {
        // Ad resources are released before the view is torn down in super.onDestroyView.
        SigmobAdManage.getInstance().releaseAdResource()
        if (StringsUtils.isNotNull(view)) {
            UIUtils.releaseView(view)
        }
        super.onDestroyView()
    }

    fun loadBannerAd() {
        val config = ConfigManager.getInstance().config
        // The banner is loaded only when a config exists and sigmob_banner is 1.
        if (config != null && config.sigmob_banner == 1) {
            val sigmobBanner = SigmobBanner(requireActivity(), view)
            sigmobBanner.loadBanner()
        }
    }

    /**
     * This extension is a member, so it can only be called inside this fragment.
     */
    fun View.setVisible() {
        visibility = View.VISIBLE
    }

    companion object {
        fun start(context: Context?) {
            BaseFmContainerActivity.open(context, AccountManagementKtFragment::class.java)
        }
    }
}
