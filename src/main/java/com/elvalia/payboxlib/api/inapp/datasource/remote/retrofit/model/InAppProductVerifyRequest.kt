/*
 * Carries user, app, product, device token, price, currency and country as nullable values; Gson
 * writes each under the snake_case key given in its @SerializedName annotation.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

data class InAppProductVerifyRequest(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("app_id") val appId: String?,
    @SerializedName("product_id") val productId: String?,

    @SerializedName("client_device_token") val clientDeviceToken: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("country") val country: String?
)
