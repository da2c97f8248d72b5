/*
 * Looks up a JSON field by key with optString, which returns a value instead of throwing when the
 * key is absent.
 */
package com.eldalin.renren.main.fragment

import org.json.JSONObject

internal class OptStringFunction(private val jsonObject: JSONObject) : (String) -> String {
    override fun invoke(p1: String): String = jsonObject.optString(p1)
}
