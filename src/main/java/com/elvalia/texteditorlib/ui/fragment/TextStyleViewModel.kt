/*
 * Keeps per-id text style data in a map and exposes a LiveData view state that records whether the
 * current styling uses pro features and whether a rewarded ad was watched. Each style updater
 * replaces the entry for an existing id with a copied TextStyleData, ignores unknown ids, and then
 * recomputes the pro flag into the LiveData. An id must first be added through putTextStyle before
 * updates on it have any effect. isStateDirty combines the pro flag, the ad flag and the premium
 * check, while hasConfigChanged compares the map against the items of the assigned config.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import config.AppVersionProvider
import app.texteditor.fonts.isProStyle
import com.elvalia.texteditorlib.ui.data.model.TextEditorFragmentConfig
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData

internal class TextStyleViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Entries are replaced with copies rather than mutated in place, and only putTextStyle adds
     * new keys.
     */
    private val textStyles = HashMap<Int, TextStyleData>()
    /**
     * Only hasConfigChanged reads this, and a null config gives the same results as a config with
     * no items.
     */
    var config: TextEditorFragmentConfig? = null

    /**
     * Starts from AddTextViewState.default(). Later writes go through copy, so fields that are not
     * being changed keep their values.
     */
    private val state: MutableLiveData<AddTextViewState> = MutableLiveData<AddTextViewState>().apply {
        value = AddTextViewState.default()
    }

    fun getStateLiveData(): LiveData<AddTextViewState> = state

    /**
     * Rewrites only the pro flag and keeps rewardedAdWatched. Without a current value it builds a
     * state with the ad marked as not watched.
     */
    private fun updateTextStylePro(textStylePro: Boolean) {
        val currentState = state.value
        state.value = if (currentState != null) {
            currentState.copy(textStylePro = textStylePro)
        } else {
            AddTextViewState(textStylePro = textStylePro, rewardedAdWatched = false)
        }
    }

    /**
     * The style updaters share one rule: isDirty becomes true only when the stored style has a
     * styleId and preview is false. For example, a set styleId with preview=false gives true,
     * while preview=true or a null styleId gives false.
     */
    fun updateShadowColor(
        id: Int, textStyleShadowColorData: TextStyleShadowColorData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            val shadowData = textStyleData.shadowData.copy(shadowColorData = textStyleShadowColorData)
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, shadowData = shadowData
            )

            // Reads the entry just stored, so the pro flag reflects the style after this change.
            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    fun updateShadowPosition(
        id: Int, textStyleShadowPositionData: TextStyleShadowPositionData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            val shadowData = textStyleData.shadowData.copy(shadow1Position = textStyleShadowPositionData)
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, shadowData = shadowData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    fun updateStrokeColor(
        id: Int, textStyleColorStrokeData: TextStyleColorStrokeData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            val colorData = textStyleData.colorData.copy(strokeColorData = textStyleColorStrokeData)
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, colorData = colorData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    /**
     * Changes only the text and leaves isDirty as it was.
     */
    fun updateText(id: Int, text: String) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            textStyles[id] = textStyleData.copy(text = text)

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    /**
     * Runs each updater with preview=false and calls updateStyleText last, which resets isDirty to
     * false. Calling it earlier would leave the entry dirty. If the id is not in the map, every
     * updater does nothing, yet the pro flag is still set from the passed-in textStyleData.
     */
    fun applyStyle(id: Int, textStyleData: TextStyleData, styleText: String?) {
        updateFont(id, textStyleData.fontData)
        updateFontColor(id, textStyleData.colorData.fontColorData)
        updateStrokeColor(id, textStyleData.colorData.strokeColorData)
        updateBackgroundColor(id, textStyleData.colorData.backgroundColorData)
        updateShadowAdjust(id, textStyleData.shadowData.shadow1Alpha)
        updateShadowColor(id, textStyleData.shadowData.shadowColorData)
        updateShadowPosition(id, textStyleData.shadowData.shadow1Position)
        updateAlignment(id, textStyleData.alignmentData)
        updateStyleText(id, styleText)

        updateTextStylePro(textStyleData.isProStyle())
    }

    /**
     * Adds or overwrites the entry for the id.
     */
    fun putTextStyle(id: Int, textStyleData: TextStyleData) = textStyles.set(id, textStyleData)

    fun getTextStyle(id: Int): TextStyleData? {
        return textStyles[id]
    }

    /**
     * Returns a new list of the keys, so later map changes do not alter it.
     */
    fun getStyleIds() = textStyles.keys.toList()

    // A pro style is in use without premium and without a watched rewarded ad.
    fun isStateDirty(): Boolean = !AppVersionProvider.isPremium(getApplication<Application>()) &&
        getStateLiveData().value?.rewardedAdWatched != true &&
        getStateLiveData().value?.textStylePro == true

    /**
     * Marks the rewarded ad as watched and keeps the pro flag, so isStateDirty returns false
     * afterwards.
     */
    fun setLoaded() {
        val currentState = state.value
        state.value = if (currentState != null) {
            currentState.copy(rewardedAdWatched = true)
        } else {
            AddTextViewState(textStylePro = false, rewardedAdWatched = true)
        }
    }

    fun removeTextStyle(id: Int) {
        if (textStyles.containsKey(id)) {
            textStyles.remove(id)
        }
    }

    /**
     * Returns false when both sides are empty. Otherwise, a null item list or a size mismatch
     * returns true. With equal sizes, each config item's textStyle.id must match the id field of
     * some stored style, not a map key. Example: config ids {3,5} and stored ids {3,7} have the
     * same size, but 5 has no match, so the result is true.
     */
    fun hasConfigChanged(): Boolean {
        val configItems = config?.textItems

        if (configItems.isNullOrEmpty() && textStyles.isEmpty()) {
            return false
        }

        if (configItems == null || configItems.size != textStyles.size) {
            return true
        }

        configItems.forEach { textItem ->
            if (textStyles.values.none { item -> item.id == textItem.textStyle.id }) {
                return true
            }
        }

        return false
    }

    fun updateAlignment(
        id: Int, textStyleAlignmentData: TextStyleAlignmentData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, alignmentData = textStyleAlignmentData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    fun updateBackgroundColor(
        id: Int, textStyleColorBackgroundData: TextStyleColorBackgroundData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            val colorData = textStyleData.colorData.copy(backgroundColorData = textStyleColorBackgroundData)
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, colorData = colorData
            )

            updateTextStylePro(textStyleData.isProStyle())
        }
    }

    fun updateFontColor(
        id: Int, textStyleColorFontData: TextStyleColorFontData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!

            val colorData = textStyleData.colorData.copy(fontColorData = textStyleColorFontData)
            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, colorData = colorData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    fun updateFont(id: Int, fontData: TextStyleFontData, preview: Boolean = false) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!

            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, fontData = fontData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }

    /**
     * Sets styleText and clears isDirty together. The pro flag is left unchanged.
     */
    private fun updateStyleText(id: Int, styleText: String?) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            textStyles[id] = textStyleData.copy(styleText = styleText, isDirty = false)
        }
    }

    fun updateShadowAdjust(
        id: Int, textStyleShadowAdjustData: TextStyleShadowAdjustData, preview: Boolean = false
    ) {
        if (textStyles.containsKey(id)) {
            val textStyleData = textStyles[id]!!
            val shadowData = textStyleData.shadowData.copy(shadow1Alpha = textStyleShadowAdjustData)

            textStyles[id] = textStyleData.copy(
                isDirty = textStyleData.styleId != null && !preview, shadowData = shadowData
            )

            updateTextStylePro(textStyles[id]?.isProStyle() ?: false)
        }
    }
}
