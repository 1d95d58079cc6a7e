package app.resource2;

/**
 * Colours the sticker keyboard's bindings read.
 */
public final class ColorIds {
    public static final int color_white = stickerresources.R.color.color_white;

    /**
     * Private so the class is never instantiated and only holds the constant.
     */
    private ColorIds() {
    }
}
