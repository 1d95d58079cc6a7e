/*
 * Keeps the text stickers as TextModel objects keyed by id, tracks at most one selected id, and
 * passes gestures and style changes on to the selected model. addText builds a model from
 * TextStyleData and optional saved state. selectAt and bringToFront pick a model and move it to
 * the end of the map, so getAllModels lists it last. Methods that act on the selection do nothing
 * when no id is selected or the selected id is no longer in the map.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Typeface
import android.view.MotionEvent
import com.elvalia.texteditorlib.ui.data.model.TextStateData
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import tm.TextAlignmentMapper

class TextStickerController {

    // Insertion order is the drawing order; the selected model is moved to the end.
    private val textModels = mutableMapOf<Int, TextModel>()
    /**
     * Null means nothing is selected. clearSelection and removeSelected reset it, and selectAt
     * resets it when no model is hit.
     */
    private var selectedId: Int? = null

    fun addText(
        id: Int,
        textStyleData: TextStyleData,
        stateData: TextStateData?,
        actionButtonConfig: ActionButtonConfig,
        containerSize: ContainerData,
        isSelected: Boolean
    ) {
        // Throws NullPointerException when the style data carries no text.
        val displayText = textStyleData.text!!

        val fontItem = textStyleData.fontData.fontItem

        // Stays null when no font item is set, so the model gets a null typeface.
        val typeface = fontItem?.typeFace

        // Text size, corner radius, minimum shadow distance and centring are fixed here; only the
        // other values come from the style data. The max values are cut by toInt, so 25.9 becomes
        // 25. Mode falls back to NORMAL when there is no saved state.
        val textModel = TextModel(
            id = id,
            text = displayText,
            textSize = 180f,
            typeface = typeface,
            staticLayoutAlignment = TextAlignmentMapper.toLayoutAlignment(textStyleData.alignmentData.alignmentType),
            lineSpacing = textStyleData.alignmentData.lineSpacing,
            charSpacing = textStyleData.alignmentData.letterSpacing,
            isAlignedCenter = true,
            cornerRadius = 30f,

            shadowRadius = textStyleData.shadowData.shadow1Alpha.value,
            shadowRadiusMax = textStyleData.shadowData.shadow1Alpha.maxValue.toInt(),

            shadowDx = textStyleData.shadowData.shadow1Position.shadowHorizontalValue,
            shadowDy = textStyleData.shadowData.shadow1Position.shadowVerticalValue,

            shadowDistanceMin = 5f,

            strokeShaderData = textStyleData.colorData.strokeColorData.shaderData,
            strokeWidth = textStyleData.colorData.strokeColorData.width.toInt(),

            shadowShaderData = textStyleData.shadowData.shadowColorData.shaderData,
            shadowOpacity = textStyleData.shadowData.shadowColorData.opacity,

            backgroundShaderData = textStyleData.colorData.backgroundColorData.shaderData,
            fontShaderData = textStyleData.colorData.fontColorData.shaderData,
            fontShaderMaxOffset = textStyleData.colorData.fontColorData.maxOffset.toInt(),

            actionButtonConfig = actionButtonConfig,
            mode = stateData?.mode ?: Mode.NORMAL,
            containerSize = containerSize,
            stateData = stateData
        )

        // Reusing an id replaces the model but keeps the key's old place in the order, unless
        // isSelected moves it below.
        textModels[textModel.id] = textModel

        // When isSelected is false, the current selection is left as it was.
        if (isSelected) {
            bringToFront(textModel)
        }
    }

    fun bringToFront(textModel: TextModel) {
        // The id is kept only if the map already holds it; a model that was never added sets the
        // selection to null.
        selectedId = textModels.keys.find { it == textModel.id }
        selectedId?.let { id ->
            if (textModels.containsKey(id)) {
                textModels[id]?.let { target ->
                    textModels.remove(id)
                    textModels[id] = target
                }
            }
        }
    }

    /**
     * Every model gets the new container size, whether or not it is selected; shouldMove is passed
     * through unchanged.
     */
    fun updateAllContainers(sizeRect: ContainerData, shouldMove: Boolean = false) {
        textModels.values.forEach { textModel ->
            textModel.updateContainer(sizeRect, shouldMove)
        }
    }

    /**
     * Only the id is cleared; the model keeps its place in the drawing order.
     */
    fun clearSelection() {
        selectedId = null
    }

    fun getSelectedId(): Int? = selectedId

    fun getSelectedModel(): TextModel? =
        selectedId?.let { textModels[it] }

    fun getAllModels(): List<TextModel> = textModels.values.toList()

    fun isSelected(textModel: TextModel): Boolean =
        selectedId != null && selectedId == textModel.id

    /**
     * Models are checked in drawing order and each hit overwrites the last one, so the topmost
     * model wins. If models 1, 2 and 3 all contain the point, 3 is selected; if only 1 and 2 do, 2
     * is.
     */
    fun selectAt(x: Float, y: Float) {
        selectedId = null

        textModels.forEach { (id, model) ->
            if (model.containsPoint(x, y)) {
                selectedId = id
            }
        }

        // Moving the hit model to the end keeps it on top for later hit tests and drawing.
        selectedId?.let { id ->
            if (textModels.containsKey(id)) {
                textModels[id]?.let { target ->
                    textModels.remove(id)
                    textModels[id] = target
                }
            }
        }
    }

    /**
     * This forwarder and the ones below act only on the selected model and ignore the call when
     * nothing is selected.
     */
    fun dispatchTouch(event: MotionEvent) {
        selectedId?.let { id ->
            textModels[id]?.handleTouch(event)
        }
    }

    fun scaleSelected(scaleFactor: Float) {
        selectedId?.let { id ->
            textModels[id]?.scale(scaleFactor)
        }
    }

    fun moveSelected(event: MotionEvent) {
        selectedId?.let { id ->
            textModels[id]?.handleMove(event)
        }
    }

    fun transformSelected(angle: Float, cx: Float, cy: Float) {
        selectedId?.let { id ->
            textModels[id]?.transform(angle, cx, cy)
        }
    }

    fun dispatchSelectedGesture(event: MotionEvent) {
        selectedId?.let { id ->
            textModels[id]?.handleGesture(event)
        }
    }

    /**
     * The selection is cleared even when the id was already gone from the map.
     */
    fun removeSelected() {
        selectedId?.let { id ->
            if (textModels.containsKey(id)) {
                textModels.remove(id)
            }
        }
        selectedId = null
    }

    fun commitSelected() {
        selectedId?.let { id ->
            textModels[id]?.commit()
        }
    }

    /**
     * Looks up any id, not just the selected one, and returns null for an unknown id.
     */
    fun getStateData(id: Int): TextStateData? =
        textModels[id]?.textStateData

    /**
     * Works on any id, selected or not; an unknown id is ignored.
     */
    fun updateText(id: Int, text: String) {
        textModels[id]?.updateText(text)
    }

    fun translateSelected(dx: Float, dy: Float) {
        selectedId?.let { id ->
            textModels[id]?.translate(dx, dy)
        }
    }

    fun applyMode(mode: Mode) {
        selectedId?.let { id ->
            textModels[id]?.updateMode(mode)
        }
    }

    /**
     * Only the selected model's buttons are tested. When buttons overlap, the first match in this
     * fixed order wins, so corners take precedence over RIGHT and the snap buttons.
     */
    fun getActionButtonAt(x: Float, y: Float): ActionButton? {
        val model = selectedId?.let { textModels[it] } ?: return null

        return listOf(
            ActionButton.TOP_LEFT,
            ActionButton.TOP_RIGHT,
            ActionButton.BOTTOM_LEFT,
            ActionButton.BOTTOM_RIGHT,
            ActionButton.RIGHT,
            ActionButton.SNAP_CANCEL,
            ActionButton.SNAP_TO_NORMAL
        ).firstOrNull { model.isOnActionButton(it, x, y) }
    }

    /**
     * All models are scanned and later ones overwrite earlier hits, so the result comes from the
     * topmost model that is hit. Within one model, NORMAL_TEXT is checked before SNAP_TEXT.
     */
    fun getTextAreaAt(x: Float, y: Float): TextArea? {
        var area: TextArea? = null

        textModels.values.forEach { model ->
            when {
                model.isOnTextArea(TextArea.NORMAL_TEXT, x, y) -> {
                    area = TextArea.NORMAL_TEXT
                }

                model.isOnTextArea(TextArea.SNAP_TEXT, x, y) -> {
                    area = TextArea.SNAP_TEXT
                }
            }
        }

        return area
    }

    /**
     * This style setter and the ones below change only the selected model; with no selection the
     * call is ignored.
     */
    fun applyTypeface(typeface: Typeface?) {
        selectedId?.let { id ->
            textModels[id]?.updateTypeface(typeface)
        }
    }

    fun applyAlignment(alignmentItem: TextStyleAlignmentData) {
        selectedId?.let { id ->
            textModels[id]?.updateAlignment(alignmentItem)
        }
    }

    fun applyColorBackground(colorBackgroundItem: TextStyleColorBackgroundData) {
        selectedId?.let { id ->
            textModels[id]?.updateColorBackground(colorBackgroundItem)
        }
    }

    fun applyColorFont(colorItem: TextStyleColorFontData) {
        selectedId?.let { id ->
            textModels[id]?.updateColorFont(colorItem)
        }
    }

    fun applyShadowColor(shadowColorItem: TextStyleShadowColorData) {
        selectedId?.let { id ->
            textModels[id]?.updateShadowColor(shadowColorItem)
        }
    }

    fun applyShadowPosition(shadowPositionItem: TextStyleShadowPositionData) {
        selectedId?.let { id ->
            textModels[id]?.updateShadowPosition(shadowPositionItem)
        }
    }

    fun applyColorStroke(colorStrokeItem: TextStyleColorStrokeData) {
        selectedId?.let { id ->
            textModels[id]?.updateColorStroke(colorStrokeItem)
        }
    }

    fun applyShadowAdjust(shadowAdjustItem: TextStyleShadowAdjustData) {
        selectedId?.let { id ->
            textModels[id]?.updateShadowAdjust(shadowAdjustItem)
        }
    }
}
