package com.elvalia.texteditorlib.ui.view.color

import android.content.Context
import alvimex.ShadowColorPresets
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.view.preset.TextStylePresetProvider

/**
 * The colours (the preset colour list) and patterns (the textures the text presets use) the
 * colour panels offer.
 */
object ColorPalettes {

    val colors: List<ShaderData> by lazy { ShadowColorPresets.INSTANCE.getShadowColors().map { it.shaderData } }

    private val patternNames = listOf(
        "text_pattern_7", "text_pattern_12", "text_pattern_20", "text_pattern_27", "text_pattern_28",
        "multicolors_1", "multicolors_19"
    )

    fun patterns(context: Context): List<ShaderData> = TextStylePresetProvider(context).let { provider ->
        patternNames.map { name -> ShaderData.Pattern(name, provider.loadTexture(context, "texture/$name.webp")) }
    }
}
