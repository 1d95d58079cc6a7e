/*
 * Builds and caches one ordered list of shadow color presets for text styling, each wrapping a
 * ShaderData.Color made from hex color strings. The list lives in a static field. getShadowColors
 * fills it the first time it finds that field empty, and returns that same list instance on every
 * later call. Entries without an orientation come first and repeat one hex value as both stops.
 * Entries with TOP_BOTTOM follow and carry two to six stops. Callers need no setup call first,
 * since the getter fills the list itself whenever it finds the field empty.
 */
package alvimex;

import android.graphics.drawable.GradientDrawable;

import com.elvalia.texteditorlib.sticker.shader.ShaderData;
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Preset shadow colors: solid colors first, then top-to-bottom gradients.
 * The list is built lazily on the first request.
 */
public final class ShadowColorPresets {
    /**
     * Shared instance through which callers reach getShadowColors. The class holds no per-instance
     * state, so every instance reads and writes the same static list, and which instance is used
     * never changes the result.
     */
    public static final ShadowColorPresets INSTANCE = new ShadowColorPresets();

    /**
     * Cache behind getShadowColors. It starts as an empty ArrayList, so the first call sees
     * isEmpty() as true and builds the presets. The field is public, static and not final, so
     * other code can replace or clear it. Clearing it makes the next getShadowColors call rebuild
     * the full preset list. Assigning any non-empty list makes the getter return that list as it
     * is, without adding presets. The field has to hold a non-null list, because the getter calls
     * isEmpty() on it directly.
     */
    public static List<TextStyleShadowColorData> shadowColors = new ArrayList<>();

    /**
     * Returns the preset list, building it on demand. The result is the field's own list object,
     * not a copy, so adding, removing or reordering items through the returned reference changes
     * what every later caller gets. For example, removing the first entry leaves sixty entries, so
     * the list is still non-empty and no rebuild happens; later calls simply lack that entry.
     * Emptying the list completely brings all sixty-one presets back on the next call.
     */
    public final List<TextStyleShadowColorData> getShadowColors() {
        // Emptiness is the only sign that the presets are missing; there is no separate flag. An
        // emptied list and a never-filled list are handled the same way: both lead to a full
        // rebuild. The rebuild creates new TextStyleShadowColorData and ShaderData.Color objects.
        // After it, any reference a caller kept from the earlier list points to an object that is
        // no longer in the list.
        if (shadowColors.isEmpty()) {
            // Replaces the field with a new ArrayList that arrayListOf builds in the order
            // written; callers receive and index entries in that order. The first 31 entries pass
            // the same hex string twice, a null orientation and the value 6, so their two stops
            // match and each yields one even color. The last 30 pass
            // GradientDrawable.Orientation.TOP_BOTTOM and the value 4. In GradientDrawable terms,
            // the first stop sits at the top and the last at the bottom. For example, "#01061c"
            // then "#0833f0" starts at "#01061c" on top. Inserting an entry shifts every later
            // position.
            shadowColors = CollectionsKt.arrayListOf(new TextStyleShadowColorData(new ShaderData.Color(
                    CollectionsKt.arrayListOf(new String[]{"#ffffff", "#ffffff"}),
                    null,
                    null,
                    6,
                    null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#1d1d1b", "#1d1d1b"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#a5a5a5", "#a5a5a5"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#54544d", "#54544d"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#33313f", "#33313f"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff0000", "#ff0000"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff2d3b", "#ff2d3b"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff5f3a", "#ff5f3a"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff7f00", "#ff7f00"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff9601", "#ff9601"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ffd31e", "#ffd31e"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#f6ff00", "#f6ff00"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ffe816", "#ffe816"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#008080", "#008080"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ffab52", "#ffab52"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff8072", "#ff8072"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff007f", "#ff007f"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff49b0", "#ff49b0"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ec3bbe", "#ec3bbe"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff00ff", "#ff00ff"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#c543fc", "#c543fc"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#8000ff", "#8000ff"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#0000ff", "#0000ff"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#0080ff", "#0080ff"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#8c99fd", "#8c99fd"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#2efafe", "#2efafe"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#01ffce", "#01ffce"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#00ff80", "#00ff80"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#00ff00", "#00ff00"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#80ff00", "#80ff00"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#8afb71", "#8afb71"}),
                            null,
                            null,
                            6,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#F1BB72", "#FCEEAE", "#F5CF84", "#FCE9A4", "#FFD39B"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#01061c", "#0833f0"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#4ddae4", "#1716b9"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#0089d0", "#d8e7f8"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff0080", "#f89405", "#40e0d0"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#2bd1f8", "#da0cdb"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#3f17c5", "#f369d8"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#03001e", "#4a1cc6", "#f369d8", "#ffffff"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#6a82fb", "#fc5c7d"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#c543fc", "#f14cb8"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff3489", "#ff9a70"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#f3136b", "#73ff65"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#00a0db", "#362983", "#e4007d", "#e31f21", "#ffe900", "#009447"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#40229a", "#fd4871", "#f19700"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#ff1500", "#ffbf0f", "#fff9e6"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#f09436", "#fffdf8", "#f0c85b"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#fa7a2f", "#ffe07f"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#c7a400", "#efcb00", "#f9e69e"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#009c3d", "#ffdf00", "#bacf24"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#658520", "#83ab29", "#a7be5f"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#00712c", "#009c3d", "#56a964"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#4ac72b", "#6ef16d"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#e1fb14", "#63d1ea"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#f6bad6", "#fff6a7", "#a7d5f4"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#611c01", "#aa3c17", "#e58a76"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#3f3f3e", "#5a5a59", "#999998"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#5f6265", "#f6f6f7", "#9ea3a7"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#00595d", "#b6c1c8", "#78828e"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#435972", "#71829a", "#8baddc"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)),
                    new TextStyleShadowColorData(new ShaderData.Color(
                            CollectionsKt.arrayListOf(new String[]{"#006655", "#008b6a", "#009d84"}),
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            null,
                            4,
                            null)));
        }
        // Reached on every call, whether or not the list was just built. The first call and all
        // later calls return the same object until other code clears or reassigns the field.
        return shadowColors;
    }
}
