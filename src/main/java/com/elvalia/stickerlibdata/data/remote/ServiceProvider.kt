/*
 * Builds one Retrofit instance with an RxJava2 call adapter and a Gson converter when the object
 * is first accessed, and exposes the StickerService created from it.
 */
package com.elvalia.stickerlibdata.data.remote

import config.AppVersionProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceProvider {

    const val API_DIRECTORY_COLLECTIONS = "collection/"

    /**
     * Retrofit requires a base URL that ends in a slash, and the fixed suffix supplies it.
     */
    val API_URL = run {
        AppVersionProvider.baseUrl + "/stickerkeyboard/v2/"
    }

    private val okhttpBuilder = run {
        OkHttpClient.Builder()
    }

    private val stickerServiceBuilder = run {
        Retrofit.Builder()
            .client(okhttpBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(API_URL)
            .build()
    }

    val stickerService: StickerService = run {
        stickerServiceBuilder.create(StickerService::class.java)
    }
}
