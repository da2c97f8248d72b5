/*
 * Gives key-value access to the private whale_storage preferences file and remembers, in memory
 * only, which user id was bound; clear empties both.
 */
package com.eldalin.renren.v2.utils.storage

import android.content.Context
import android.content.SharedPreferences
import com.eldalin.renren.App

/** The app's key-value store, kept in shared preferences; [bindUser] names the user it holds. */
object WhaleStorage {

    class SpStorage(private val sp: SharedPreferences) {
        /**
         * The elvis operator keeps the result non-null even though the platform call's return type
         * is nullable.
         */
        fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

        fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    }

    var user = ""
        private set

    /**
     * Each call builds a new wrapper over the same file.
     */
    fun spStorage() = SpStorage(App.getApp().getSharedPreferences("whale_storage", Context.MODE_PRIVATE))

    fun bindUser(userId: String) {
        user = userId
    }

    /** Forgets everything stored, as on logout. */
    fun clear() {
        user = ""
        App.getApp().getSharedPreferences("whale_storage", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
