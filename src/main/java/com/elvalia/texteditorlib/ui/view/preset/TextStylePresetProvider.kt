/*
 * Builds a fixed set of fourteen text style presets when the provider is constructed and hands
 * them out as list entries. Each preset property pairs an id and a preview drawable with a nested
 * TextStyleData tree of font, color, shadow and alignment settings. Property initializers run top
 * to bottom during construction, so the texture bitmaps some presets need are decoded from app
 * assets right then, on the thread that creates the provider, through loadTexture. The presets
 * list gathers the fourteen properties in number order, and getPresetItems wraps that list into
 * PresetListEntry values.
 */
package com.elvalia.texteditorlib.ui.view.preset

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import app.resources3.DrawableIds
import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentType
import com.elvalia.texteditorlib.ui.view.preset.PresetCategory.PresetListEntry
import app.textstyle.TextStylePreset
import java.io.IOException

/**
 * The context is a plain constructor parameter, not a stored property, so it is only reachable
 * from the property initializers below and is used solely to open texture assets. Seven presets
 * (4, 6, 7, 8, 9, 12 and 14) each trigger one asset decode, so constructing this class does seven
 * bitmap loads before it returns.
 */
class TextStylePresetProvider(appContext: Context) {

    /**
     * Each preset keeps its id "textStylePreset_N" and its preview DrawableIds.text_preset_style_N
     * in step with the property number, so a new preset should follow the same pattern. Every
     * preset passes null as the first, positional TextStyleData argument. This one sets the font
     * id through the named fontId argument while the others pass it positionally. It uses a
     * six-color font list laid out LEFT_RIGHT, and a shadow with alpha value 1 out of a maximum of
     * 255, offset 2 horizontally and 0 vertically.
     */
    val preset1: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_1",
        textStylePresetPreview = DrawableIds.text_preset_style_1,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(fontId = "permanent_marker"
                )
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#00a0db",
                            "#362983",
                            "#e4007d",
                            "#e31f21",
                            "#ffe900",
                            "#009447"
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                )
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 1F,
                    maxValue = 255F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = 2F,
                    shadowVerticalValue = 0F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf("#ec3bbe", "#ec3bbe")
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.05F,
                lineSpacingDefaultValue = 1F
            )
        )
    )

    /**
     * White font with a pink stroke of width 1 and a shadow at offset 0,0 with alpha value 20 of
     * 255. backgroundColorData is passed as an argument-free TextStyleColorBackgroundData, so it
     * takes that class's defaults explicitly instead of being left out. Each single-color entry
     * lists the same hex value twice, so the list never has stops that differ. Line spacing is
     * 0.17 with a default value of 1.
     */
    val preset2: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_2",
        textStylePresetPreview = DrawableIds.text_preset_style_2,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest(
                    "londrina_shadow"
                )
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#ffffff", "#ffffff")
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#ff49b0", "#ff49b0")
                    ),
                    width = 1F
                ),
                backgroundColorData = TextStyleColorBackgroundData()
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 20F,
                    maxValue = 255F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = 0.0F,
                    shadowVerticalValue = 0.0F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        arrayListOf(
                            "#ff007f",
                            "#ff007f"
                        )
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.17F,
                lineSpacingDefaultValue = 1F
            )
        )
    )

    /**
     * A two-color font list (cyan to magenta) laid out TOP_BOTTOM, with no stroke, background or
     * shadow given. Its alignment sets lineSpacing 0.03 but omits lineSpacingDefaultValue, so that
     * field keeps whatever default TextStyleAlignmentData declares, unlike presets 1, 2, 5, 6 and
     * 11, which set it.
     */
    val preset3: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_3",
        textStylePresetPreview = DrawableIds.text_preset_style_3,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("monoton")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#2bd1f8",
                            "#da0cdb"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.03F
            )
        )
    )

    /**
     * Yellow font with a green stroke of width 1.8 and a textured background. The background
     * bitmap comes from loadTexture, which can return null, so ShaderData.Pattern may receive a
     * null bitmap here. The pattern name matches the asset file's base name, "text_pattern_12". No
     * shadow or alignment data is set, so those parts use TextStyleData's defaults.
     */
    val preset4: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_4",
        textStylePresetPreview = DrawableIds.text_preset_style_4,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("pacifico")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#ffd31e",
                            "#ffd31e"
                        )
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#00ff80",
                            "#00ff80"
                        )
                    ),
                    width = 1.8F
                ),
                backgroundColorData = TextStyleColorBackgroundData(
                    shaderData = ShaderData.Pattern(
                        name = "text_pattern_12",
                        bitmap = loadTexture(appContext, "texture/text_pattern_12.webp")
                    )
                )
            )
        )
    )

    /**
     * Both the font and the stroke are gradients. The font blends two colors LEFT_RIGHT, and the
     * stroke blends three colors TOP_BOTTOM at width 1.5, so the two layers run in different
     * directions. Alignment uses the widest spacing in the set, lineSpacing 0.275, and a default
     * of 1.2 rather than the usual 1.
     */
    val preset5: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_5",
        textStylePresetPreview = DrawableIds.text_preset_style_5,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("lobster")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#ff3489",
                            "#ff9a70"
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#f6bad6",
                            "#fff6a7",
                            "#a7d5f4"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ),
                    width = 1.5F
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.275F,
                lineSpacingDefaultValue = 1.2F
            )
        )
    )

    /**
     * Here the texture fills the font itself instead of the background, with a red stroke of width
     * 3.3 around it. The shadow has a negative horizontal offset, -3.8, and a vertical offset of
     * 1, so the offset sign goes in the opposite horizontal direction to the positive values used
     * in presets 1 and 10. Its alpha value is 0.2 of 255.
     */
    val preset6: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_6",
        textStylePresetPreview = DrawableIds.text_preset_style_6,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("bangers")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Pattern(
                        name = "text_pattern_27",
                        bitmap = loadTexture(appContext, "texture/text_pattern_27.webp")
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#ff2d3b",
                            "#ff2d3b"
                        )
                    ),
                    width = 3.3F
                )
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 0.2F,
                    maxValue = 255F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = -3.8F,
                    shadowVerticalValue = 1F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        arrayListOf(
                            "#0000ff",
                            "#0000ff"
                        )
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.145F,
                lineSpacingDefaultValue = 1F
            )
        )
    )

    /**
     * The texture is applied to the stroke, which has width 10, the largest stroke in the set,
     * around a flat purple font. The shadow gives alpha and color but no shadow1Position, so its
     * offset falls back to TextStyleShadowData's default. No alignment data is given.
     */
    val preset7: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_7",
        textStylePresetPreview = DrawableIds.text_preset_style_7,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("parisienne")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        arrayListOf(
                            "#8000ff",
                            "#8000ff"
                        )
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Pattern(
                        name = "text_pattern_28",
                        bitmap = loadTexture(appContext, "texture/text_pattern_28.webp")
                    ),
                    width = 10F
                )
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 20F,
                    maxValue = 255F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        arrayListOf(
                            "#ff007f",
                            "#ff007f"
                        )
                    )
                )
            )
        )
    )

    /**
     * The font is filled entirely from the "multicolors_19" texture, with no stroke, background or
     * shadow. Alignment sets only lineSpacingDefaultValue, 1.25, and leaves lineSpacing at its
     * default, which is the reverse of preset 3.
     */
    val preset8: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_8",
        textStylePresetPreview = DrawableIds.text_preset_style_8,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("press_start_2p")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Pattern(
                        name = "multicolors_19",
                        bitmap = loadTexture(appContext, "texture/multicolors_19.webp")
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacingDefaultValue = 1.25F
            )
        )
    )

    /**
     * The simplest textured preset: a font id plus a font texture from "multicolors_1", with no
     * other settings. Every other part of TextStyleData is left to its defaults.
     */
    val preset9: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_9",
        textStylePresetPreview = DrawableIds.text_preset_style_9,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("bungee_shade")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Pattern(
                        name = "multicolors_1",
                        bitmap = loadTexture(appContext, "texture/multicolors_1.webp")
                    )
                )
            )
        )
    )

    /**
     * A dark-to-light two-color font gradient TOP_BOTTOM with a white stroke of width 1.8 and an
     * explicit default background. This is the only shadow whose maxValue is 191 instead of 255,
     * with value 0.2 and an offset of 1.2 on both axes. No alignment data is given.
     */
    val preset10: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_10",
        textStylePresetPreview = DrawableIds.text_preset_style_10,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("coiny")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#062f65",
                            "#8df6bb"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        arrayListOf(
                            "#ffffff",
                            "#ffffff"
                        )
                    ),
                    width = 1.8F
                ),
                backgroundColorData = TextStyleColorBackgroundData()
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 0.2F,
                    maxValue = 191F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = 1.2F,
                    shadowVerticalValue = 1.2F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#1d1d1b",
                            "#1d1d1b"
                        )
                    )
                )
            )
        )
    )

    /**
     * A flat red font with no stroke. The shadow sits straight below the text, with offset 0
     * horizontally and 4 vertically, and uses a near-black color at alpha value 0.2 of 255. Line
     * spacing is 0.125 with a default value of 1.
     */
    val preset11: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_11",
        textStylePresetPreview = DrawableIds.text_preset_style_11,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("nosifer")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#ff2d3b",
                            "#ff2d3b"
                        )
                    )
                )
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 0.2F,
                    maxValue = 255F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = 0.0F,
                    shadowVerticalValue = 4.0F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#1d1d1b",
                            "#1d1d1b"
                        )
                    )
                )
            ),
            alignmentData = TextStyleAlignmentData(
                alignmentType = AlignmentType.CENTER,
                lineSpacing = 0.125F,
                lineSpacingDefaultValue = 1F
            )
        )
    )

    /**
     * A near-black font with a three-color green stroke gradient laid out TOP_BOTTOM at width 3.2,
     * over a textured background from "text_pattern_20". Like preset 4, the background bitmap may
     * be null if loadTexture cannot read the asset. Shadow and alignment are left to defaults.
     */
    val preset12: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_12",
        textStylePresetPreview = DrawableIds.text_preset_style_12,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("roboto")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf("#1d1d1b", "#1d1d1b")
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        colors = arrayListOf(
                            "#658520",
                            "#83ab29",
                            "#a7be5f"
                        ),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ),
                    width = 3.2F
                ),
                backgroundColorData = TextStyleColorBackgroundData(
                    shaderData = ShaderData.Pattern(
                        name = "text_pattern_20",
                        bitmap = loadTexture(appContext, "texture/text_pattern_20.webp")
                    )
                )
            )
        )
    )

    /**
     * A white font with a thin green stroke of width 0.4, the thinnest in the set, and an explicit
     * default background. The shadow uses the same green as the stroke at offset 0,0 with alpha
     * value 13 of 255.
     */
    val preset13: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_13",
        textStylePresetPreview = DrawableIds.text_preset_style_13,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("codystar")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#ffffff", "#ffffff")
                    )
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#80ff00", "#80ff00")
                    ),
                    width = 0.4F
                ),
                backgroundColorData = TextStyleColorBackgroundData()
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 13F,
                    maxValue = 255F
                ),
                shadow1Position = TextStyleShadowPositionData(
                    shadowHorizontalValue = 0.0F,
                    shadowVerticalValue = 0.0F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#80ff00", "#80ff00")
                    )
                )
            )
        )
    )

    /**
     * The only preset that sets the font color's alpha, 191, on a teal font, with a lavender
     * stroke of width 1.4 and a textured background from "text_pattern_7". As in preset 7, the
     * shadow omits shadow1Position and keeps the default offset. Its alpha value is 14 of 255.
     */
    val preset14: TextStylePreset = TextStylePreset(
        textStylePresetId = "textStylePreset_14",
        textStylePresetPreview = DrawableIds.text_preset_style_14,
        textStyleData = TextStyleData(
            null,
            fontData = TextStyleFontData(
                fontDetailRequest = FontDetailRequest("great_vibes")
            ),
            colorData = TextStyleColorData(
                fontColorData = TextStyleColorFontData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#01ffce", "#01ffce")
                    ),
                    alpha = 191F
                ),
                strokeColorData = TextStyleColorStrokeData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#8c99fd", "#8c99fd")
                    ),
                    width = 1.4F
                ),
                backgroundColorData = TextStyleColorBackgroundData(
                    shaderData = ShaderData.Pattern(
                        name = "text_pattern_7",
                        bitmap = loadTexture(appContext, "texture/text_pattern_7.webp")
                    )
                )
            ),
            shadowData = TextStyleShadowData(
                shadow1Alpha = TextStyleShadowAdjustData(
                    value = 14f,
                    maxValue = 255F
                ),
                shadowColorData = TextStyleShadowColorData(
                    shaderData = ShaderData.Color(
                        arrayListOf("#2efafe", "#2efafe")
                    )
                )
            )
        )
    )

    /**
     * This list must stay below the fourteen preset properties, because initializers run in
     * declaration order and it reads them as they stand at that point. Its order, preset1 through
     * preset14, is the order getPresetItems returns. The list is a mutable ArrayList, so anything
     * holding this property can add or remove presets after construction, and later calls to
     * getPresetItems will reflect that.
     */
    val presets = arrayListOf(
        preset1,
        preset2,
        preset3,
        preset4,
        preset5,
        preset6,
        preset7,
        preset8,
        preset9,
        preset10,
        preset11,
        preset12,
        preset13,
        preset14
    )

    /**
     * Always returns the same PresetCategory.DEFAULT constant. It does not depend on the presets
     * or on the context.
     */
    fun getDefaultCategory() = PresetCategory.DEFAULT

    /**
     * Maps each preset through the PresetListEntry constructor on every call, so each call builds
     * a new list of new entry objects while the wrapped presets stay the same instances. The
     * output has one entry per element of presets, in the same order. It is empty only if presets
     * has been emptied.
     */
    fun getPresetItems(): List<PresetListEntry> = presets.map(::PresetListEntry)

    // Returns null when the asset cannot be opened.
    fun loadTexture(context: Context, path: String): Bitmap? = try {
        // The path is resolved against the assets root, for example
        // "texture/text_pattern_12.webp". Besides the IOException case, BitmapFactory.decodeStream
        // itself returns null when the bytes cannot be decoded into an image, so callers get null
        // from two separate causes and cannot tell them apart.
        BitmapFactory.decodeStream(context.assets.open(path))
    } catch (e: IOException) {
        // Only IOException is caught here, which covers a missing or unopenable asset. Any other
        // exception thrown while opening or decoding passes up to the caller, and during
        // construction that means to whoever created the provider.
        null
    }
}
