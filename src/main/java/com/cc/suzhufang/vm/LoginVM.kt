/*
 * Exposes server calls to the screens: each public method starts a coroutine in viewModelScope and
 * hands LoginRepo the request data together with the StateLiveData that should receive the result.
 * The repository fills that LiveData, and observers read it. Several methods share one target.
 * loginLiveData, updatePasswordByPhoneLiveData and changeNickNameLiveData each take results from
 * more than one call, and repo.policy fills five different String LiveData depending on the type
 * passed. Pending calls are cancelled when the ViewModel is cleared, and nothing here orders or
 * de-duplicates calls.
 */
package com.cc.suzhufang.vm

import androidx.lifecycle.viewModelScope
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
import com.cc.suzhufang.repo.LoginRepo
import com.belronor.common.base.BaseViewModel
import com.belronor.common.network.net.StateLiveData
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each call launches its own coroutine, so calling a method twice runs both requests at once.
 * Their results reach the shared LiveData in whatever order the responses complete.
 */
class LoginVM constructor(private val repo: LoginRepo) : BaseViewModel() {

    val sendCodeLiveData = StateLiveData<Any>()
    val picCodeLiveData = StateLiveData<Any>()
    /**
     * Filled by szdLogin, loginOrSign, justLogin and changePhone, so an observer cannot tell from
     * the value alone which of these produced the token.
     */
    val loginLiveData = StateLiveData<AccessToken>()
    /**
     * Together with addressLiveData, supportLiveData and phoneLiveData below, this receives the
     * result of repo.policy for a caller-chosen type.
     */
    val policyLiveData = StateLiveData<String>()
    val addressLiveData = StateLiveData<String>()
    val supportLiveData = StateLiveData<String>()
    val phoneLiveData = StateLiveData<String>()
    val profileLiveData = StateLiveData<Profile>()
    val logoutLiveData = StateLiveData<Any>()
    val forgetPasswordValidateLiveData = StateLiveData<Any>()
    /**
     * Also receives the results of updatePassword and updatePasswordValidate, not only
     * updatePasswordByPhone.
     */
    val updatePasswordByPhoneLiveData = StateLiveData<Any>()
    /**
     * Also receives the result of getAuditedByUserId.
     */
    val changeNickNameLiveData = StateLiveData<Any>()
    val updatePasswordByTokenLiveData = StateLiveData<Any>()
    /**
     * Has the same name as the unRegisterValidate method. Inside that method, the bare name passed
     * to the repository resolves to this property.
     */
    val unRegisterValidate = StateLiveData<Any>()
    val unRegisterMessageLiveData = StateLiveData<Any>()
    val bannerLiveData = StateLiveData<BannerBean>()
    val msgPageLiveData = StateLiveData<MsgPageBean>()
    val complexLiveData = StateLiveData<ListComplex>()
    val updateLiveData = StateLiveData<UpdateBean>()
    val avatarLiveData = StateLiveData<Any>()
    val XFLiveData = StateLiveData<XFBean>()
    val ESFLiveData = StateLiveData<ESFBean>()
    val TJLiveData = StateLiveData<TJBean>()
    val articleLiveData = StateLiveData<ArticleBean>()
    /**
     * Filled through repo.policy, the same call used for the policy text.
     */
    val grayLiveData = StateLiveData<String>()
    val infoLiveData = StateLiveData<InfoBean>()
    val shiMingLiveData = StateLiveData<String>()
    val readNumLiveData = StateLiveData<Any>()
    val secondHouseAgentLiveData = StateLiveData<AgentBean>()
    val IdentityLiveData = StateLiveData<IdentityBean>()

    val uuidLiveData = StateLiveData<Any>()
    /**
     * Shared by eventDataAdd and appInstallAdd; the last response to arrive wins.
     */
    val appInstallLiveData = StateLiveData<Any>()

    /**
     * All three filters are forwarded unchanged as strings, and the result goes to
     * articleLiveData.
     */
    fun article(type:String,publishState:String,bizState:String) {
        viewModelScope.launch {
            repo.article(type,publishState,bizState,articleLiveData)
        }
    }

    fun pageByKeyWord(body: RequestBody) {
        viewModelScope.launch {
            repo.pageByKeyWord(body,XFLiveData)
        }
    }

    fun pageSecondHouseInfoVo(body: RequestBody) {
        viewModelScope.launch {
            repo.pageSecondHouseInfoVo(body,ESFLiveData)
        }
    }

    /**
     * Coordinates are passed as strings, exactly as given, with the paging values.
     */
    fun listRecommend(pageNum:Int,pageSize:Int,xcoordinate:String,ycoordinate:String) {
        viewModelScope.launch {
            repo.listRecommend(pageNum,pageSize,xcoordinate,ycoordinate,TJLiveData)
        }
    }



    /**
     * Writes to updatePasswordByPhoneLiveData rather than a LiveData of its own.
     */
    fun updatePassword(body: RequestBody) {
        viewModelScope.launch {
            repo.updatePassword(body,updatePasswordByPhoneLiveData)
        }
    }

    fun sendSmsMessage(body: RequestBody) {
        viewModelScope.launch {
            repo.sendSmsMessage(body,sendCodeLiveData)
        }
    }

    fun szdLogin(body: RequestBody) {
        viewModelScope.launch {
            repo.szdLogin(body,loginLiveData)
        }
    }

    /**
     * The verification result is delivered as a String in shiMingLiveData.
     */
    fun szdVerify(body: RequestBody) {
        viewModelScope.launch {
            repo.szdVerify(body,shiMingLiveData)
        }
    }

    /**
     * Builds the multipart part on the calling thread before launching. File(path) is not checked
     * here, and OkHttp reads a file-backed body only when the request is written. A missing or
     * unreadable path therefore fails inside the repository call, not in this method.
     */
    fun avatar(path: String) {
        val file: File = File(path)
        // toMediaTypeOrNull returns null for an unparsable string, in which case the body carries
        // no content type.
        val requestBody: RequestBody =
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The form field is named "file", and the uploaded filename is the last path segment, so
        // "/a/b/head.jpg" is sent as "head.jpg".
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            repo.avatar(part,avatarLiveData)
        }
    }

    /**
     * The result lands in changeNickNameLiveData, shared with changeNickName.
     */
    fun getAuditedByUserId(userId: String) {
        viewModelScope.launch {
            repo.getAuditedByUserId(userId,changeNickNameLiveData)
        }
    }

    fun loginOrSign(body: RequestBody) {
        viewModelScope.launch {
            repo.loginOrSign(body,loginLiveData)
        }
    }

    fun justLogin(body: RequestBody) {
        viewModelScope.launch {
            repo.justLogin(body,loginLiveData)
        }
    }

    fun policy(type: String) {
        viewModelScope.launch {
            repo.policy(type, policyLiveData)
        }
    }

    /**
     * Same repository call as policy. Only the type and the target LiveData differ, so the type
     * string alone decides what comes back.
     */
    fun isGray(type: String) {
        viewModelScope.launch {
            repo.policy(type, grayLiveData)
        }
    }

    /**
     * Takes the same three arguments as getUpgrade but calls a different repository method and
     * fills infoLiveData.
     */
    fun getInfo(appId: String,platform: String,version: String) {
        viewModelScope.launch {
            repo.getInfo(appId,platform,version, infoLiveData)
        }
    }

    /**
     * The address, phone and support methods all reuse repo.policy, each writing to its own
     * LiveData.
     */
    fun address(type: String) {
        viewModelScope.launch {
            repo.policy(type, addressLiveData)
        }
    }

    fun phone(type: String) {
        viewModelScope.launch {
            repo.policy(type, phoneLiveData)
        }
    }

    fun support(type: String) {
        viewModelScope.launch {
            repo.policy(type, supportLiveData)
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            repo.profile(profileLiveData)
        }
    }

    fun listByUserIdAndIdentityTypeAndIdentityStatus(body: RequestBody) {
        viewModelScope.launch {
            repo.listByUserIdAndIdentityTypeAndIdentityStatus(body,IdentityLiveData)
        }
    }

    fun logout() {
        viewModelScope.launch {
            repo.logout(logoutLiveData)
        }
    }

    fun forgetPasswordValidate(phone: String,smsCode: String) {
        viewModelScope.launch {
            repo.forgetPasswordValidate(phone,smsCode,forgetPasswordValidateLiveData)
        }
    }

    fun updatePasswordByPhone(body: RequestBody) {
        viewModelScope.launch {
            repo.updatePasswordByPhone(body,updatePasswordByPhoneLiveData)
        }
    }

    fun changeNickName(body: RequestBody) {
        viewModelScope.launch {
            repo.changeNickName(body,changeNickNameLiveData)
        }
    }

    /**
     * The result is written to loginLiveData, so anything observing login also reacts to a phone
     * change.
     */
    fun changePhone(body: RequestBody) {
        viewModelScope.launch {
            repo.changePhone(body,loginLiveData)
        }
    }

    /**
     * Validation results arrive on the same LiveData as the password update itself, so observers
     * must track which request they sent.
     */
    fun updatePasswordValidate(body: RequestBody) {
        viewModelScope.launch {
            repo.updatePasswordValidate(body,updatePasswordByPhoneLiveData)
        }
    }

    fun updatePasswordByToken(body: RequestBody) {
        viewModelScope.launch {
            repo.updatePasswordByToken(body,updatePasswordByTokenLiveData)
        }
    }

    fun getPictureCode() {
        viewModelScope.launch {
            repo.getPictureCode(picCodeLiveData)
        }
    }

    /**
     * The argument unRegisterValidate here is the property of the same name, not a recursive call.
     */
    fun unRegisterValidate(body: RequestBody) {
        viewModelScope.launch {
            repo.unRegisterValidate(body,unRegisterValidate)
        }
    }

    fun unRegisterMessage(body: RequestBody) {
        viewModelScope.launch {
            repo.unRegisterMessage(body,unRegisterMessageLiveData)
        }
    }

    fun banner(bannerType: String) {
        viewModelScope.launch {
            repo.banner(bannerType,bannerLiveData)
        }
    }

    /**
     * Paging values are passed as strings, unlike listRecommend, which takes Int.
     */
    fun msgPage(pageNum: String,pageSize: String,msgType: String) {
        viewModelScope.launch {
            repo.msgPage(pageNum,pageSize,msgType,msgPageLiveData)
        }
    }

    fun listComplexCommunitySubdistrictByToken() {
        viewModelScope.launch {
            repo.listComplexCommunitySubdistrictByToken(complexLiveData)
        }
    }

    fun getUpgrade(appId: String,platform: String,version: String) {
        viewModelScope.launch {
            repo.getUpgrade(appId,platform,version,updateLiveData)
        }
    }

    /**
     * Uses only the current session; no parameters are sent from here.
     */
    fun unReadNum() {
        viewModelScope.launch {
            repo.unReadNum(readNumLiveData)
        }
    }

    fun getByToken() {
        viewModelScope.launch {
            repo.getByToken(secondHouseAgentLiveData)
        }
    }

    fun getUUid() {
        viewModelScope.launch {
            repo.getUUid(uuidLiveData)
        }
    }

    fun eventDataAdd(body: RequestBody) {
        viewModelScope.launch {
            repo.eventDataAdd(body,appInstallLiveData)
        }
    }

    /**
     * Shares its result LiveData with eventDataAdd.
     */
    fun appInstallAdd(body: RequestBody) {
        viewModelScope.launch {
            repo.appInstallAdd(body,appInstallLiveData)
        }
    }
    
}
