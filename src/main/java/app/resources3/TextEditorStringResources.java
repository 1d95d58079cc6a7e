/*
 * Re-exports eight R.string ids of the text editor library under the names its code uses.
 */
package app.resources3;

import com.elvalia.texteditorlib.R;

/**
 * The text editor's string resources as the code names them.
 */
public final class TextEditorStringResources {
    /**
     * This is the only field whose name differs from its resource: apply points at
     * text_editor_lib_apply.
     */
    public static final int apply = R.string.text_editor_lib_apply;
    public static final int directory = R.string.directory;
    public static final int text_editor_lib_add_text = R.string.text_editor_lib_add_text;
    public static final int text_editor_lib_presets = R.string.text_editor_lib_presets;
    public static final int text_lib_menu_font = R.string.text_lib_menu_font;
    public static final int text_lib_menu_color = R.string.text_lib_menu_color;
    public static final int effect_lib_shadows = R.string.effect_lib_shadows;
    public static final int text_lib_menu_align = R.string.text_lib_menu_align;

    /**
     * Private, so the class only holds constants.
     */
    private TextEditorStringResources() {
    }
}
