/*
 * Maps a media kind to the MIME type string returned by getIntentType; IMAGE and VIDEO use
 * wildcard subtypes, so any image or video format matches.
 */
package com.elvalia.imagesharelib;

public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*"),
    OTHER("");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String intentType;

    MimeType(String intentType) {
        this.intentType = intentType;
    }

    public static kotlin.enums.EnumEntries<MimeType> getEntries() {
        return $ENTRIES;
    }

    public final String getIntentType() {
        return this.intentType;
    }
}
