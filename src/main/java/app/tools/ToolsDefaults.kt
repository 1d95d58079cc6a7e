package app.tools

import com.elvalia.deeplinklib.DeepLinks.*
import deeplink2.DeepLinkChecker

class ToolsDefaults internal constructor() {

    /**
     * Keys are each DeepLinks entry's uri. An empty value marks a tool with no label, and isValid
     * rejects it.
     */
    private val textResources = mapOf(
        SPIRAL.uri to "",
        POSTER.uri to "",
        MAGIC.uri to "",
        SKETCH.uri to "",
        DRIP.uri to "",
        DOUBLE_EXPOSURE.uri to "",
        LIGHT_FX.uri to "",
        MOTION.uri to "",
        BACKGROUND.uri to "res://hpt_tools_icon_text_background",
        COLLAGE.uri to "res://hpt_tools_icon_text_collage",
        DUOTONE.uri to "",
        POP_ART.uri to "",
        STICKER.uri to "",
        MIRROR.uri to "",
        FILTER.uri to "res://hpt_tools_icon_text_filter",
        EDIT.uri to "res://hpt_tools_icon_text_edit",
        BG_BLUR.uri to "res://hpt_tools_icon_text_bg_blur",
        BG_MIXER.uri to "res://hpt_tools_icon_text_bg_mixer"
    )

    /**
     * Must stay in step with textResources, since isValid needs a nonempty entry in both maps;
     * enabling a tool means filling both.
     */
    private val iconResources = mapOf(
        SPIRAL.uri to "",
        POSTER.uri to "",
        MAGIC.uri to "",
        SKETCH.uri to "",
        DRIP.uri to "",
        DOUBLE_EXPOSURE.uri to "",
        LIGHT_FX.uri to "",
        MOTION.uri to "",
        BACKGROUND.uri to "res://hpt_tools_icon_background",
        COLLAGE.uri to "res://hpt_tools_icon_collage",
        DUOTONE.uri to "",
        POP_ART.uri to "",
        STICKER.uri to "",
        MIRROR.uri to "",
        FILTER.uri to "res://hpt_tools_icon_filter",
        EDIT.uri to "res://hpt_tools_icon_edit",
        BG_BLUR.uri to "res://hpt_tools_icon_bg_blur",
        BG_MIXER.uri to "res://hpt_tools_icon_bg_mixer"
    )

    /**
     * orEmpty turns a missing key into an empty string, so a deeplink absent from the map reads
     * the same as an entry left empty.
     */
    fun getIconResource(deeplink: String) = iconResources[deeplink].orEmpty()

    fun getTextResource(deeplink: String) = textResources[deeplink].orEmpty()

    // A tool is shown only for a known deeplink that has both a text and an icon resource.
    fun isValid(deeplink: String): Boolean {
        // The external check runs first and short-circuits, so the map lookups happen only for
        // deeplinks it accepts.
        return DeepLinkChecker.checkDeepLink(deeplink) &&
                getTextResource(deeplink).isNotEmpty() &&
                getIconResource(deeplink).isNotEmpty()
    }
}
