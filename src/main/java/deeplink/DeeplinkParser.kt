/*
 * Thin wrappers over android.net.Uri that pull the last path segment and the query parameters out
 * of a deeplink string.
 */
package deeplink

import android.net.Uri

/**
 * Deeplink parser.
 */
object DeeplinkParser {

    /**
     * Parse last path segment of deeplink.
     */
    fun parseLastPathSegment(deeplink: String): String? {
        return Uri.parse(deeplink).lastPathSegment
    }

    /**
     * Parse query params of deeplink.
     */
    fun parseQueryParams(deeplink: String): Map<String, String> {

        val deeplinkUri = Uri.parse(deeplink)
        val queryParamsMap = linkedMapOf<String, String>()
        val queryParamsSet = deeplinkUri.queryParameterNames

        // getQueryParameter returns only the first decoded value of a repeated name, and names
        // whose value is null are dropped; the linked map keeps the order in which the names were
        // iterated.
        queryParamsSet.forEach { queryParam ->
            val queryParamValue: String? = deeplinkUri.getQueryParameter(queryParam)

            if (queryParamValue != null) {
                queryParamsMap[queryParam] = queryParamValue
            }
        }

        return queryParamsMap
    }
}
