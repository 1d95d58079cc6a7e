/*
 * Holds one instance of each deep-link handler and picks the handler for an incoming
 * DeepLinkObject by asking each, in list order, whether it matches. The caller then invokes handle
 * on the returned handler to turn the link into a DeepLinkResult. Handlers are created once per
 * registry and kept for its lifetime.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject

/**
 * Finds the first matching handler for a given DeepLinkObject.
 */
class DeepLinkHandlerRegistry {

    /**
     * List order is the lookup order: if more than one handler accepts the same link, the earlier
     * entry is used and later ones are never consulted.
     */
    private val handlers: List<DeepLinkHandler> = listOf(
        SegmentationHandler(),
        CollageDeepLinkHandler(),
        CartoonDeepLinkHandler(),
        DripHandler(),
        EditHandler(),
        LightFxDeepLinkHandler(),
        MirrorDeepLinkHandler(),
        PortraitDeepLinkHandler(),
        SketchHandler(),
        StickerHandler(),
        ContrastHandler(),
        CropHandler(),
        DoubleExposureHandler(),
        MagicDeepLinkHandler(),
        PipDeepLinkHandler(),
        ScrapBookHandler(),
        SquareHandler(),
        TextHandler(),
        FilterDeepLinkHandler(),
        FitDeepLinkHandler(),
        TransformHandler(),
        CysaTixDeepLinkHandler(),
        PosterDeepLinkHandler(),
        DuotoneHandler(),
        SubscriptionHandler(),
        CollageBlurDeepLinkHandler(),
        FaceCameraDeepLinkHandler(),
        CameraDeepLinkHandler(),
        ToonifyHandler(),
        MakeUpDeepLinkHandler(),
        BgBlurDeepLinkHandler(),
        BgMixerDeepLinkHandler(),
        CrossPromoHandler(),
        ColorEffectDeepLinkHandler(),
        BgEraserDeepLinkHandler(),
        ColorSplashHandler(),
        ColorSessionHandler(),
        AppSettingsDeepLinkHandler(),
        BodyEditorDeepLinkHandler(),
        RemoveObjectHandler(),
        FaceEditorDeepLinkHandler(),
        EnhancementHandler(),
        AiAvatarDeepLinkHandler(),
        AiAvatarHistoryDeepLinkHandler(),
        NativeGalleryDeepLinkHandler(),
        HairColorDeepLinkHandler()
    )

    /**
     * Returns null when no handler matches, so callers must deal with an unrecognized link type
     * themselves.
     */
    fun findHandler(deepLinkObject: DeepLinkObject): DeepLinkHandler? {
        return handlers.find { it.matches(deepLinkObject) }
    }
}
