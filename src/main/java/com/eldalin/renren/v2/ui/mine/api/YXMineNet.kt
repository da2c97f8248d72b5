/*
 * Gives the app's "mine" screens suspend functions that fetch account data: level, ad and sign-in
 * tasks, ad groups, balances and income, withdrawal and transaction logs, points and rankings,
 * team data, help entries and common questions. Each method builds one call on
 * netService<MineApiService>(), passes its arguments through unchanged and in the same order, and
 * hands that call to request, whose result it returns as is. No fields are kept between calls, so
 * the methods can be called in any order, and each call obtains the service again.
 */
package com.eldalin.renren.v2.ui.mine.api

import com.eldalin.renren.vm.api.MineNet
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

/**
 * Every return type is nullable, so callers must handle null as well as the typed bean. Most
 * endpoint methods are named by single letters, so the Kotlin method name is the only link between
 * a wrapper and its endpoint. For example, getUseGol and getUseWiDr both return
 * GpmonBean<TdNrBean<UseGolBean>> but call x and d, and getLevelTask, getAdTask, getFinishNumber
 * and getNumberDays all return QdBean from u, s, c and h. Paged methods take limit (rows per page)
 * before page. The exception is getTeamListCon, which sends a time string first and the ids string
 * last.
 */
class YXMineNet: MineNet() {
    /**
     * 获取等级任务
     */
    suspend fun getLevelTask(): QdBean? =
        request { netService<MineApiService>().u() }

    /**
     * 提现记录
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getWithdrawList(
        limit: Int, page: Int
    ): SystemBaseBean<List<YeLog>?>? =
        request { netService<MineApiService>().w(limit, page) }

    /**
     * 获取广告周期中的内容
     */
    suspend fun getAdPeriod(): SigmobBean? =
        request { netService<MineApiService>().e() }

    /**
     * 广告注册
     */
    suspend fun registerAd(): SigmobBean? = request { netService<MineApiService>().a() }

    /**
     * 广告任务
     */
    suspend fun getAdTask(): QdBean? =
        request { netService<MineApiService>().s() }

    /**
     * 获取广告分组
     */
    suspend fun getAdGroup(): List<AdGroupBean>? =
        request { netService<MineApiService>().r() }

    /**
     * 获取已完成任务次数
     */
    suspend fun getFinishNumber(): QdBean? =
        request { netService<MineApiService>().c() }

    /**
     * 获取新版的交易记录
     */
    suspend fun getNewTx(
        type: Int, limit: Int, page: Int
    ): TdNrBean<YeGlItem>? =
        request { netService<MineApiService>().i(type, limit, page) }

    /**
     * 累计签到天数
     */
    suspend fun getNumberDays(): QdBean? =
        request { netService<MineApiService>().h() }

    /**
     * 获取余额和收益
     */
    suspend fun getOwnInc(): GpmonBean<UseGolBean>? =
        request { netService<MineApiService>().o() }

    /**
     * 佣金和收益记录
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getPuiGol(
        limit: Int, page: Int
    ): GpmonBean<TdNrBean<UseGolBean>>? =
        request { netService<MineApiService>().l(limit, page) }

    /**
     * 积分记录
     */
    suspend fun getRankJfLog(
        type: Int, limit: Int, page: Int
    ): TdNrBean<YeGlMxLog>? =
        request { netService<MineApiService>().n(type, limit, page) }

    /**
     * 我的排名
     */
    suspend fun getRankedlist(): RankedlistConBean<MyRankedlist?>? =
        request { netService<MineApiService>().v() }

    /**
     * 团队的汇总数据
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getTeaGol(
        limit: Int, page: Int
    ): GpmonBean<TdNrBean<UseGolBean>>? =
        request { netService<MineApiService>().k(limit, page) }

    /**
     * 获取团队信息
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getTeamCon(
        type: Int,
        limit: Int,
        page: Int,
        ids: String
    ): TdBean<TdNrBean<MyTdEntity?>?>? =
        request { netService<MineApiService>().g(type, limit, page, ids) }

    /**
     * 获取团队列表内容
     */
    suspend fun getTeamListCon(
        time: String,
        limit: Int,
        page: Int,
        ids: String
    ): TdBean<TdNrBean<TdLbAdBean?>?>? =
        request { netService<MineApiService>().b(time, limit, page, ids) }

    /**
     * 获取团队成员列表
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getTeamPeopleList(
        type: Int,
        limit: Int,
        page: Int
    ): TdNrBean<TdGlLbBean>? =
        request { netService<MineApiService>().j(type, limit, page) }

    /**
     * 团队提现列表
     * @param limit 每页显示条数
     * @param page  当前页
     */
    suspend fun getTeamTxList(
        type: Int,
        limit: Int,
        page: Int
    ): TdNrBean<TdGlLbBean>? =
        request { netService<MineApiService>().t(type, limit, page) }

    /**
     * 获取团队文本信息
     */
    suspend fun getTeamText(): YqBean? =
        request { netService<MineApiService>().q() }

    /**
     * 获取日使用总量和记录
     */
    suspend fun getUseDayGol(): GpmonBean<TdNrBean<UseGolBean>>? =
        request { netService<MineApiService>().f() }

    /**
     * 获取使用记录
     */
    suspend fun getUseGol(
        limit: Int, page: Int
    ): GpmonBean<TdNrBean<UseGolBean>>? =
        request { netService<MineApiService>().x(limit, page) }

    /**
     * 获取使用记录
     */
    suspend fun getUseWiDr(
        limit: Int, page: Int
    ): GpmonBean<TdNrBean<UseGolBean>>? =
        request { netService<MineApiService>().d(limit, page) }

    /**
     * 获取帮助列表
     */
    suspend fun getHelpList(
        limit: Int, page: Int
    ): SystemBaseBean<TdNrBean<HelpList?>?>? =
        request { netService<MineApiService>().p(limit, page) }

    /**
     * 获取常见问题列表
     */
    suspend fun getQuestionList(): QuestionsBean? =
        request { netService<MineApiService>().m() }

}
