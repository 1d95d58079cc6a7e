package com.elvalia.imagesavelib;

/**
 * One row of the saved screen's list: what it does, its label and its icon (-1 for the section titles).
 */
public class ImageSaveListItem {

    /**
     * The rows in list order; the adapter pairs them by index with its icons and labels.
     */
    public enum SAVE_IMAGE_ID {
        /**
         * Adding, removing or moving a constant shifts every later row against the adapter's icons
         * and labels.
         */
        SAVE_IMAGE, INSTAGRAM, WHATSAPP, FACEBOOK, TWITTER, EMAIL, SHARE, REMOVE_ADS,
        TITLE_1, INSTAGRAM_FOLLOW, FB_LIKE, TWITTER_FOLLOW, CONTACT,
        TITLE_2, RECOMMAND_1, RECOMMAND_2, MORE_APPS, RATE
    }

    public final SAVE_IMAGE_ID id;
    public final String text;
    public final int imageResId;

    public ImageSaveListItem(SAVE_IMAGE_ID id, String text, int imageResId) {
        this.id = id;
        this.text = text;
        this.imageResId = imageResId;
    }
}
