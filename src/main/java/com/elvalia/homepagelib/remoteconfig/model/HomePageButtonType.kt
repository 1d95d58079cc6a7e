/*
 * Catalogs each home page feature button as an enum entry tying a module key string and a
 * DeepLinks target to the string, drawable and array resources for the button and its story. The
 * companion looks entries up either by module key or by deeplink URL, scanning values() in
 * declaration order and returning null when nothing matches. The URL lookup first turns the URL
 * into a DeepLinks constant and then finds the entry holding that constant, so both steps must
 * match.
 */
package com.elvalia.homepagelib.remoteconfig.model

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.R as SharedR

/**
 * Each entry's module string is the key getTypeWithModuleName matches exactly, and each deeplink
 * is what getTypeWithDeeplinkUrl matches after resolving a URL, so changing either changes which
 * entry a lookup returns.
 */
enum class HomePageButtonType(
    val module: String,
    val deeplink: DeepLinks,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val storyIcon: Int,
    @ArrayRes val storyItems: Int
) {

    /**
     * Declaration order sets each ordinal and the order values() returns, which is also the order
     * both lookups scan, so the first matching entry would win if two ever shared a module or
     * deeplink.
     */
    Spiral(
        module = "spiral",
        deeplink = DeepLinks.SPIRAL,
        title = SharedR.string.spiral_title,
        icon = R.drawable.ic_homepage_spiral,
        storyIcon = R.drawable.story_spiral_icon,
        storyItems = R.array.spiral_stories
    ),

    Background(
        module = "background",
        deeplink = DeepLinks.BACKGROUND,
        title = SharedR.string.square_lib_footer_background,
        icon = R.drawable.ic_homepage_background,
        storyIcon = R.drawable.story_background_icon,
        storyItems = R.array.background_stories
    ),

    Motion(
        module = "motion",
        deeplink = DeepLinks.MOTION,
        title = SharedR.string.segmentationlib_motion,
        icon = R.drawable.ic_homepage_motion,
        storyIcon = R.drawable.story_motion_icon,
        storyItems = R.array.motion_stories
    ),

    Drip(
        module = "drip",
        deeplink = DeepLinks.DRIP,
        title = SharedR.string.drip_lib_drip,
        icon = R.drawable.ic_homepage_drip,
        storyIcon = R.drawable.story_drip_icon,
        storyItems = R.array.drip_stories
    ),

    LightFx(
        module = "light_fx",
        deeplink = DeepLinks.LIGHT_FX,
        title = R.string.light_fx_title,
        icon = R.drawable.ic_homepage_light_fx,
        storyIcon = R.drawable.story_fx_icon,
        storyItems = R.array.fx_stories,
    ),

    Filter(
        module = "filter",
        deeplink = DeepLinks.FILTER,
        title = SharedR.string.collage_lib_footer_button_filter,
        icon = R.drawable.ic_homepage_filter,
        storyIcon = R.drawable.story_filter_icon,
        storyItems = R.array.filter_stories
    ),

    Portrait(
        module = "portrait",
        deeplink = DeepLinks.PORTRAIT,
        title = SharedR.string.portrait,
        icon = R.drawable.ic_homepage_brush,
        storyIcon = R.drawable.story_portrait_icon,
        storyItems = R.array.portrait_stories
    ),

    Collage(
        module = "collage",
        deeplink = DeepLinks.COLLAGE,
        title = SharedR.string.save_image_lib_collage,
        icon = R.drawable.ic_homepage_collage,
        storyIcon = R.drawable.story_collage_icon,
        storyItems = R.array.collage_stories
    ),

    Edit(
        module = "edit",
        deeplink = DeepLinks.EDIT,
        title = SharedR.string.save_image_lib_footer_edit,
        icon = R.drawable.ic_homepage_edit,
        storyIcon = R.drawable.story_edit_icon,
        storyItems = R.array.edit_stories
    ),

    Mirror(
        module = "mirror",
        deeplink = DeepLinks.MIRROR,
        title = SharedR.string.save_image_lib_mirror,
        icon = R.drawable.ic_homepage_mirror,
        storyIcon = R.drawable.story_mirror_icon,
        storyItems = R.array.mirror_stories
    ),

    Sketch(
        module = "sketch",
        deeplink = DeepLinks.SKETCH,
        title = SharedR.string.sketch,
        icon = R.drawable.ic_homepage_sketch,
        storyIcon = R.drawable.story_sketch_icon,
        storyItems = R.array.sketch_stories
    ),

    Sticker(
        module = "sticker",
        deeplink = DeepLinks.STICKER,
        title = SharedR.string.collage_lib_footer_button_sticker,
        icon = R.drawable.ic_homepage_sticker,
        storyIcon = R.drawable.story_sticker_icon,
        storyItems = R.array.sticker_stories
    ),

    Text(
        module = "text",
        deeplink = DeepLinks.TEXT,
        title = SharedR.string.collage_lib_footer_button_text,
        icon = R.drawable.ic_homepage_text,
        storyIcon = R.drawable.story_text_icon,
        storyItems = R.array.text_stories
    ),

    Magic(
        module = "magic",
        deeplink = DeepLinks.MAGIC,
        title = SharedR.string.magic,
        icon = R.drawable.ic_homepage_magic,
        storyIcon = R.drawable.story_magic_icon,
        storyItems = R.array.magic_stories
    ),

    PIP(
        module = "pip",
        deeplink = DeepLinks.PIP,
        title = R.string.pip_lib_pip,
        icon = R.drawable.ic_homepage_pip,
        storyIcon = R.drawable.story_pip_icon,
        storyItems = R.array.pip_stories
    ),

    /**
     * The module key is "2x", not the entry name, so getTypeWithModuleName("2x") returns Exposure
     * and getTypeWithModuleName("exposure") returns null; its deeplink is DOUBLE_EXPOSURE.
     */
    Exposure(
        module = "2x",
        deeplink = DeepLinks.DOUBLE_EXPOSURE,
        title = R.string.double_exposure_title,
        icon = R.drawable.ic_homepage_double_exposure,
        storyIcon = R.drawable.story_double_exposure_icon,
        storyItems = R.array.double_exposure_stories
    ),

    ScrapBook(
        module = "scrap_book",
        deeplink = DeepLinks.SCRAP_BOOK,
        title = SharedR.string.save_image_lib_scrapbook,
        icon = R.drawable.ic_homepage_scrap_book,
        storyIcon = R.drawable.story_scrap_book_icon,
        storyItems = R.array.scrap_book_stories
    ),

    Fit(
        module = "fit",
        deeplink = DeepLinks.FIT,
        title = SharedR.string.fit,
        icon = R.drawable.ic_homepage_fit,
        storyIcon = R.drawable.story_fit_icon,
        storyItems = R.array.fit_stories
    ),

    /**
     * This entry is bound to DeepLinks.POP_ART, so a URL equal to POP_ART's uri resolves here,
     * while the module lookup needs "cysatix".
     */
    CysaTix(
        module = "cysatix",
        deeplink = DeepLinks.POP_ART,
        title = SharedR.string.pop_art_lib,
        icon = R.drawable.ic_homepage_cysatix,
        storyIcon = R.drawable.story_cysatix_icon,
        storyItems = R.array.cysatix_stories
    ),

    Poster(
        module = "poster",
        deeplink = DeepLinks.POSTER,
        title = SharedR.string.imageposterlib_poster,
        icon = R.drawable.ic_homepage_poster,
        storyIcon = R.drawable.story_poster_icon,
        storyItems = R.array.poster_stories
    ),

    Duotone(
        module = "duotone",
        deeplink = DeepLinks.DUOTONE,
        title = SharedR.string.duotonelib_duotone,
        icon = R.drawable.ic_homepage_duotone,
        storyIcon = R.drawable.story_duotone_icon,
        storyItems = R.array.duotone_stories
    ),

    MakeUp(
        module = "make_up",
        deeplink = DeepLinks.MAKE_UP,
        title = SharedR.string.maq_makeup,
        icon = R.drawable.ic_homepage_make_up,
        storyIcon = R.drawable.story_make_up_icon,
        storyItems = R.array.make_up_stories
    ),

    FaceCamera(
        module = "face_camera",
        deeplink = DeepLinks.FACE_CAMERA,
        title = SharedR.string.emoji_camera,
        icon = R.drawable.ic_homepage_face_camera,
        storyIcon = R.drawable.story_face_camera_icon,
        storyItems = R.array.face_camera_stories
    ),

    CollageBlur(
        module = "collage_blur",
        deeplink = DeepLinks.COLLAGE_BLUR,
        title = SharedR.string.save_image_lib_blur,
        icon = R.drawable.ic_homepage_collage_blur,
        storyIcon = R.drawable.story_collage_blur_icon,
        storyItems = R.array.collage_blur_stories
    ),

    Camera(
        module = "camera",
        deeplink = DeepLinks.CAMERA,
        title = SharedR.string.save_image_lib_camera,
        icon = R.drawable.ic_homepage_camera,
        storyIcon = R.drawable.story_camera_icon,
        storyItems = R.array.camera_stories
    ),

    Toonify(
        module = "toonify",
        deeplink = DeepLinks.TOONIFY,
        title = SharedR.string.homepagelib_toonify,
        icon = R.drawable.ic_homepage_toonify,
        storyIcon = R.drawable.story_toonify_icon,
        storyItems = R.array.toonify_stories
    ),

    BgBlur(
        module = "bg_blur",
        deeplink = DeepLinks.BG_BLUR,
        title = SharedR.string.pip_lib_background,
        icon = R.drawable.ic_homepage_bg_blur,
        storyIcon = R.drawable.story_bg_blur_icon,
        storyItems = R.array.bg_blur_stories
    ),

    BgMixer(
        module = "bg_mixer",
        deeplink = DeepLinks.BG_MIXER,
        title = R.string.homepagelib_photo_mixer,
        icon = R.drawable.ic_homepage_bg_mixer,
        storyIcon = R.drawable.story_bg_mixer_icon,
        storyItems = R.array.bg_mixer_stories
    ),

    CrossPromo(
        module = "cross_promo",
        deeplink = DeepLinks.CROSS_PROMO,
        title = R.string.homepagelib_cross_promo,
        icon = R.drawable.ic_homepage_cross_promo,
        storyIcon = R.drawable.story_cross_promo_icon,
        storyItems = R.array.cross_promo_stories
    ),

    ColorEffect(
        module = "color_effect",
        deeplink = DeepLinks.COLOR_EFFECT,
        title = R.string.color_effect_color,
        icon = R.drawable.ic_homepage_color_effect,
        storyIcon = R.drawable.story_color_effect_icon,
        storyItems = R.array.color_effect_stories
    ),

    BgEraser(
        module = "bg_eraser",
        deeplink = DeepLinks.BG_ERASER,
        title = R.string.eraser,
        icon = R.drawable.ic_homepage_bg_eraser,
        storyIcon = R.drawable.story_bg_eraser_icon,
        storyItems = R.array.bg_eraser_stories
    ),

    /**
     * Reuses ColorEffect's title id, so both buttons show the same label while keeping distinct
     * module keys, deeplinks and drawables.
     */
    ColorSplash(
        module = "color_splash",
        deeplink = DeepLinks.COLOR_SPLASH,
        title = R.string.color_effect_color,
        icon = R.drawable.ic_homepage_color_splash,
        storyIcon = R.drawable.story_color_splash_icon,
        storyItems = R.array.color_splash_stories
    ),

    /**
     * The semicolon after the last entry ends the constant list and is required before the
     * companion object's members.
     */
    ColorSession(
        module = "color_session",
        deeplink = DeepLinks.COLOR_SESSION,
        title = R.string.saved_sessions,
        icon = R.drawable.ic_homepage_color_session,
        storyIcon = R.drawable.story_color_session_icon,
        storyItems = R.array.color_session_stories
    );

    companion object {

        /**
         * Resolves in two passes: first the DeepLinks constant whose uri equals the URL, then the
         * entry holding that constant. When no DeepLinks matches, deepLink is null and, since
         * every entry's deeplink is non-null, the second find also yields null; a DeepLinks value
         * that no entry uses likewise returns null.
         */
        fun getTypeWithDeeplinkUrl(deeplinkUrl: String): HomePageButtonType? {
            // Plain string equality, so a URL with extra query parameters or a trailing slash does
            // not match.
            val deepLink: DeepLinks? = DeepLinks.values().find { it.uri == deeplinkUrl }
            return HomePageButtonType.values().find { it.deeplink == deepLink }
        }

        /**
         * Linear scan over values(), which builds a new array of the 33 entries on each call; any
         * unknown or differently cased key gives null.
         */
        fun getTypeWithModuleName(module: String): HomePageButtonType? {
            return HomePageButtonType.values().find { it.module == module }
        }
    }
}
