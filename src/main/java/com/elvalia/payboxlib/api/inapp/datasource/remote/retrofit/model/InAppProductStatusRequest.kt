package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import n9.c

class InAppProductStatusRequest(
    @c("invoice_token")
    val invoiceToken: String,
    @c("app_platform")
    val appPlatform: String,
    @c("app_id")
    val appId: String
)
