package app.deeplink2

import android.net.Uri
import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkType

/**
 * A Template for parsing deeplinks
 */
internal class DeepLinkParser {

    /**
     * Resolves DeepLinkType
     *
     * [uri] format should be x://[FIRST_PATH]?[ANY_QUERY_PARAM]=xxx
     */
    fun resolveType(uri: Uri): DeepLinkType {
        // Only the first path segment is compared; a URI with no path segments yields null, which
        // matches no type and falls back to UNDEFINED.
        return DeepLinkType.values().find {
            it.deepLinkTypeName == uri.pathSegments.firstOrNull()
        } ?: DeepLinkType.UNDEFINED
    }

    /**
     * Parses a deeplink into a [DeepLinkObject] [com.elvalia.deeplinklib.model.DeepLinkObject]
     *
     * [uri] format should be x://[FIRST_PATH]?[ANY_QUERY_PARAM]=xxx
     */
    fun parseDeepLink(uri: Uri): DeepLinkObject {
        val type = resolveType(uri)

        val deepLinkArgs = hashMapOf<String, String>()
        val params = uri
            .queryParameterNames

        // A parameter repeated in the query keeps only its first value, and one with no value is
        // skipped because getQueryParameter returns null.
        params.forEach {
            uri.getQueryParameter(it)?.let { param ->
                deepLinkArgs[it] = param
            }
        }

        // The type is resolved separately, so an UNDEFINED link still carries its parsed query
        // arguments.
        return DeepLinkObject(type, deepLinkArgs)
    }

}
