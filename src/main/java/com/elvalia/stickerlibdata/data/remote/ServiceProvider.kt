package com.elvalia.stickerlibdata.data.remote

import calladapter.CallAdapterFactoryProvider
import config.AppVersionProvider
import converter.ConverterFactoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ServiceProvider {

    const val API_DIRECTORY_COLLECTIONS = "collection/"

    /**
     * Evaluated once when the object is first used, so the base URL is read at that moment and
     * kept.
     */
    val API_URL = run {
        AppVersionProvider.baseUrl + "/stickerkeyboard/v2/"
    }

    private val okhttpBuilder = run {
        OkHttpClient.Builder()
    }

    /**
     * One Retrofit instance and one OkHttp client serve every call to stickerService.
     */
    private val stickerServiceBuilder = run {
        Retrofit.Builder()
            .client(okhttpBuilder.build())
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .addConverterFactory(ConverterFactoryProvider.create())
            .baseUrl(API_URL)
            .build()
    }

    val stickerService: StickerService = run {
        stickerServiceBuilder.create(StickerService::class.java)
    }
}
