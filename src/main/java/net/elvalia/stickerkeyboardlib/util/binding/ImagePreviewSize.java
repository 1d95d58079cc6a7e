/*
 * Picks a preview size from a sticker count. Each size carries a dimension resource id that
 * callers resolve to the displayed image size.
 */
package net.elvalia.stickerkeyboardlib.util.binding;

import app.sticker.lib.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ImagePreviewSize {
    SMALL(R.dimen.size_image_small),
    MEDIUM(R.dimen.size_image_medium),
    LARGE(R.dimen.size_image_large),
    /**
     * ORIGINAL reuses the large dimension, so it renders at the same size as LARGE.
     */
    ORIGINAL(R.dimen.size_image_large);

    public final int stickerSize;

    ImagePreviewSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    public final int getStickerSize() {
        return stickerSize;
    }

    public final static Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final ImagePreviewSize fromStickerCount(int count) {
            // Counts above 5 give SMALL, 3 to 5 give MEDIUM, 0 to 2 give LARGE, and negative
            // counts give ORIGINAL. For example, 4 fails the check against 5 but passes the check
            // against 2, so it returns MEDIUM.
            return ((count > 5) ? ImagePreviewSize.SMALL : (count > 2) ? ImagePreviewSize.MEDIUM : (count >= 0) ? ImagePreviewSize.LARGE : ImagePreviewSize.ORIGINAL);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
