/*
 * Holds the logged-in user for the whole app: the current user id in memory, the user object in
 * LiveData, and copies of both in WhaleStorage. init restores the id and, when it counts as logged
 * in, the stored user JSON. loginSuccess writes both and then calls init, and logout clears
 * storage on the main looper. The user JSON is keyed by the id, so the stored id string must equal
 * the user's user_id for init to find it.
 */
package com.eldalin.renren.vm

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.eldalin.renren.v2.utils.storage.WhaleStorage
import com.eldalin.renren.vm.vo.User
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils
import com.google.gson.Gson

object UserManagerVM {

    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    val userInfo: MutableLiveData<User?> = MutableLiveData()

    private var userId = ""

    private fun initUserInfo(userId: String) {
        val userInfoStr = WhaleStorage.spStorage().getString("userInfo_${userId}", "")
        if (userInfoStr.isNotEmpty()) {
            userInfo.postValue(gson.fromJson(userInfoStr, User::class.java))
        }
    }

    private fun saveConfigInfo(resp: User) {
        WhaleStorage.spStorage().putString("configInfo_${resp.user_id}", gson.toJson(resp))
    }

    private fun saveUserId(userId: String?) {
        WhaleStorage.spStorage().putString("userId", userId)
    }

    private fun saveUserInfo(resp: User?) {
        WhaleStorage.spStorage().putString("userInfo_${resp?.user_id}", gson.toJson(resp))
    }

    fun getUserId():String? {
        return if (isLogin) userId else ""
    }

    fun init() {
        userInfo.postValue(null)
        try {
            if (com.eldalin.renren.v2.utils.storage.WhaleStorage.spStorage() != null) {
                userId = WhaleStorage.spStorage().getString("userId", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isLogin) {
            initUserInfo(userId)
            com.eldalin.renren.v2.utils.storage.WhaleStorage.bindUser(userId)
        }
        XLogUtils.log("UserManager init userId:$userId")
    }

    /**
     * Counts as logged in only for a non-empty id other than "0"; e.g. an id of "0" read from
     * storage gives false, and getUserId then returns an empty string.
     */
    val isLogin: Boolean
        get() {
            return if (userInfo == null) {
                false
            } else if (TextUtils.isEmpty(userId)) {
                false
            } else if (userId == "0") {
                false
            } else {
                true
            }
        }

    fun loginSuccess(resp: User) {
        userId = resp.user_id.toString()
        userInfo.postValue(resp)
        saveUserId(userId)
        saveUserInfo(resp)
        init()
    }


    @SuppressLint("IntentWithNullActionLaunch")
    fun logout() {
        handler.post {
            userId = ""
            userInfo.postValue(null)

            // Storage is cleared before the id key is rewritten as empty, so the next init reads
            // an empty id and stays logged out.
            com.eldalin.renren.v2.utils.storage.WhaleStorage.clear()
            com.eldalin.renren.v2.utils.storage.WhaleStorage.spStorage().putString("userId", "")
        }
    }

}
