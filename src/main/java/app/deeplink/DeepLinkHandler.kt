package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * One handler per DeepLinkType: the registry picks the first whose matches is true, and the
 * facade asks it to handle the parsed link.
 */
interface DeepLinkHandler {

    /**
     * The registry uses the first match, so when handlers overlap their order decides which one
     * wins.
     */
    fun matches(deepLinkObject: DeepLinkObject): Boolean

    /**
     * Null means the handler gave no result for this link.
     */
    fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult?
}
