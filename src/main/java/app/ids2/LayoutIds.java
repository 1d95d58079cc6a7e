/*
 * Copies five R.layout ids of the editor app into one class: the photo editor activity and
 * fragment and three views. Code can then read the layouts through these names.
 */
package app.ids2;

/** The editor host's data-binding layouts, as its binding mapper reads them. */
public final class LayoutIds {
    public static final int activity_photo_editor = com.elvalia.mirrorfree.R.layout.activity_photo_editor;
    public static final int fragment_photo_editor = com.elvalia.mirrorfree.R.layout.fragment_photo_editor;
    public static final int view_crop_controller = com.elvalia.mirrorfree.R.layout.view_crop_controller;
    public static final int view_effect_controller = com.elvalia.mirrorfree.R.layout.view_effect_controller;
    public static final int view_main_bottom = com.elvalia.mirrorfree.R.layout.view_main_bottom;
}
