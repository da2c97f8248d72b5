/*
 * Runs a simulated group chat. Members and their scripted lines come from the view model's ad
 * group data, and two handler feeds append a scripted line or a red-packet row at configured
 * intervals. The messages list is shared with ChatAdapter, which renders four row types and loads,
 * keeps or removes the feed ad row. Tapping a red-packet row opens the dialog and starts a
 * cooldown stored as an elapsedRealtime deadline. initView wires views, onViewReady observes data,
 * onResume fetches and starts timers and feeds, and onPause stops them.
 */
package com.eldalin.renren.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blued.android.module.common.extensions.DialogFragmentViewBindingProperty
import com.blued.android.module.common.extensions.FragmentViewBindingProperty
import com.eldalin.renren.R
import com.eldalin.renren.databinding.ActivityLtGroupBinding
import com.eldalin.renren.databinding.ItemMessageBinding
import com.eldalin.renren.main.base.BaseUiFragment
import com.eldalin.renren.main.mine.TxKtFragment
import com.eldalin.renren.utils.OptimizedImageLoader
import com.eldalin.renren.utils.StringsUtils
import com.eldalin.renren.utils.kt.ad.SigmobAdManage
import com.eldalin.renren.vm.MineVM
import com.eldalin.renren.vm.UserManagerVM
import com.eldalin.renren.vm.vo.AdGroupBean
import com.eldalin.renren.vm.vo.ConfigManager
import com.eldalin.renren.vm.vo.User
import com.eldalin.renren.vm.vo.UserManager
import org.json.JSONObject

/**
 * The red-packet chat group tab. Its timers, the wait calculation, the red-packet tap flow
 * (checkAndShowDialog), the feed-ad listener, the binding factories and the no-op actions stand in
 * the files beside this one.
 */
class LtGroupKtFragment : BaseUiFragment<MineVM>() {

    /**
     * Chooses the dialog binding property when this instance is a DialogFragment, else the
     * fragment one; the binding is nullable, and every use here returns early or goes through ?.
     * when no view exists.
     */
    val binding: ActivityLtGroupBinding? by
        if ((this as Any) is DialogFragment) DialogFragmentViewBindingProperty(SecondLtGroupBindingFactory())
        else FragmentViewBindingProperty(LtGroupBindingFactory())

    /**
     * Seconds for the floating red packet's countdown; startRedPacketTimer passes it both as
     * seconds and as milliseconds, e.g. 30 and 30000.
     */
    var redPacketCountdown: Long = 30
    var isRedPacketCooling = false
    /**
     * Deadline on SystemClock.elapsedRealtime, which keeps counting while the page is paused, so
     * resumeCooldown can work out the time still left when the fragment returns.
     */
    private var coolingUntil = 0L

    var user: User? = null
    var rewardCount = 0
    var rewardLimit = 0
    var rewardBlocked = false
    /**
     * -1 until the ad register data gives a number; only positive values count as a cap.
     */
    private var maxAdNum = -1

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same list instance is handed to the adapter, so rows added here and ad rows the adapter
     * removes are seen by both.
     */
    private val messages = ArrayList<ChatMessage>()
    private val members = ArrayList<AdGroupBean>()
    private val lines = ArrayList<ChatMessage>()
    private var nextLine = 0
    private var redPacketTimer: CountDownTimer? = null
    private var cooldownTimer: CountDownTimer? = null

    /**
     * The adapter's ListUpdater calls back onListChanged, and a tap on a red-packet row goes to
     * openRedPacket.
     */
    val myAdapter = ChatAdapter(messages, handler, ChatAdapter.ListUpdater { onListChanged() }) { openRedPacket(it) }

    private val lineFeed = Runnable { postNextLine() }
    private val redPacketFeed = Runnable { postRedPacket() }

    override fun getLayoutId(): Int = R.layout.activity_lt_group

    fun getCurrentUser(): User? = UserManager.getInstance().user

    fun currentRewardCount(): Int = user?.today_ad_total ?: 0

    // Before the register data arrives there is no known cap.
    fun maxRewardCount(): Int = if (maxAdNum > 0) maxAdNum else Int.MAX_VALUE

    override fun initView(savedInstanceState: Bundle?) {
        // Without a view nothing is wired and the first countdown doesn't start.
        val vb = binding ?: return
        vb.titleBar.text = ConfigManager.getInstance().config.groupname
        vb.nvContent.layoutManager = LinearLayoutManager(context)
        vb.nvContent.adapter = myAdapter
        vb.nvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) vb.newMessagePrompt.visibility = View.GONE
            }
        })
        vb.newMessagePrompt.setOnClickListener {
            it.visibility = View.GONE
            vb.nvContent.scrollToPosition(messages.size - 1)
        }
        vb.msgPost.setOnClickListener {
            // Blank input is ignored; with no current user the row carries a null name and avatar.
            // MINE rows always make the list follow them.
            val text = vb.msgContent.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            val u = getCurrentUser()
            vb.msgContent.setText("")
            appendMessage(ChatMessage(u?.nickname, u?.avatar, text, ChatMessage.MINE))
        }
        vb.gotoTq.setOnClickListener { TxKtFragment.start(requireContext()) }
        vb.hbDialog.clRedPacketProgress.setOnClickListener {
            // The dialog names a random member as sender, or empty strings while the member list
            // is empty, and the floating countdown restarts.
            val sender = members.randomOrNull()
            checkAndShowDialog(sender?.nickname ?: "", sender?.image ?: "")
            startRedPacketTimer(SetOnClickEmptyAction)
        }
        startRedPacketTimer(OnInitViewEmptyAction)
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.adRegister()
        // maxAdNum keeps its last value when max_ad_num is missing or not a number.
        viewModel.adRegisterData.observe(viewLifecycleOwner) { result ->
            result?.max_ad_num?.toIntOrNull()?.let { maxAdNum = it }
        }
        viewModel.adGroupData.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            // Members and lines are rebuilt from each emission, so later fetches only change who
            // talks and what the feed says.
            members.clear()
            members.addAll(list)
            lines.clear()
            for (bean in list) linesOf(bean).mapTo(lines) { ChatMessage(bean.nickname, bean.image, it, ChatMessage.TEXT) }
            // History is seeded once: one row per member with its msg, then one AD row. For
            // example, 3 members give 4 rows with the ad at index 3. Later emissions never reset
            // the chat.
            if (messages.isEmpty()) {
                list.mapTo(messages) { ChatMessage(it.nickname, it.image, it.msg, ChatMessage.TEXT) }
                messages.add(ChatMessage(null, null, null, ChatMessage.AD))
                myAdapter.notifyDataSetChanged()
                binding?.nvContent?.scrollToPosition(messages.size - 1)
            }
        }
        // Updates with null or user_id 0 are skipped, so the fields keep the last real user.
        UserManagerVM.userInfo.observe(viewLifecycleOwner) { u ->
            if (u == null || u.user_id == 0) return@observe
            user = u
            rewardCount = u.requests_number
            rewardLimit = ConfigManager.getInstance().config.requests_amount
            binding?.tvJf?.text = StringsUtils.formatAmount(u.mongod)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getAdGroup()
        // On first show this replaces the countdown initView started, since startRedPacketTimer
        // cancels the running one.
        startRedPacketTimer(ResumeDataLoadingEmptyAction)
        // Continues or ends a cooldown that ran while the page was paused.
        resumeCooldown()
        schedule(lineFeed, ConfigManager.getInstance().config.messagetime)
        schedule(redPacketFeed, ConfigManager.getInstance().config.hongbaotime)
    }

    override fun onPause() {
        super.onPause()
        // Timers and pending feed posts stop; coolingUntil is kept, so onResume can continue the
        // cooldown.
        redPacketTimer?.cancel()
        cooldownTimer?.cancel()
        handler.removeCallbacks(lineFeed)
        handler.removeCallbacks(redPacketFeed)
    }

    override fun onDestroyView() {
        // The adapter posts its ad timeouts on this same handler, so this also drops those before
        // the views go.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Starts (or restarts) the floating red packet's countdown from the seconds still left. */
    private fun startRedPacketTimer(onFinished: () -> Unit) {
        redPacketTimer?.cancel()
        binding?.hbDialog?.clRedPacketProgress?.isEnabled = false
        // The timer gets this fragment, the finish action and the total in milliseconds, e.g. 30 s
        // gives 30000 ms.
        redPacketTimer = RedPacketProgressTimer(redPacketCountdown, this, onFinished, redPacketCountdown * 1000).start()
    }

    /** The progress ring's colour as the countdown runs low, as YqKtFragment.updateCircleColor gives it. */
    fun updateRedPacketProgress(remainingSeconds: Long, totalSeconds: Long) {
        // Float division: 12 of 30 seconds gives 0.4, which takes the middle branch; above 0.5
        // takes the first, 0.2 and below the last.
        val remainingRatio = remainingSeconds.toFloat() / totalSeconds
        when {
            remainingRatio > 0.5f -> {
                // Each colour parse is wrapped in runCatching, so a string that fails to parse
                // leaves the ring's colour unchanged.
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
            remainingRatio > 0.2f -> {
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
            else -> {
                runCatching { Color.parseColor("") }.onSuccess { binding?.hbDialog?.circleProgress?.progressColor = it }
            }
        }
    }

    private fun openRedPacket(message: ChatMessage) {
        // Taps during a cooldown do nothing; the adapter also disables red-packet rows while
        // cooling.
        if (isRedPacketCooling) return
        checkAndShowDialog(message.nickname ?: "", message.avatar ?: "")
        isRedPacketCooling = true
        // cooling_time is in seconds, e.g. 10 sets the deadline 10000 ms ahead; 0 or less makes
        // resumeCooldown end the cooldown at once.
        coolingUntil = SystemClock.elapsedRealtime() + ConfigManager.getInstance().config.cooling_time * 1000L
        resumeCooldown()
    }

    private fun resumeCooldown() {
        cooldownTimer?.cancel()
        // There are three cases. Cooling with time left starts a timer for the remainder. Cooling
        // that already expired is cleared and the rows are re-enabled. With no cooling, the old
        // timer is only cancelled.
        val left = coolingUntil - SystemClock.elapsedRealtime()
        if (isRedPacketCooling && left > 0) {
            cooldownTimer = ResumedRedPacketCooldownTimer(left, this).start()
        } else if (isRedPacketCooling) {
            isRedPacketCooling = false
            myAdapter.updateCooldown(false, 0)
        }
    }

    /** The member's lines in configjson: every non-empty value of the object. */
    private fun linesOf(bean: AdGroupBean): List<String> = try {
        // Any exception while reading the JSON yields no lines for that member rather than
        // breaking the whole pool.
        val json = JSONObject(bean.configjson)
        json.keys().asSequence().toList().map(OptStringFunction(json)).filter(NonEmptyStringPredicate)
    } catch (e: Exception) {
        emptyList()
    }

    private fun schedule(feed: Runnable, seconds: Long) {
        // Removing first means a feed never has two pending posts. An interval of 0 or less turns
        // that feed off; 5 s posts after 5000 ms.
        handler.removeCallbacks(feed)
        if (seconds > 0) handler.postDelayed(feed, seconds * 1000)
    }

    private fun postNextLine() {
        if (lines.isNotEmpty()) {
            val line = lines[nextLine++ % lines.size]
            appendMessage(ChatMessage(line.nickname, line.avatar, line.content, ChatMessage.TEXT))
        }
        // The feed reschedules itself even with an empty pool, so lines arriving later are posted,
        // and each round rereads messagetime.
        schedule(lineFeed, ConfigManager.getInstance().config.messagetime)
    }

    private fun postRedPacket() {
        members.randomOrNull()?.let {
            appendMessage(ChatMessage(it.nickname, it.image, ConfigManager.getInstance().config.hongbao_title, ChatMessage.RED_PACKET))
        }
        schedule(redPacketFeed, ConfigManager.getInstance().config.hongbaotime)
    }

    /** Adds a row; the list follows it when it was at the bottom (or the row is the user's own). */
    private fun appendMessage(message: ChatMessage) {
        // Without a view the message is dropped, not even added to the list.
        val vb = binding ?: return
        val atBottom = !vb.nvContent.canScrollVertically(1)
        messages.add(message)
        myAdapter.notifyItemInserted(messages.size - 1)
        if (atBottom || message.type == ChatMessage.MINE) {
            vb.nvContent.scrollToPosition(messages.size - 1)
        } else {
            vb.newMessagePrompt.visibility = View.VISIBLE
        }
    }

    private fun onListChanged() {
        val vb = binding ?: return
        // The adapter reports list changes through ListUpdater; the list follows to the end unless
        // the new-message prompt is showing.
        if (vb.newMessagePrompt.visibility != View.VISIBLE) vb.nvContent.scrollToPosition(messages.size - 1)
    }

    /**
     * A plain class, so equals and hashCode go by identity: bindAd derives its ad id from hashCode
     * and removeAdSlot finds its row with === and indexOf.
     */
    class ChatMessage(val nickname: String?, val avatar: String?, val content: String?, val type: Int) {
        /**
         * Only AD rows use these: adState tracks the feed ad's load, and once isAdExposed is set
         * the showVideo view is hidden.
         */
        var adState = InfoFlowAdState.NONE
        var isAdExposed = false

        enum class InfoFlowAdState { NONE, LOADING, LOADED, REMOVED }

        companion object {
            const val TEXT = 0
            const val MINE = 1
            const val RED_PACKET = 2
            const val AD = 3
        }
    }

    class ChatAdapter(
        private val messages: MutableList<ChatMessage>,
        private val handler: Handler,
        val listUpdater: ListUpdater,
        private val onRedPacketClick: (ChatMessage) -> Unit
    ) : RecyclerView.Adapter<ChatAdapter.Holder>() {

        fun interface ListUpdater {
            fun notifyChanged()
        }

        /** Keeps each loaded feed ad's view, so a recycled row shows it again without a new load. */
        class AdManager {
            val loadedPositions = HashSet<Int>()
            val adViews = HashMap<String, View>()

            fun markPositionLoaded(position: Int) {
                loadedPositions.add(position)
            }

            fun registerAdView(adId: String, view: View) {
                adViews[adId] = view
            }
        }

        class Holder(val vb: ItemMessageBinding) : RecyclerView.ViewHolder(vb.root)

        val adManager = AdManager()
        private var cooling = false
        private var cooldownLeft = 0L

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val m = messages[position]
            val vb = holder.vb
            // Every visibility is set on each bind, since recycled holders switch between row
            // types: TEXT and RED_PACKET use the left avatar and name, MINE the right side.
            val other = m.type == ChatMessage.TEXT || m.type == ChatMessage.RED_PACKET
            val mine = m.type == ChatMessage.MINE
            vb.cvImg.visibility = if (other) View.VISIBLE else View.GONE
            vb.senderTextView.visibility = vb.cvImg.visibility
            vb.contentTextView.visibility = if (m.type == ChatMessage.TEXT) View.VISIBLE else View.GONE
            vb.cvImgMy.visibility = if (mine) View.VISIBLE else View.GONE
            vb.contentTextViewMy.visibility = vb.cvImgMy.visibility
            vb.clHb.visibility = if (m.type == ChatMessage.RED_PACKET) View.VISIBLE else View.GONE
            vb.videoContent.visibility = if (m.type == ChatMessage.AD) View.VISIBLE else View.GONE
            vb.showVideo.visibility = if (m.type == ChatMessage.AD && !m.isAdExposed) View.VISIBLE else View.GONE
            vb.senderTextView.text = m.nickname
            vb.contentTextView.text = m.content
            vb.contentTextViewMy.text = m.content
            val ctx = vb.root.context
            if (other) OptimizedImageLoader.loadImage(ctx, m.avatar ?: "", vb.userIcon)
            if (mine) OptimizedImageLoader.loadImage(ctx, m.avatar ?: "", vb.userIconMy)
            if (m.type == ChatMessage.RED_PACKET) {
                vb.hb1.text = m.content
                // Milliseconds left round up to whole seconds: 1500 gives 2s, 1000 gives 1s, 1
                // gives 1s.
                vb.hb2.text = if (cooling) "${(cooldownLeft + 999) / 1000}s" else ConfigManager.getInstance().config.hongbaotext
                vb.clHb.isEnabled = !cooling
                vb.clHb.setOnClickListener { onRedPacketClick(m) }
            }
            if (m.type == ChatMessage.AD) bindAd(vb.videoContent, position, m)
        }

        private fun bindAd(container: FrameLayout, position: Int, m: ChatMessage) {
            val adId = m.hashCode().toString()
            // NONE starts one load guarded by a 5 s timeout; LOADED reattaches the kept view;
            // LOADING and REMOVED do nothing.
            if (m.adState == ChatMessage.InfoFlowAdState.NONE) {
                m.adState = ChatMessage.InfoFlowAdState.LOADING
                val timeout = Runnable {
                    if (m.adState == ChatMessage.InfoFlowAdState.LOADING) removeAdSlot(container, position, m)
                }
                handler.postDelayed(timeout, AD_TIMEOUT_MS)
                SigmobAdManage.getInstance().loInformationAD3(container.context, container,
                    ChatAdapterInformationAdListener(handler, timeout, m, position, this, container, adId))
            } else if (m.adState == ChatMessage.InfoFlowAdState.LOADED) {
                val adView = adManager.adViews[adId] ?: return
                // A view can have only one parent, so it is detached from any old container before
                // being added here.
                if (adView.parent !== container) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    container.removeAllViews()
                    container.addView(adView)
                }
            }
        }

        /** Drops an ad slot that failed, timed out or came back empty. */
        fun removeAdSlot(container: FrameLayout, position: Int, message: ChatMessage) {
            message.adState = ChatMessage.InfoFlowAdState.REMOVED
            container.removeAllViews()
            container.visibility = View.GONE
            // position may be stale after rows were inserted or removed, so it is used only if it
            // still holds this message. For example, a row that moved from 5 to 4 is found by
            // indexOf. If the message isn't found, nothing is removed.
            val index = if (messages.getOrNull(position) === message) position else messages.indexOf(message)
            if (index >= 0) {
                messages.removeAt(index)
                notifyItemRemoved(index)
            }
        }

        /** Red-packet rows show the seconds of cooldown left and can't be tapped meanwhile. */
        fun updateCooldown(cooling: Boolean, millisLeft: Long) {
            this.cooling = cooling
            cooldownLeft = millisLeft
            messages.forEachIndexed { i, m -> if (m.type == ChatMessage.RED_PACKET) notifyItemChanged(i) }
        }

        companion object {
            const val AD_TIMEOUT_MS = 5000L
        }
    }
}
