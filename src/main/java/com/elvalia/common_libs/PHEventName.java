/*
 * Lists event-name constants, each holding the lowercase string that getEventName returns;
 * getEntries hands out one list of all constants, built when the enum is initialized.
 */
package com.elvalia.common_libs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PHEventName {
    COLLAGE_PHOTO_SAVED("collage_photo_saved"),
    CAMERA_PHOTO_SAVED("camera_photo_saved"),
    MAKEUP_PHOTO_SAVED("makeup_photo_saved"),
    COLOR_PHOTO_SAVED("color_photo_saved"),
    SPIRAL_PHOTO_SAVED("spiral_photo_saved"),
    PHOTO_EDIT("photo_edit"),
    PHOTO_SPIRAL("photo_spiral"),
    PHOTO_COLLAGE("photo_collage"),
    PHOTO_COLOR_SAVED("photo_color_saved"),
    PHOTO_COLOR_SESSION("photo_color_session"),
    EDIT_SESSION_PHOTO("edit_session_photo"),
    PHOTO_PIP("photo_pip"),
    PHOTO_DRIP("photo_drip"),
    BLUR_PHOTO("blur_photo"),
    FILTER_PHOTO("filter_photo"),
    PHOTO_MAGIC("photo_magic"),
    BACKGROUND_EDIT("background_edit"),
    BACKGROUND_SAVED("background_saved"),
    PHOTO_BACKGROUND("photo_background"),
    /**
     * The string drops an underscore: PHOTO_MIXER_EDIT.name().toLowerCase() gives
     * photo_mixer_edit, but getEventName gives photomixer_edit.
     */
    PHOTO_MIXER_EDIT("photomixer_edit"),
    PHOTO_MIXER_SAVED("photomixer_saved"),
    POSTER_EDIT("poster_edit"),
    POSTER_SAVED("poster_saved"),
    COLLAGE_EDIT("collage_edit"),
    COLLAGE_SAVED("collage_saved"),
    /**
     * Java names cannot start with a digit, so the constant is X2_EDIT_PHOTO while its string is
     * 2x_edit_photo.
     */
    X2_EDIT_PHOTO("2x_edit_photo"),
    X2_SAVED_PHOTO("2x_saved_photo"),

    EDIT_PHOTO("edit_photo"),
    EDIT_PHOTO_SAVED("edit_photo_saved"),

    SCRAPBOOK_EDIT("scrapbook_edit"),
    SCRAPBOOK_SAVED("scrapbook_saved"),
    SCRAPBOOK_PHOTO("scrapbook_photo"),

    /**
     * This string does not follow the constant's name at all, another case where name() cannot
     * stand in for getEventName.
     */
    POP_ART_EDIT("cysatix_edit"),
    POP_ART_SAVED("cysatix_saved"),
    POP_ART_PHOTO("pop_art_photo"),

    SPIRAL_EDIT("spiral_edit"),
    SPIRAL_SAVED("spiral_saved"),

    PORTRAIT_EDIT("portrait_edit"),
    PORTRAIT_SAVED("portrait_saved"),

    DRIP_EDIT("drip_edit"),
    DRIP_SAVED("drip_saved"),

    MAGIC_EDIT("magic_edit"),
    MAGIC_SAVED("magic_saved"),

    FILTER_EDIT("filter_edit"),
    FILTER_SAVED("filter_saved"),

    MIRROR_PHOTO("mirror_photo");

    /**
     * Built once from values(), which returns a new array on each call, so getEntries skips that
     * copy; Java creates all constants before this field is set.
     */
    private static final EnumEntries<PHEventName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    static public EnumEntries<PHEventName> getEntries() {
        return $ENTRIES;
    }

    private final String eventName;

    PHEventName(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }
}
