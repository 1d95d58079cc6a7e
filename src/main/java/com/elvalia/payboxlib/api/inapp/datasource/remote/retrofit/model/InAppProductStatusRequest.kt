/*
 * Status request body; SerializedName fixes the Gson keys, so renaming a property keeps the wire
 * format.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

class InAppProductStatusRequest(
    @SerializedName("invoice_token")
    val invoiceToken: String,
    @SerializedName("app_platform")
    val appPlatform: String,
    @SerializedName("app_id")
    val appId: String
)
