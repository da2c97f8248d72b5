package com.eldalin.renren.v2.utils.storage

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store, kept in shared preferences; [bindUser] names the user it holds. */
object WhaleStorage {

    class SpStorage(val sp: SharedPreferences) {
        fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

        fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    }

    private lateinit var storage: SpStorage

    var user = ""
        private set

    /** Called once by the application before the store is used. */
    @JvmStatic
    fun init(context: Context) {
        storage = SpStorage(context.getSharedPreferences("whale_storage", Context.MODE_PRIVATE))
    }

    fun spStorage() = storage

    fun bindUser(userId: String) {
        user = userId
    }

    /** Forgets everything stored, as on logout. */
    fun clear() {
        user = ""
        storage.sp.edit().clear().apply()
    }
}
