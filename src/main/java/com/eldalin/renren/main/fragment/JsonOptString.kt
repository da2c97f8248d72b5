/*
 * Maps a key to the wrapped JSONObject's optString value, which is empty when the key is missing.
 */
package com.eldalin.renren.main.fragment

import org.json.JSONObject

internal class JsonOptString(private val jsonObject: JSONObject) : Function1<String, String> {
    override operator fun invoke(it: String): String = jsonObject.optString(it)
}
