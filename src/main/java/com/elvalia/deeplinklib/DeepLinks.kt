/*
 * Builds each link from one shared base plus a path, sometimes with a query. Several entries share
 * a path and differ only in a query value.
 */
package com.elvalia.deeplinklib

/**
 * Prefix of every entry's uri; changing it changes all of them.
 */
private const val BASE = "https://elvalia.net/"

/**
 * The links the home page, tools and stories open. Each uri's first path segment is a
 * DeepLinkType token and its query holds that handler's parameters.
 */
enum class DeepLinks(val uri: String) {
    /**
     * These three entries open the same path and differ only by the tab value.
     */
    SPIRAL(BASE + "segmentation?tab=spiral"),
    BACKGROUND(BASE + "segmentation?tab=background"),
    MOTION(BASE + "segmentation?tab=motion"),
    DRIP(BASE + "drip"),
    LIGHT_FX(BASE + "fx"),
    FILTER(BASE + "filter"),
    PORTRAIT(BASE + "portrait"),
    COLLAGE(BASE + "collage"),
    EDIT(BASE + "edit"),
    MIRROR(BASE + "mirror"),
    SKETCH(BASE + "sketch"),
    STICKER(BASE + "sticker"),
    TEXT(BASE + "text"),
    MAGIC(BASE + "magic"),
    PIP(BASE + "pip"),
    DOUBLE_EXPOSURE(BASE + "double_exposure"),
    SCRAP_BOOK(BASE + "scrap_book"),
    FIT(BASE + "fit"),
    POP_ART(BASE + "pop_art"),
    POSTER(BASE + "poster"),
    DUOTONE(BASE + "duotone"),
    MAKE_UP(BASE + "make_up"),
    FACE_CAMERA(BASE + "face_camera"),
    COLLAGE_BLUR(BASE + "collage_blur"),
    CAMERA(BASE + "camera"),
    TOONIFY(BASE + "toonify"),
    BG_BLUR(BASE + "bg_blur"),
    BG_MIXER(BASE + "bg_mixer"),
    CROSS_PROMO(BASE + "cross_promo"),
    COLOR_EFFECT(BASE + "color_effect"),
    BG_ERASER(BASE + "bg_eraser"),
    COLOR_SPLASH(BASE + "color_splash"),
    COLOR_SESSION(BASE + "color_session"),
    APP_SETTINGS(BASE + "app_settings"),
    NATIVE_GALLERY(BASE + "native_gallery"),
    SUBSCRIPTION(BASE + "subscription"),
    REMOVE_OBJECT(BASE + "remove_object"),
    BODY_EDITOR(BASE + "body_editor"),
    FACE_EDITOR(BASE + "face_editor"),
    ENHANCEMENT(BASE + "enhancement"),
    AI_AVATAR_HISTORY(BASE + "ai_avatar_history"),
    /**
     * These four entries open the same path and differ only by the type value.
     */
    CARTOON_DEFAULT(BASE + "cartoon_lib?type=default"),
    CARTOON_CARICATURE(BASE + "cartoon_lib?type=caricature"),
    CARTOON_PROFILE_PIC(BASE + "cartoon_lib?type=profile_pic"),
    CARTOON_ANIMAL(BASE + "cartoon_lib?type=animal")
}
