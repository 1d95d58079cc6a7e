/*
 * Holds one sticker collection's data in an object that implements StickerCollection, so it can be
 * passed wherever that interface is expected. The id, premium flag, name and locale names are
 * fixed at construction. The sticker list, app types and download marker can be replaced through
 * setters. The Companion supplies an empty placeholder instance, and isStickersDownloaded turns
 * the integer download marker into a boolean.
 */
package com.elvalia.stickerlibdata.data.db.collection;

import java.util.ArrayList;
import java.util.List;

import com.elvalia.stickerlibdata.data.StickerCollection;
import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

// entity class to hold information about a sticker collection. Implements [StickerCollection] class.
public final class StickerCollectionEntity implements StickerCollection {

    /**
     * Single shared instance through which empty() is reached, as Companion.empty().
     */
    public static final Companion Companion = new Companion();

    // collection id
    public final int collectionId;
    // is collection premium or not?
    public final boolean isPremium;
    // the name of the collection
    public final String collectionName;
    // stickers for the collection
    public List<LocalSticker> collectionStickers;
    // available app types
    public List<String> availableAppTypes;
    // locale names of the collection
    public final List<LocaleName> localeNames;
    // 1 if the stickers of the collection are downloaded
    public int isDownloaded;

    /**
     * The lists are stored as the given references, not copied, so later changes the caller makes
     * to them show through the getters.
     */
    public StickerCollectionEntity(int collectionId, boolean isPremium, String collectionName,
            List<LocalSticker> collectionStickers, List<String> availableAppTypes, List<LocaleName> localeNames,
            int isDownloaded) {
        this.collectionId = collectionId;
        this.isPremium = isPremium;
        this.collectionName = collectionName;
        this.collectionStickers = collectionStickers;
        this.availableAppTypes = availableAppTypes;
        this.localeNames = localeNames;
        this.isDownloaded = isDownloaded;
    }

    public final List<String> getAvailableAppTypes() {
        return availableAppTypes;
    }

    @Override
    public int getCollectionId() {
        return collectionId;
    }

    public final String getCollectionName() {
        return collectionName;
    }

    public final List<LocalSticker> getCollectionStickers() {
        return collectionStickers;
    }

    public final List<LocaleName> getLocaleNames() {
        return localeNames;
    }

    public final int isDownloaded() {
        return isDownloaded;
    }

    @Override
    public boolean isEmpty() {
        // Delegates to the interface's helper, passing this instance, so the emptiness rule lives
        // there rather than here.
        return StickerCollection.DefaultImpls.isEmpty(this);
    }

    @Override
    public boolean isPremium() {
        return isPremium;
    }

    public final boolean isStickersDownloaded() {
        // Only the exact value 1 counts as downloaded; 0 or any other number, such as 2, reads as
        // false.
        return isDownloaded == 1;
    }

    public final void setAvailableAppTypes(List<String> availableAppTypes) {
        this.availableAppTypes = availableAppTypes;
    }

    public final void setCollectionStickers(List<LocalSticker> collectionStickers) {
        this.collectionStickers = collectionStickers;
    }

    public final void setDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public static final class Companion {
        public Companion() {}

        public final StickerCollectionEntity empty() {
            // Id -1, a blank name and new empty mutable lists; isDownloaded 0 makes
            // isStickersDownloaded return false.
            return new StickerCollectionEntity(
                    -1,
                    false,
                    "",
                    new ArrayList<LocalSticker>(),
                    new ArrayList<String>(),
                    new ArrayList<LocaleName>(),
                    0
            );
        }
    }
}
