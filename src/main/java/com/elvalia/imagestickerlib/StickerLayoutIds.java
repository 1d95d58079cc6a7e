package com.elvalia.imagestickerlib;

/** The sticker module's data-binding layout, as its binding mapper reads it. */
public final class StickerLayoutIds {
    /**
     * Must name the same layout resource the sticker fragment inflates.
     */
    public static final int fragment_image_sticker = R.layout.fragment_image_sticker;
}
