package com.elvalia.photoeditorlib.main

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.photoeditorlib.main.action.Action
import com.elvalia.photoeditorlib.main.action.CropDetailAction
import com.elvalia.photoeditorlib.main.action.EffectDetailAction
import com.elvalia.photoeditorlib.main.view.MainBottomView
import seltaren.EditorNavigator

/**
 * The main editor's routes: each bottom-bar action and each crop/effect panel action opens its editor through
 * EditorNavigator on the photo shown, and a DeepLinkResult the host was started with opens its editor once the
 * photo is in place. Each editor hands its result bitmap to [PhotoEditorFragment.onEditorResult] (wired below for
 * the editors whose result listeners are in the tree: crop, transform, mirror, filter, light FX; each other editor's issue wires its
 * own the same way) and its cancel/back to [PhotoEditorActivity.closeFragment].
 * Compiled with seltaren/EditorNavigator.kt once every editor it names is in the build; PhotoEditorFragment then
 * calls setupEditorRoutes(binding.mainBottomView) at the end of onViewCreated.
 */
internal fun PhotoEditorFragment.setupEditorRoutes(mainBottomView: MainBottomView) {
    mainBottomView.setOnActionSelected { action -> openEditor(action) }
    mainBottomView.setOnCropDetailActionSelected { action -> openCropDetail(action) }
    mainBottomView.setOnEffectDetailActionSelected { action -> openEffectDetail(action) }
    (deepLinkResult as? DeepLinkResult)?.let { result ->
        currentBitmap?.let { bitmap -> EditorNavigator.openResult(this, bitmap, result) }
    }
}

private fun PhotoEditorFragment.openEditor(action: Action) {
    val bitmap = currentBitmap ?: return
    when (action) {
        // The two panels slide in the bottom view itself.
        Action.SHOW_CROP_CONTROLLER, Action.SHOW_EFFECT_CONTROLLER -> Unit
        Action.FILTER -> openFilter(bitmap, FilterTab.FILTER)
        Action.ADJUST -> openFilter(bitmap, FilterTab.ADJUST)
        Action.BACKGROUND -> EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.BACKGROUND)
        )
        Action.SPIRAL -> EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.SPIRAL)
        )
        Action.DRIP -> EditorNavigator.openDrip(this, bitmap, DeepLinkResult.DripDeepLinkData())
        Action.PORTRAIT -> EditorNavigator.openPortrait(this, bitmap)
        Action.SKETCH -> EditorNavigator.openSketch(this, bitmap)
        Action.FIT -> EditorNavigator.openFit(this, bitmap)
        Action.LIGHT_FX -> EditorNavigator.openFx(this, bitmap, DeepLinkResult.LightFxDeepLinkData()).apply {
            setOnApplyClicked { result -> onEditorResult(result) }
            setOnCancelClicked { closeEditor() }
        }
        Action.STICKER -> openSticker(bitmap)
        Action.TEXT -> openText(bitmap, DeepLinkResult.TextDeepLinkData(text = ""))
        Action.MIRROR -> openMirror(bitmap)
    }
}

private fun PhotoEditorFragment.closeEditor() {
    (activity as? PhotoEditorActivity)?.closeFragment()
}

private fun PhotoEditorFragment.openFilter(bitmap: android.graphics.Bitmap, filterTab: FilterTab) {
    EditorNavigator.openFilter(this, bitmap, null, filterTab).apply {
        setOnSaveListener { result -> onEditorResult(result.bitmap) }
        setOnBackListener { closeEditor() }
    }
}

private fun PhotoEditorFragment.openMirror(bitmap: android.graphics.Bitmap) {
    EditorNavigator.openMirror(this, bitmap, DeepLinkResult.MirrorDeepLinkData()).apply {
        setResultListener { result -> result.bitmap?.let { onEditorResult(it) } ?: closeEditor() }
        setBackListener { closeEditor() }
    }
}

private fun PhotoEditorFragment.openText(bitmap: android.graphics.Bitmap, data: DeepLinkResult.TextDeepLinkData) {
    EditorNavigator.openText(this, bitmap, data).apply {
        setResultListener { result -> result.bitmap?.let { onEditorResult(it) } ?: closeEditor() }
        setBackListener { closeEditor() }
    }
}

private fun PhotoEditorFragment.openSticker(bitmap: android.graphics.Bitmap) {
    EditorNavigator.openSticker(this, bitmap).apply {
        setResultListener { result -> onEditorResult(result) }
        setBackListener { closeEditor() }
    }
}

private fun PhotoEditorFragment.openCropDetail(action: CropDetailAction) {
    val bitmap = currentBitmap ?: return
    when (action) {
        CropDetailAction.CROP -> EditorNavigator.openCrop(this, bitmap).apply {
            setOnApplyClicked { result -> result.croppedBitmap()?.let { onEditorResult(it) } ?: closeEditor() }
            setOnCancelClicked { closeEditor() }
        }
        CropDetailAction.ROTATE, CropDetailAction.TRANSFORM, CropDetailAction.FLIP ->
            EditorNavigator.openTransform(this, bitmap).apply {
                setOnApplyClicked { result -> onEditorResult(result) }
                setOnCancelClicked { closeEditor() }
            }
    }
}

private fun PhotoEditorFragment.openEffectDetail(action: EffectDetailAction) {
    val bitmap = currentBitmap ?: return
    when (action) {
        EffectDetailAction.MOTION -> EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.MOTION)
        )
        EffectDetailAction.GLITCH -> openFilter(bitmap, FilterTab.GLITCH)
        EffectDetailAction.MIRROR -> openMirror(bitmap)
    }
}
