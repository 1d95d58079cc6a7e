/*
 * Turns a CARTOON_LIB deep link into cartoon data by mapping its type parameter onto one
 * DeepLinkCartoonType variant.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType

class CartoonDeepLinkHandler : DeepLinkHandler {

    private companion object {
        /**
         * Name of the query parameter whose value selects the variant.
         */
        const val TYPE = "type"

        /**
         * Accepted values for the type parameter; matching is exact and case-sensitive, so
         * "Animal" is unknown and ends up as Default.
         */
        const val TYPE_CARICATURE = "caricature"
        const val TYPE_PROFILE_PICTURE = "profile_pic"
        const val TYPE_ANIMAL = "animal"
        const val TYPE_DEFAULT = "default"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.CARTOON_LIB
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val type = deepLinkObject.getParameter(TYPE)
        // A missing or unknown type falls back to Default
        val cartoonType = when (type) {
            TYPE_CARICATURE -> DeepLinkCartoonType.Caricature()
            TYPE_PROFILE_PICTURE -> DeepLinkCartoonType.ProfilePicture()
            TYPE_ANIMAL -> DeepLinkCartoonType.Animal()
            // An explicit "default" gives the same result as the fallback below.
            TYPE_DEFAULT -> DeepLinkCartoonType.Default()
            else -> null
        } ?: DeepLinkCartoonType.Default()

        // A new variant instance is created for every link handled.
        return DeepLinkResult.CartoonDeepLinkData(
            type = cartoonType
        )
    }
}
