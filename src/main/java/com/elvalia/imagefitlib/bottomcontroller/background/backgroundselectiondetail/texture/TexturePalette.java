/*
 * Exposes one default texture model, built once at class load from TextureSelection's
 * createDefault result, with -1 as its first argument.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture;

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelection;

public final class TexturePalette {
    public static final TexturePalette instance = new TexturePalette();

    public static final TextureModel defaultTexture = new TextureModel(-1, TextureSelection.selection.createDefault());

    public final TextureModel getDefaultTexture() {
        return defaultTexture;
    }
}
