/*
 * MineVM holds the data for the account, wallet, team, task, ad and drama screens as LiveData
 * fields that views observe. Most request methods follow one pattern: setPostUrl gets a label,
 * launch runs a YXMineNet call, and a non-null result is written to the matching LiveData. A null
 * result writes nothing, so observers keep the previous value. Other methods send forms or
 * multipart uploads through AppClient and pass the reply to a callback object that holds this view
 * model. Drama category, search, history and favourite lookups run on new single-thread executors
 * and go through the DJX SDK.
 */
package com.eldalin.renren.vm

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.eldalin.renren.App
import com.eldalin.renren.net.curl.Api
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.utils.kt.ad.DJXSdkManager
import com.eldalin.renren.v2.ui.mine.api.YXMineNet
import com.eldalin.renren.vm.vo.AdGroupBean
import com.eldalin.renren.vm.vo.GpmonBean
import com.eldalin.renren.vm.vo.HelpList
import com.eldalin.renren.vm.vo.MyRankedlist
import com.eldalin.renren.vm.vo.MyTdEntity
import com.eldalin.renren.vm.vo.QdBean
import com.eldalin.renren.vm.vo.QuestionsBean
import com.eldalin.renren.vm.vo.RankedlistConBean
import com.eldalin.renren.vm.vo.SigmobBean
import com.eldalin.renren.vm.vo.SystemBaseBean
import com.eldalin.renren.vm.vo.TdBean
import com.eldalin.renren.vm.vo.TdLbAdBean
import com.eldalin.renren.vm.vo.TdNrBean
import com.eldalin.renren.vm.vo.TitleListVo
import com.eldalin.renren.vm.vo.TxBtnVo
import com.eldalin.renren.vm.vo.UseGolBean
import com.eldalin.renren.vm.vo.YeGlMxLog
import com.eldalin.renren.vm.vo.YeLog
import com.eldalin.renren.vm.vo.YqBean
import com.mireria.ln.kilat.pro.mo.base.BaseViewModel
import com.mireria.ln.kilat.pro.mo.base.SingleLiveEvent
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.Executors
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

open class MineVM(app: Application) : BaseViewModel(app) {

    /**
     * Protected so subclasses of this open class can make their own repository calls; every
     * launch-based request in this class goes through this one instance.
     */
    protected val mineRepository = YXMineNet()

    /**
     * Receives only the data list of the withdraw-record response, so the wrapper's other fields
     * never reach observers.
     */
    val txListData = MutableLiveData<List<YeLog>?>()
    val helpListData = MutableLiveData<TdNrBean<HelpList?>?>()
    val adPeriodData = MutableLiveData<SigmobBean>()

    val adRegisterData = MutableLiveData<SigmobBean>()

    val questionListData = MutableLiveData<QuestionsBean>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * In this class it is used only to turn responses into JSON text for log output.
     */
    var gson: Gson = Gson()

    val rankJfLogData=MutableLiveData<TdNrBean<YeGlMxLog>>()
    val teamData=MutableLiveData<TdBean<TdNrBean<MyTdEntity?>?>?>()

    val teamlistData=MutableLiveData<TdBean<TdNrBean<TdLbAdBean?>?>?>()

    val teamTextData=MutableLiveData<YqBean?>()

    val adTaskData=MutableLiveData<QdBean?>()

    val LevelTaskData=MutableLiveData<QdBean?>()

    val signLiveData=MutableLiveData<QdBean?>()

    val finishNumberData=MutableLiveData<QdBean?>()
    val LevelAdnumData=MutableLiveData<Int?>()

    val adGroupData=MutableLiveData<List<AdGroupBean>?>()
    /**
     *     排行榜列表
     */
    val rankedlist= MutableLiveData<RankedlistConBean<MyRankedlist?>?>()

    val rankGoldLogDataA = MutableLiveData<TdNrBean<YeGlMxLog>>()

    /**
     * Logs the whole ranking response as JSON before publishing it; a null response publishes
     * nothing, and the previous list stays visible.
     */
    fun getRankedlist_2(){
        // Each launch-based request passes its own label to setPostUrl before launching, so the
        // label is set before the repository call starts.
        setPostUrl("api/Ranfdfdadkedlist/llChfdafdfildren,接口请求出错")
        launch {
            val body = mineRepository.getRankedlist()
            if (body != null) {
                XLogUtils.log("团队数据：${gson.toJson(body)}")
                // Assigning value rather than calling postValue needs the main thread, so this
                // depends on launch running its block there; the same holds for every value
                // assignment inside launch below.
                rankedlist.value = body
            }
        }
    }


    fun getAdGroup() {
        setPostUrl("api/adsdee/Ugrooup,接口请求出错")
        launch {
            var body = mineRepository.getAdGroup()
            if (body != null) {
                adGroupData.value = body
                Log.d("消息列表==》", gson.toJson(body))
            }
        }
    }
    fun adRegister() {
        setPostUrl("api/adsdee/Gegdister,接口请求出错")
        launch {
            var body = mineRepository.registerAd()
            if (body != null) {
                XLogUtils.log("Gegdister===>"+gson.toJson(body))
                adRegisterData.value = body
            }
        }
    }

    fun adPeriod() {
        setPostUrl("api/adsdee/Ariod,接口请求出错")
        launch {
            var body = mineRepository.getAdPeriod()
            if (body != null) {
                XLogUtils.log("api/adsdee/Ariod,请求成功")

                adPeriodData.value = body
            }
        }
    }
    /**
     * limit is the page size and page the page number, both passed to the repository unchanged.
     */
    fun WithraLstList(limit: Int, page: Int) {
        setPostUrl("api/adsdee/WithraLst,接口请求出错")
        launch {
            var body = mineRepository.getWithdrawList(limit, page)
            if (body != null) {
                txListData.value = body.data
            }
        }
    }

    fun helpList(limit: Int, page: Int) {
        setPostUrl("api/adsdee/Adhlp,接口请求出错")
        launch {
            var body = mineRepository.getHelpList(limit, page)
            if (body != null) {
                // Only the data part of the response is published; if that part is null, observers
                // receive null even though the response itself was not.
                helpListData.value = body?.data
            }
        }
    }

    fun questionList() {
        setPostUrl("api/adsdee/QuesLit,接口请求出错")
        launch {
            var body = mineRepository.getQuestionList()
            if (body != null) {
                questionListData.value = body
            }
        }
    }

    //----------------------------------下面是  奖豆钱包相关内容------------------------------
    /**
     * 可用进度
     * @param limit 一页条目
     * @param page  第N页号
     */
    val getUseGol = MutableLiveData<GpmonBean<TdNrBean<UseGolBean>>>()

    /**
     * getUseGol, getPuiGol, getTeaGol and getUseWiDr all publish into the one getUseGol LiveData.
     * An observer sees whichever response arrived last and cannot tell from the field which
     * request produced it.
     */
    fun getUseGol(limit: Int, page: Int) {
        setPostUrl("api/Gpmon/UseGol,接口请求出错")
        launch {
            var body = mineRepository.getUseGol(limit, page)
            if (body != null) {
                getUseGol.value = body
                XLogUtils.log("api/Gpmon/UseGol==>"+gson.toJson(body))
            }
        }
    }
    /**
     * 待用进度
     * @param limit 一页条目
     * @param page  第N页号
     */
    fun getPuiGol(limit: Int, page: Int) {
        setPostUrl("api/Gpmon/TeaGol,接口请求出错")
        launch {
            var body = mineRepository.getPuiGol(limit, page)
            if (body != null) {
                getUseGol.value = body
                XLogUtils.log("api/Gpmon/TeaGol==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 师徒进度
     * @param limit 一页条目
     * @param page  第N页号
     */
    fun getTeaGol(limit: Int, page: Int) {
        setPostUrl("api/Gpmon/TeaGol,接口请求出错")
        launch {
            var body = mineRepository.getTeaGol(limit, page)
            if (body != null) {
                getUseGol.value = body
                XLogUtils.log("api/Gpmon/TeaGol==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 提现进度
     * @param limit 一页条目
     * @param page  第N页号
     */
    fun getUseWiDr(limit: Int, page: Int) {
        setPostUrl("api/Gpmon/UseWiDr,接口请求出错")
        launch {
            var body = mineRepository.getUseWiDr(limit, page)
            if (body != null) {
                getUseGol.value = body
                XLogUtils.log("api/Gpmon/UseWiDr==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 奖豆提现
     */
    val getUseDayGol = MutableLiveData<GpmonBean<TdNrBean<UseGolBean>>>()

    /**
     * Takes no paging arguments and publishes to its own getUseDayGol field, apart from the four
     * paged wallet requests.
     */
    fun getUseDayGol() {
        setPostUrl("api/Gpmon/UseDayGol,接口请求出错")
        launch {
            var body = mineRepository.getUseDayGol()
            if (body != null) {
                getUseDayGol.value = body
                XLogUtils.log("api/Gpmon/UseDayGol==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 提现进度
     */
    val getOwnInc = MutableLiveData<GpmonBean<UseGolBean>>()

    /**
     * Publishes a GpmonBean that wraps UseGolBean directly, with no TdNrBean page wrapper in
     * between.
     */
    fun getOwnInc() {
        setPostUrl("api/Gpmon/OwnInc,接口请求出错")
        launch {
            var body = mineRepository.getOwnInc()
            if (body != null) {
                getOwnInc.value = body
                XLogUtils.log("api/Gpmon/OwnInc==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 积分记录
     */
    fun getRankJfLog(type: Int, limit: Int, page: Int) {
        // type, limit and page go to the repository unchanged; rankJfLogData is replaced only when
        // the response is non-null.
        setPostUrl("api/adsdee/Roldlog,接口请求出错")
        launch {
            var body = mineRepository.getRankJfLog(type,limit,page)
            if (body != null) {
                rankJfLogData.value=body
            }
        }
    }

    /**
     * 团队列表
     * 1获取团队数据
     * @param limit     一页条目
     * @param page      第N页号
     */
    fun getTeamCon(type: Int, limit: Int, page: Int,ids:String) {
        // ids is sent as a string together with the numeric type and paging values; the nested
        // wrapper result is stored as a whole in teamData.
        setPostUrl("api/Yxtem/teavel,接口请求出错")
        launch {
            var body = mineRepository.getTeamCon(type,limit,page,ids)
            if (body != null) {
                teamData.value = body
            }
        }
    }

    /**
     * 团队列表
     * 2获取团队号
     * @param limit     一页条目
     * @param page      第N页号
     */
    fun getTeamListCon(time: String, limit: Int, page: Int,ids:String) {
        // Takes a time string where getTeamCon takes a numeric type; otherwise it follows the same
        // flow and publishes to teamlistData.
        setPostUrl("api/Sigmob/teamlist,接口请求出错")
        launch {
            var body = mineRepository.getTeamListCon(time,limit,page,ids)
            if (body != null) {
                teamlistData.value = body
            }
        }
    }

    /**
     * 每日签到
     */
    fun getNumberDays() {
        // The sign-in result goes to signLiveData and is also logged as JSON.
        setPostUrl("api/YxTeLe/NDays,接口请求出错")
        launch {
            var body = mineRepository.getNumberDays()
            if (body != null) {
                signLiveData.value = body
                XLogUtils.log("签到数据==>"+gson.toJson(body))
            }
        }
    }

    /**
     * 邀请跳转文本域
     */
    fun getTeamText() {
        setPostUrl("api/YxTeLe/TEtext,接口请求出错")
        launch {
            var body = mineRepository.getTeamText()
            if (body != null) {
                teamTextData.value = body
            }
        }
    }

    //----------------------------------获取提现金钱列表------------------------------
    /**
     * 提现金钱列表
     */
    val adTxData = MutableLiveData<SystemBaseBean<String>>()

    val ChangeBtnData = MutableLiveData<List<TxBtnVo>>()

    /**
     * Unlike the repository methods, this sets no setPostUrl label. ChangeBtnListCallback, which
     * gets this view model, handles the whole response.
     */
    fun getChangeBtnList() {
        launch {
            AppClient.get(Api.AW, ChangeBtnListCallback(this@MineVM))
        }
    }



    //更换头像
    fun updateAvatar(imagePath: String) {
        Log.d("updateAvatar=",""+imagePath)
        launch {
            // Loading is switched on here, and this method never switches it off itself.
            showLoading(true)

            // asRequestBody reads the file only when the request body is written, so the file must
            // still exist at that point.
            val file = File(imagePath)
            val requestBody =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())).build()
            // AvatarUploadCallback receives both this view model and the original local path.
            AppClient.post<AvatarUploadCallback, RequestBody>(
                Api.AO,
                requestBody,
                AvatarUploadCallback(this@MineVM, imagePath))

        }
    }
    /**
     *提交体现账号
     */
    fun AR(num:String,alipay_weixin:String) {
        launch {
            showLoading(true)
            // num and alipay_weixin are sent exactly as given, along with the app name from
            // App.getAppName().
            val formBody = FormBody.Builder()
                .add("num",num)
                .add("alipay_weixin",alipay_weixin)
                .add("appname", App.getAppName())
                .build()
            // WithdrawCallback receives the alipay_weixin value as well as this view model.
            AppClient.post<WithdrawCallback, FormBody>(Api.AR, formBody, WithdrawCallback(alipay_weixin,this@MineVM))
        }
    }


    val homeDjTitleListData = MutableLiveData<List<TitleListVo>>()
    val tListVo: List<TitleListVo> = ArrayList()


    /**
     * 获取剧名列表
     */
    fun findRequestDramaCategoryList() {
        // The SDK start state is checked before a thread is created and again on that thread. A
        // request is made only if the SDK still reports a successful start when the worker runs;
        // otherwise nothing is published.
        if (DJXSdk.isStartSuccess()) {
            // Each call creates its own single-thread executor, so the SDK request runs off the
            // calling thread.
            Executors.newSingleThreadExecutor().execute {
                if (DJXSdk.isStartSuccess()) {
                    DJXSdk.service().requestDramaCategoryList(object :
                        IDJXService.IDJXCallback<List<String>> {
                        override fun onSuccess(response: List<String>, others: DJXOthers?) {
                            // postValue is safe from any thread, whichever thread the SDK calls
                            // back on. Each category name becomes a TitleListVo with 0 as its
                            // second argument, so ["A", "B"] gives two items, both with 0.
                            homeDjTitleListData.postValue(response.map { TitleListVo(it, 0) })
                        }

                        // Errors are dropped, so observers keep the last category list and get no
                        // sign of failure.
                        override fun onError(error: DJXError) {
                        }
                    })
                }
            }
        }
    }

    val homeDjLSListData = MutableLiveData<List<DJXDrama>>()  //搜索剧
    /**
     * The query and paging values travel inside SearchDramaCallback. DJXSdkManager.executeWithSdk
     * is given the application instance on a new worker thread, and the callback holds this view
     * model so results can come back to it.
     */
    fun searchDrama(videoName: String,pageIndex: Int,pageSize:Int) {
        Executors.newSingleThreadExecutor().execute {
            DJXSdkManager.executeWithSdk(
                App.getInstance(),
                SearchDramaCallback(videoName,pageIndex, pageSize,this@MineVM)
            )
        }


    }

    /**
     * 获取历史记录
     */
    fun getDramaHistory(pageIndex: Int, pageSize: Int) {
        // Follows the same executor and SDK manager pattern as searchDrama, with only paging
        // values in DramaHistoryCallback.
        Executors.newSingleThreadExecutor().execute {
            DJXSdkManager.executeWithSdk(
                App.getInstance(),
                DramaHistoryCallback(pageIndex, pageSize, this@MineVM)
            )
        }
    }

    /**
     * 获取个人收藏
     */
    fun getFavorList(pageIndex: Int, pageSize: Int) {
        // Same pattern again; FavorListCallback carries the page index, page size and this view
        // model.
        Executors.newSingleThreadExecutor().execute {
            DJXSdkManager.executeWithSdk(
                App.getInstance(),
                FavorListCallback(pageIndex, pageSize, this@MineVM)
            )
        }
    }

    /**
     * adTaskData, LevelTaskData, signLiveData and finishNumberData share the QdBean type, but each
     * one is fed only by its own request.
     */
    fun adTask() {
        setPostUrl("api/adsdee/Aafdsk,接口请求出错")
        launch {
            var body = mineRepository.getAdTask()
            if (body != null) {
                adTaskData.value = body
                XLogUtils.log("api/adsdee/Aafdsk==》"+gson.toJson(body))
            }
        }
    }

    fun LevelTask() {
        setPostUrl("api/YxTeLe/ATsk,接口请求出错")
        launch {
            var body = mineRepository.getLevelTask()
            if (body != null) {
                LevelTaskData.value = body
            }
        }
    }

    fun getFinishNumber() {
        setPostUrl("api/adsdee/FinishNumber,接口请求出错")
        launch {
            var body = mineRepository.getFinishNumber()
            if (body != null) {
                finishNumberData.value = body
            }
        }
    }

    /**
     * Shares its name with the updateAvatar method, which Kotlin allows because one is a property
     * and the other a function.
     */
    val updateAvatar = SingleLiveEvent<String>()

    /**
     * Matches extensions case-insensitively, and the first matching branch wins. For example,
     * "clip.MOV" gives video/quicktime and "photo.JPEG" gives image/jpeg, while an extension not
     * listed gives application/octet-stream.
     */
    private fun getMimeType(filePath: String): String {
        return when {
            filePath.endsWith(".jpg", true) || filePath.endsWith(
                ".jpeg",
                true
            ) -> "image/jpeg"

            filePath.endsWith(".png", true) -> "image/png"
            filePath.endsWith(".gif", true) -> "image/gif"
            filePath.endsWith(".bmp", true) -> "image/bmp"
            filePath.endsWith(".webp", true) -> "image/webp"
            filePath.endsWith(".mp4", true) -> "video/mp4"
            filePath.endsWith(".mov", true) -> "video/quicktime"
            filePath.endsWith(".avi", true) -> "video/x-msvideo"
            filePath.endsWith(".mkv", true) -> "video/x-matroska"
            filePath.endsWith(".flv", true) -> "video/x-flv"
            filePath.endsWith(".wmv", true) -> "video/x-ms-wmv"
            filePath.endsWith(".pdf", true) -> "application/pdf"
            filePath.endsWith(".doc", true) -> "application/msword"
            filePath.endsWith(".docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            else -> "application/octet-stream"
        }
    }

    val updateMultipleFilesBean = SingleLiveEvent<String>()

    /**
     * @param imagePaths 图片文件路径列表
     * @param videoPaths 视频文件路径列表
     * @param params     其他参数键值对
     */
    fun uploadMultipleFilesWithParams(
        imagePaths: List<String>,
        videoPaths: List<String>,
        params: Map<String, String> = emptyMap()
    ) {
        launch {
            showLoading(true)

            // Parts are added in a fixed order: plain form fields first, then images, then videos.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // 添加其他表单字段
            params.forEach { (key, value) ->
                builder.addFormDataPart(key, value)
            }

            // 添加图片文件
            imagePaths.forEachIndexed { index, imagePath ->
                val file = File(imagePath)
                // A path whose file does not exist is skipped without error. The part name uses
                // the index in the input list, so for [a, missing, c] the parts are image_0 and
                // image_2.
                if (file.exists()) {
                    val mediaType = getMimeType(imagePath)
                    builder.addFormDataPart(
                        "image_$index",
                        file.name,
                        file.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
            }

            // 添加视频文件
            videoPaths.forEach { videoPath ->
                val file = File(videoPath)
                // Every video part uses the same name, video, so several videos arrive as repeated
                // fields. Each one is typed from its extension by getMimeType, so .mkv becomes
                // video/x-matroska.
                if (file.exists()) {
                    val mediaType = getMimeType(videoPath)

                    builder.addFormDataPart(
                        "video",
                        file.name,
                        file.asRequestBody(mediaType.toMediaTypeOrNull())
                    )
                }
            }

            // If params is empty and no listed file exists, the builder has no parts, and OkHttp's
            // build() then throws IllegalStateException.
            val requestBody = builder.build()

            // The path is a literal here rather than an Api constant, and UploadCallback, which
            // holds this view model, handles the reply.
            AppClient.post<UploadCallback, RequestBody>(
                "/api/Task/task",
                requestBody,
                UploadCallback(this@MineVM)

            )
        }
    }
}
