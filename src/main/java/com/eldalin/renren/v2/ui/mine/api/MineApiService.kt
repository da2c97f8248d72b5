/*
 * Declares the endpoints as suspend functions: Retrofit implements the interface, sends each GET
 * with its query parameters, and Gson fills the declared SystemBaseBean type. MineNet.netService
 * creates the service, and MineNet.request unwraps a call, returning data on code 1 and throwing
 * ApiException otherwise. Some paths appear twice, with different parameters and row types.
 */
package com.eldalin.renren.v2.ui.mine.api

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
import com.eldalin.renren.vm.vo.TdGlLbBean
import com.eldalin.renren.vm.vo.TdLbAdBean
import com.eldalin.renren.vm.vo.TdNrBean
import com.eldalin.renren.vm.vo.UseGolBean
import com.eldalin.renren.vm.vo.YeGlItem
import com.eldalin.renren.vm.vo.YeGlMxLog
import com.eldalin.renren.vm.vo.YeLog
import com.eldalin.renren.vm.vo.YqBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The endpoints YXMineNet calls; paths are the labels MineVM gives each call. getNewTx (i),
 * getTeamPeopleList (j) and getTeamTxList (t) have none in the code: they use the endpoints whose
 * rows are nearest (points log, team list, withdrawal list).
 */
interface MineApiService {
    /**
     * u, s, c and h all take no parameters and answer with a QdBean.
     */
    @GET("api/YxTeLe/ATsk") suspend fun u(): SystemBaseBean<QdBean?>
    /**
     * data is itself a SystemBaseBean, so after request strips the outer envelope the caller still
     * holds an inner code and msg around the YeLog list.
     */
    @GET("api/adsdee/WithraLst") suspend fun w(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<SystemBaseBean<List<YeLog>?>?>
    @GET("api/adsdee/Ariod") suspend fun e(): SystemBaseBean<SigmobBean?>
    @GET("api/adsdee/Gegdister") suspend fun a(): SystemBaseBean<SigmobBean?>
    @GET("api/adsdee/Aafdsk") suspend fun s(): SystemBaseBean<QdBean?>
    @GET("api/adsdee/Ugrooup") suspend fun r(): SystemBaseBean<List<AdGroupBean>?>
    @GET("api/adsdee/FinishNumber") suspend fun c(): SystemBaseBean<QdBean?>
    /**
     * This uses the same Roldlog path as n. Both send type, limit and page; this one reads the
     * rows as YeGlItem, and n reads them as YeGlMxLog.
     */
    @GET("api/adsdee/Roldlog") suspend fun i(@Query("type") type: Int, @Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<TdNrBean<YeGlItem>?>
    @GET("api/YxTeLe/NDays") suspend fun h(): SystemBaseBean<QdBean?>
    /**
     * o carries a single UseGolBean in its GpmonBean, while the other Gpmon calls carry a TdNrBean
     * page.
     */
    @GET("api/Gpmon/OwnInc") suspend fun o(): SystemBaseBean<GpmonBean<UseGolBean>?>
    @GET("api/Gpmon/PuiGol") suspend fun l(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<GpmonBean<TdNrBean<UseGolBean>>?>
    @GET("api/adsdee/Roldlog") suspend fun n(@Query("type") type: Int, @Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<TdNrBean<YeGlMxLog>?>
    @GET("api/Ranfdfdadkedlist/llChfdafdfildren") suspend fun v(): SystemBaseBean<RankedlistConBean<MyRankedlist?>?>
    @GET("api/Gpmon/TeaGol") suspend fun k(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<GpmonBean<TdNrBean<UseGolBean>>?>
    /**
     * This uses the same teavel path as j, but this form also sends ids and expects the page
     * inside a TdBean.
     */
    @GET("api/Yxtem/teavel") suspend fun g(@Query("type") type: Int, @Query("limit") limit: Int, @Query("page") page: Int, @Query("ids") ids: String): SystemBaseBean<TdBean<TdNrBean<MyTdEntity?>?>?>
    /**
     * time and ids are sent as the caller's strings, unchanged.
     */
    @GET("api/Sigmob/teamlist") suspend fun b(@Query("time") time: String, @Query("limit") limit: Int, @Query("page") page: Int, @Query("ids") ids: String): SystemBaseBean<TdBean<TdNrBean<TdLbAdBean?>?>?>
    @GET("api/Yxtem/teavel") suspend fun j(@Query("type") type: Int, @Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<TdNrBean<TdGlLbBean>?>
    /**
     * This uses the same WithraLst path as w, adds type, and reads the rows as TdGlLbBean in a
     * TdNrBean instead of a nested envelope.
     */
    @GET("api/adsdee/WithraLst") suspend fun t(@Query("type") type: Int, @Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<TdNrBean<TdGlLbBean>?>
    @GET("api/YxTeLe/TEtext") suspend fun q(): SystemBaseBean<YqBean?>
    @GET("api/Gpmon/UseDayGol") suspend fun f(): SystemBaseBean<GpmonBean<TdNrBean<UseGolBean>>?>
    @GET("api/Gpmon/UseGol") suspend fun x(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<GpmonBean<TdNrBean<UseGolBean>>?>
    @GET("api/Gpmon/UseWiDr") suspend fun d(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<GpmonBean<TdNrBean<UseGolBean>>?>
    /**
     * Like w, this is nested: data is another SystemBaseBean around the HelpList page.
     */
    @GET("api/adsdee/Adhlp") suspend fun p(@Query("limit") limit: Int, @Query("page") page: Int): SystemBaseBean<SystemBaseBean<TdNrBean<HelpList?>?>?>
    @GET("api/adsdee/QuesLit") suspend fun m(): SystemBaseBean<QuestionsBean?>
}
