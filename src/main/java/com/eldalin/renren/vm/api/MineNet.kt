/*
 * Subclasses get a Retrofit service from netService and wrap each call in request; every service
 * built by one instance shares that instance's OkHttp client and interceptor chain.
 */
package com.eldalin.renren.vm.api

import android.text.TextUtils
import com.eldalin.renren.net.curl.AppClient
import com.eldalin.renren.net.curl.HttpClient
import com.eldalin.renren.vm.vo.SystemBaseBean
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Repository base: Retrofit services on the app's base URL, sent with the app's security
 * interceptor and token header; request() hands back the unwrapped data, or throws ApiException with
 * the server's msg when the server answers a code other than 1.
 */
open class MineNet {

    /**
     * This is public because the public inline netService reads it, and public inline code may
     * only reach public members.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpClient.SecurityChecker())
        .addInterceptor { chain ->
            val token = HttpClient.getToken()
            val builder = chain.request().newBuilder()
            // An empty or null token sends no header; header replaces any token header already on
            // the request.
            if (!TextUtils.isEmpty(token)) builder.header("token", token)
            chain.proceed(builder.build())
        }
        .build()

    inline fun <reified T> netService(): T = Retrofit.Builder()
        .baseUrl(AppClient.postUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    suspend fun <T> request(block: suspend () -> SystemBaseBean<T>): T? {
        val resp = block()
        // Code 1 with a null data still returns null; exceptions thrown by block itself pass
        // through unchanged.
        return if (resp.code == 1) resp.data else throw ApiException(resp.msg)
    }
}

/** A request the server refused, with its msg. */
class ApiException(msg: String?) : Exception(msg)
