/*
 * Sign-in tab. initView wires the seven-column days grid, the announcement, the version and the
 * sign, sign-in ad, ad task, hint and invite buttons, then loads a feed ad. onViewReady observes
 * the days, the sign result, the ad task counters and the user, then requests the days and the ad
 * task. Before starting any reward ad, the code sets the companion's adTask and Api.dividends to
 * the same kind.
 */
package com.eldalin.renren.main.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blued.android.module.common.extensions.viewBindingFragment
import com.eldalin.renren.App
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FragmentHomeQdBinding
import com.eldalin.renren.main.adapter.SignAdapter
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.mine.YqHzKtFragment
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.kt.PopUtils
import com.eldalin.renren.utils.kt.SignUserCodePop
import com.eldalin.renren.utils.kt.ad.AdOrderManager
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.ConfigManager
import com.lxj.xpopup.XPopup

/**
 * The welfare tab: daily sign-in with its days strip, the sign-in ad and the ad task. Its companion
 * holds the kind of the reward ad in progress, which the ad code sends as "adtask": 0 normal, 1 the
 * sign-in ad, 2 the ad task (rewarded at once), 3 rewarded at once and reset after.
 */
class QdKtFragment : BaseUiFragment<MineVM>() {

    private val vb by viewBindingFragment(FragmentHomeQdBinding::bind)

    private val signAdapter = SignAdapter()
    /**
     * Keeps the sign reminder to one showing per fragment instance.
     */
    private var reminded = false

    companion object {
        /**
         * Companion state, so it is one value for the whole process and outlives this fragment.
         */
        private var adTask = 0

        fun getAdTask(): Int = adTask

        fun setAdTask(task: Int) {
            adTask = task
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_qd

    override fun initView(savedInstanceState: Bundle?) {
        val b = vb ?: return
        val config = ConfigManager.getInstance().config
        b.mySigninView.layoutManager = GridLayoutManager(context, 7)
        b.mySigninView.adapter = signAdapter
        b.textViewAnnouncement.text = config.taAncement
        b.version.text = getString(R.string.tabs_version, App.versionName)
        b.signinAd.visibility = if (config.switch_signin_ad == 1) View.VISIBLE else View.GONE
        b.signBtn.setOnClickListener { viewModel.LevelTask() }
        b.signinAd.setOnClickListener { signinAd() }
        b.adTask1.setOnClickListener {
            // Kind 2 and its dividends value are set before AdCountdown starts the ad.
            setAdTask(2)
            Api.dividends = "2"
            AdOrderManager.AdCountdown(2, false, null, activity, null)
        }
        b.cvQdHint.setOnClickListener { XPopup.Builder(requireContext()).asCustom(SignUserCodePop(requireContext())).show() }
        b.yqBut.setOnClickListener { YqHzKtFragment.start(requireContext()) }
        SigmobAdManage.getInstance().loadInformationAD(b.llSpContent.context, b.llSpContent)
    }

    override fun onViewReady() {
        super.onViewReady()
        // A null bean or task array is ignored; e.g. user_sign 3 marks days 1 to 3 signed and day
        // 4 onward unsigned.
        viewModel.signLiveData.observe(viewLifecycleOwner) { qdBean ->
            val days = qdBean?.task_array ?: return@observe
            // Every day up to the user's count is marked signed.
            for (day in days) day.signin = if (qdBean.user_sign >= day.days) 1 else 0
            signAdapter.submitList(days)
            vb?.signin0Text?.text = getString(R.string.tabs_sign_days, qdBean.day_num)
        }
        // A successful sign refreshes the days strip and the user info, and the success popup's
        // confirm goes on to the sign-in ad.
        viewModel.LevelTaskData.observe(viewLifecycleOwner) { qdBean ->
            if (qdBean == null) return@observe
            viewModel.getNumberDays()
            Api.userinfo()
            val msg = String.format("今日签到+ %s积分,已连续签到%s天", qdBean.gold, qdBean.day_num)
            PopUtils.showSignSuccessfulMsgPop(requireActivity(), msg, object : PopUtils.ActionListener {
                override fun onConfirm() {
                    signinAd()
                }
            })
        }
        viewModel.adTaskData.observe(viewLifecycleOwner) { qdBean ->
            val b = vb ?: return@observe
            if (qdBean == null) return@observe
            // The literal comes first, so a null switch_adtask hides the row.
            b.llAdtaskCon.visibility = if ("1" == qdBean.switch_adtask) View.VISIBLE else View.GONE
            b.adNum.text = qdBean.finish_ad_number.toString()
            b.adTotal.text = qdBean.adtask_number
        }
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { user ->
            val b = vb ?: return@observe
            // Null or user_id 0 means no user yet, and nothing updates.
            if (user == null || user.user_id == 0) return@observe
            // the user info is fetched again once a reward is credited: the task count changed too
            viewModel.adTask()
            b.userJfNum.text = StringsUtils.formatAmount(user.mongod)
            b.epId.text = getString(R.string.tabs_uid, user.user_id)
            b.signBtn.setText(if (user.sign_in == 1) R.string.tabs_signed else R.string.tabs_sign)
            // The reminder needs an unsigned user, sign-in switched on in the config and no
            // earlier reminder; confirming signs in at once.
            if (user.sign_in == 0 && ConfigManager.getInstance().config.switch_signin == 1 && !reminded) {
                reminded = true
                PopUtils.showSignReminderPop(requireContext(), object : PopUtils.ActionListener {
                    override fun onConfirm() {
                        viewModel.LevelTask()
                    }
                })
            }
        }
        // Initial requests go out after all observers are in place.
        viewModel.getNumberDays()
        viewModel.adTask()
    }

    /** The sign-in ad: the server says whether an ad may start now, else the button counts down. */
    private fun signinAd() {
        val button = vb?.signinAd ?: return
        // Kind 1 and its dividends value are set before postAY decides on the ad.
        setAdTask(1)
        Api.dividends = "1"
        AdOrderManager.postAY(activity, "all", button)
    }
}
