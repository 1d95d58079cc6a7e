package app.resource2;

/** The layout resources of the sticker keyboard's collection rows. */
public final class LayoutIds {
    /**
     * Same values as the sticker resources' R.layout fields; removing one of those layouts breaks
     * compilation here.
     */
    public static final int item_collection_downloading = stickerresources.R.layout.item_collection_downloading;
    public static final int item_collection_fetching = stickerresources.R.layout.item_collection_fetching;
    public static final int item_collection_header = stickerresources.R.layout.item_collection_header;
}
