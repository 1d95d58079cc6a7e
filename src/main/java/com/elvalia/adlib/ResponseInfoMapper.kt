package com.elvalia.adlib

import com.google.android.gms.ads.ResponseInfo

/**
 * The analytics parameters of an ad response: its id and the mediation adapter that served it.
 */
object ResponseInfoMapper {
    /**
     * A null response still gives both keys, each with a null value.
     */
    fun map(responseInfo: ResponseInfo?): Array<Pair<String, Any?>> = arrayOf(
        "response_id" to responseInfo?.responseId,
        "adapter" to responseInfo?.mediationAdapterClassName
    )
}
