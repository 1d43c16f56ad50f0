/*
 * Each method here forwards one LoginApi request, covering login, account, password, listing,
 * message, upgrade and tracking endpoints, to the executeResp helper inherited from
 * BaseRepository. All of them are suspend functions, so they must be called from a coroutine, and
 * all return Unit. The caller passes in a StateLiveData and watches it for the outcome instead of
 * reading a return value. The class keeps no state beyond the injected service, so it enforces no
 * call order, and any multi-step flow is sequenced by the caller.
 */
package com.cc.suzhufang.repo

import com.cc.suzhufang.bean.AccessToken
import com.cc.suzhufang.bean.AgentBean
import com.cc.suzhufang.bean.ArticleBean
import com.cc.suzhufang.bean.BannerBean
import com.cc.suzhufang.bean.ESFBean
import com.cc.suzhufang.bean.IdentityBean
import com.cc.suzhufang.bean.InfoBean
import com.cc.suzhufang.bean.ListComplex
import com.cc.suzhufang.bean.MsgPageBean
import com.cc.suzhufang.bean.Profile
import com.cc.suzhufang.bean.TJBean
import com.cc.suzhufang.bean.UpdateBean
import com.cc.suzhufang.bean.XFBean
import com.belronor.common.base.BaseRepository
import com.belronor.common.network.net.StateLiveData
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The LoginApi instance arrives through the constructor and stays private, so every request in
 * this class goes through that one service object, with no caching or argument checks added here.
 */
class LoginRepo(private val service: LoginApi) : BaseRepository() {

    /**
     * 1.     短信验证码发送
     */
    suspend fun sendSmsMessage(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        // The service call is wrapped in a lambda instead of being made directly, so executeResp
        // controls when it runs and how its result or failure reaches stateLiveData.
        executeResp({ service.sendSmsMessage(body) }, stateLiveData)
    }

    /**
     * 2.  经济人审核信息
     */
    suspend fun getAuditedByUserId(userId: String, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.getAuditedByUserId(userId) }, stateLiveData)
    }

    /**
     * 3.  登录成功露出手机号
     */
    suspend fun szdLogin(body: RequestBody, stateLiveData: StateLiveData<AccessToken>) {
        // szdLogin, loginOrSign, justLogin and changePhone use a StateLiveData typed with
        // AccessToken, so observers of these four get a token object, while most other calls here
        // use Any.
        executeResp({ service.szdLogin(body) }, stateLiveData)
    }

    /**
     * 3.  登录成功露出手机号
     */
    suspend fun szdVerify(body: RequestBody, stateLiveData: StateLiveData<String>) {
        // Unlike szdLogin just above, which shares the same doc comment, this call's StateLiveData
        // is typed with String, so its observer receives a plain string rather than an
        // AccessToken.
        executeResp({ service.szdVerify(body) }, stateLiveData)
    }

    /**
     * 4.  头像上传
     */
    suspend fun avatar(file: MultipartBody.Part, stateLiveData: StateLiveData<Any>) {
        // The caller builds the single MultipartBody.Part, including its content and form name,
        // and this method passes it on unchanged.
        executeResp({ service.avatar(file) }, stateLiveData)
    }

    /**
     * 推荐列表
     */
    suspend fun pageByKeyWord(body: RequestBody, stateLiveData: StateLiveData<XFBean>) {
        executeResp({ service.pageByKeyWord(body) }, stateLiveData)
    }

    /**
     * 推荐列表2
     */
    suspend fun pageSecondHouseInfoVo(body: RequestBody, stateLiveData: StateLiveData<ESFBean>) {
        executeResp({ service.pageSecondHouseInfoVo(body) }, stateLiveData)
    }

    /**
     * 推荐列表2
     */
    suspend fun listRecommend(
        pageNum: Int,
        pageSize: Int,
        xcoordinate: String,
        ycoordinate: String,
        stateLiveData: StateLiveData<TJBean>
    ) {
        // The four values reach the service in the order they arrive, and both coordinates are
        // Strings, so a call site that swaps xcoordinate and ycoordinate still compiles.
        executeResp(
            { service.listRecommend(pageNum, pageSize, xcoordinate, ycoordinate) },
            stateLiveData
        )
    }

    /**
     * 注册
     */
    suspend fun loginOrSign(body: RequestBody, stateLiveData: StateLiveData<AccessToken>) {
        executeResp({ service.loginOrSign(body) }, stateLiveData)
    }

    /**
     * 隐私政策
     */
    suspend fun policy(type: String, stateLiveData: StateLiveData<String>) {
        executeResp({ service.policy(type) }, stateLiveData)
    }

    /**
     * 用户信息
     */
    suspend fun profile(stateLiveData: StateLiveData<Profile>) {
        executeResp({ service.profile() }, stateLiveData)
    }

    /**
     * 用户身份
     */
    suspend fun listByUserIdAndIdentityTypeAndIdentityStatus(
        body: RequestBody,
        stateLiveData: StateLiveData<IdentityBean>
    ) {
        executeResp({ service.listByUserIdAndIdentityTypeAndIdentityStatus(body) }, stateLiveData)
    }

    /**
     * 退出登录
     */
    suspend fun logout(stateLiveData: StateLiveData<Any>) {
        executeResp({ service.logout() }, stateLiveData)
    }

    /**
     * 登录
     */
    suspend fun justLogin(body: RequestBody, stateLiveData: StateLiveData<AccessToken>) {
        executeResp({ service.justLogin(body) }, stateLiveData)
    }

    /**
     * 忘记密码
     */
    suspend fun forgetPasswordValidate(
        phone: String, smsCode: String,
        stateLiveData: StateLiveData<Any>
    ) {
        // The phone and code come in as two separate Strings rather than a RequestBody, so their
        // order at the call site matters and the compiler will not catch a swap.
        executeResp({ service.forgetPasswordValidate(phone, smsCode) }, stateLiveData)
    }

    /**
     * 忘记密码
     */
    suspend fun updatePasswordByPhone(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.updatePasswordByPhone(body) }, stateLiveData)
    }

    /**
     * 修改昵称
     */
    suspend fun changeNickName(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.changeNickName(body) }, stateLiveData)
    }

    /**
     * 修改手机
     */
    suspend fun changePhone(body: RequestBody, stateLiveData: StateLiveData<AccessToken>) {
        executeResp({ service.changePhone(body) }, stateLiveData)
    }

    /**
     * 修改密码 00
     */
    suspend fun updatePasswordValidate(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        // This step and updatePasswordByToken below are marked 00 and 01 as two stages of one
        // password change, but the repository does not check that they are called in that order.
        executeResp({ service.updatePasswordValidate(body) }, stateLiveData)
    }

    /**
     * 修改密码 01
     */
    suspend fun updatePasswordByToken(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.updatePasswordByToken(body) }, stateLiveData)
    }

    /**
     * 图片验证码
     */
    suspend fun getPictureCode(stateLiveData: StateLiveData<Any>) {
        executeResp({ service.getPictureCode() }, stateLiveData)
    }

    /**
     * 注销方案
     */
    suspend fun unRegisterValidate(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.unRegisterValidate(body) }, stateLiveData)
    }

    /**
     * 注销短信
     */
    suspend fun unRegisterMessage(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.unRegisterMessage(body) }, stateLiveData)
    }

    /**
     * 启动banner
     */
    suspend fun banner(bannerType: String, stateLiveData: StateLiveData<BannerBean>) {
        executeResp({ service.banner(bannerType) }, stateLiveData)
    }

    /**
     * 消息
     */
    suspend fun msgPage(
        pageNum: String,
        pageSize: String,
        msgType: String,
        stateLiveData: StateLiveData<MsgPageBean>
    ) {
        // Paging values arrive here as Strings, while listRecommend takes Ints, so callers must
        // convert page numbers before calling this method.
        executeResp({ service.msgPage(pageNum, pageSize, msgType) }, stateLiveData)
    }

    /**
     * listComplexCommunitySubdistrictByToken
     */
    suspend fun listComplexCommunitySubdistrictByToken(stateLiveData: StateLiveData<ListComplex>) {
        executeResp({ service.listComplexCommunitySubdistrictByToken() }, stateLiveData)
    }

    /**
     * 升级版本
     */
    suspend fun getUpgrade(
        appId: String,
        platform: String,
        version: String,
        stateLiveData: StateLiveData<UpdateBean>
    ) {
        // getUpgrade and getInfo take the same three Strings in the same order but report to
        // StateLiveData of different types, UpdateBean here and InfoBean there.
        executeResp({ service.getUpgrade(appId, platform, version) }, stateLiveData)
    }

    /**
     * 提示
     */
    suspend fun article(
        type: String,
        publishState: String,
        bizState: String,
        stateLiveData: StateLiveData<ArticleBean>
    ) {
        executeResp({ service.article(type, publishState, bizState) }, stateLiveData)
    }

    /**
     * This call takes a RequestBody like updatePasswordByToken but carries no step number, and it
     * goes to its own service method.
     */
    suspend fun updatePassword(
        body: RequestBody,
        stateLiveData: StateLiveData<Any>
    ) {
        executeResp({ service.updatePassword(body) }, stateLiveData)
    }

    suspend fun getInfo(
        appId: String,
        platform: String,
        version: String,
        stateLiveData: StateLiveData<InfoBean>
    ) {
        executeResp({ service.getInfo(appId, platform, version) }, stateLiveData)
    }

    /**
     * This call takes no parameters and reports into StateLiveData<Any>, so observers must cast
     * the result themselves if they need a count.
     */
    suspend fun unReadNum(
        stateLiveData: StateLiveData<Any>
    ) {
        executeResp({ service.unReadNum() }, stateLiveData)
    }

    /**
     * Nothing is passed in to pick which record is fetched, so the result depends only on what the
     * service call itself sends.
     */
    suspend fun getByToken(stateLiveData: StateLiveData<AgentBean>) {
        executeResp({ service.getByToken() }, stateLiveData)
    }

    suspend fun getUUid(
        stateLiveData: StateLiveData<Any>
    ) {
        executeResp({ service.getUUid() }, stateLiveData)
    }

    /**
     * eventDataAdd and appInstallAdd both post a RequestBody built by the caller and report into
     * StateLiveData<Any>, so their observers get no typed result.
     */
    suspend fun eventDataAdd(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.eventDataAdd(body) }, stateLiveData)
    }

    suspend fun appInstallAdd(body: RequestBody, stateLiveData: StateLiveData<Any>) {
        executeResp({ service.appInstallAdd(body) }, stateLiveData)
    }
}
