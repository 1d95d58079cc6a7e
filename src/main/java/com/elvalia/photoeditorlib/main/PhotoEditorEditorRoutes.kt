/*
 * Connects the main editor fragment's bottom bar, and an optional deep link, to the separate
 * editor fragments. Every route takes the photo now shown, gets an editor fragment from
 * EditorNavigator and passes it to handOn. handOn wires that fragment's apply or result listener
 * to onEditorResult and its cancel, back or error listener to closing it. Premium prompts go to
 * the premium screen. No route opens anything while no photo is loaded.
 */
package com.elvalia.photoeditorlib.main

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.premium.ActivityHelper
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.imagedriplib.ZenlaNiaFragment
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefitlib.ImageFitFragment
import com.elvalia.imagefxlib.ImageFxFragment
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment
import com.elvalia.imagesketchlib.SketchEditFragment
import com.elvalia.imagestickerlib.ImageStickerFragment
import com.elvalia.imagetransformlib.ui.ImageTransformFragment
import com.elvalia.photoeditorlib.main.action.Action
import com.elvalia.photoeditorlib.main.action.CropDetailAction
import com.elvalia.photoeditorlib.main.action.EffectDetailAction
import com.elvalia.photoeditorlib.main.view.MainBottomView
import com.elvalia.portraitlib.ImagePortraitFragment
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import seltaren.EditorNavigator

/**
 * The main editor's routes: each bottom-bar action and each crop/effect panel action opens its editor through
 * EditorNavigator on the photo shown, and a DeepLinkResult the host was started with opens its editor once the
 * photo is in place. Either way [handOn] hands the editor's result bitmap to [PhotoEditorFragment.onEditorResult]
 * and its cancel/back to [PhotoEditorActivity.closeFragment].
 * PhotoEditorFragment calls setupEditorRoutes at the end of onViewCreated; the link opens only on a fresh start.
 */
internal fun PhotoEditorFragment.setupEditorRoutes(mainBottomView: MainBottomView, photo: LiveData<Bitmap>, opensLink: Boolean) {
    // The listeners are set before the deep-link checks, so the bottom bar works with no link and
    // on a restored start too.
    mainBottomView.setOnActionSelected { action -> openEditor(action) }
    mainBottomView.setOnCropDetailActionSelected { action -> openCropDetail(action) }
    mainBottomView.setOnEffectDetailActionSelected { action -> openEffectDetail(action) }
    // A null link, or one that is not a DeepLinkResult, opens nothing.
    val result = deepLinkResult as? DeepLinkResult ?: return
    // Every onViewCreated runs this function, so without this check a recreated view would open
    // the link's editor again.
    if (!opensLink) return
    // The photo loads in the background: the link's editor opens when it first arrives.
    photo.observe(viewLifecycleOwner, object : Observer<Bitmap> {
        // If the photo is already loaded, LiveData hands it over at once when the view's owner is
        // started.
        override fun onChanged(value: Bitmap) {
            // The observer removes itself first, so later bitmaps, such as each new history step,
            // do not reopen the link's editor.
            photo.removeObserver(this)
            handOn(EditorNavigator.openResult(this@setupEditorRoutes, value, result))
        }
    })
}

private fun PhotoEditorFragment.openEditor(action: Action) {
    // With no photo yet the tap is ignored.
    val bitmap = currentBitmap ?: return
    when (action) {
        // The two panels slide in the bottom view itself.
        Action.SHOW_CROP_CONTROLLER, Action.SHOW_EFFECT_CONTROLLER -> Unit
        // FILTER and ADJUST share one editor and differ only in the tab it opens on.
        Action.FILTER -> handOn(EditorNavigator.openFilter(this, bitmap, null, FilterTab.FILTER))
        Action.ADJUST -> handOn(EditorNavigator.openFilter(this, bitmap, null, FilterTab.ADJUST))
        // BACKGROUND, SPIRAL and the panel's MOTION all open the segmentation editor, and the
        // segmentation payload's tab picks which one.
        Action.BACKGROUND -> handOn(EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.BACKGROUND)
        ))
        Action.SPIRAL -> handOn(EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.SPIRAL)
        ))
        // DRIP, LIGHT_FX and MIRROR pass their payload built with no arguments.
        Action.DRIP -> handOn(EditorNavigator.openDrip(this, bitmap, DeepLinkResult.DripDeepLinkData()))
        Action.PORTRAIT -> handOn(EditorNavigator.openPortrait(this, bitmap))
        Action.SKETCH -> handOn(EditorNavigator.openSketch(this, bitmap))
        Action.FIT -> handOn(EditorNavigator.openFit(this, bitmap))
        Action.LIGHT_FX -> handOn(EditorNavigator.openFx(this, bitmap, DeepLinkResult.LightFxDeepLinkData()))
        Action.STICKER -> handOn(EditorNavigator.openSticker(this, bitmap))
        // The text editor is opened with an empty text.
        Action.TEXT -> handOn(EditorNavigator.openText(this, bitmap, DeepLinkResult.TextDeepLinkData(text = "")))
        Action.MIRROR -> handOn(EditorNavigator.openMirror(this, bitmap, DeepLinkResult.MirrorDeepLinkData()))
    }
}

private fun PhotoEditorFragment.openCropDetail(action: CropDetailAction) {
    val bitmap = currentBitmap ?: return
    when (action) {
        // CROP and FLIP open the same crop editor; ROTATE and TRANSFORM open the same transform
        // editor.
        CropDetailAction.CROP, CropDetailAction.FLIP -> handOn(EditorNavigator.openCrop(this, bitmap))
        CropDetailAction.ROTATE, CropDetailAction.TRANSFORM -> handOn(EditorNavigator.openTransform(this, bitmap))
    }
}

private fun PhotoEditorFragment.openEffectDetail(action: EffectDetailAction) {
    val bitmap = currentBitmap ?: return
    when (action) {
        EffectDetailAction.MOTION -> handOn(EditorNavigator.openSegmentation(
            this, bitmap, DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.MOTION)
        ))
        // GLITCH is a tab of the filter editor, and MIRROR opens the same mirror editor as the
        // bottom-bar MIRROR action.
        EffectDetailAction.GLITCH -> handOn(EditorNavigator.openFilter(this, bitmap, null, FilterTab.GLITCH))
        EffectDetailAction.MIRROR -> handOn(EditorNavigator.openMirror(this, bitmap, DeepLinkResult.MirrorDeepLinkData()))
    }
}

/**
 * Pops the host's back stack; outside PhotoEditorActivity nothing happens.
 */
private fun PhotoEditorFragment.closeEditor() {
    (activity as? PhotoEditorActivity)?.closeFragment()
}

/**
 * Outside an AppCompatActivity no premium screen is shown.
 */
private fun PhotoEditorFragment.showPremium() {
    (activity as? AppCompatActivity)?.let { ActivityHelper.showPremiumScreen(it) }
}

private fun PhotoEditorFragment.resultOrClose(bitmap: Bitmap?) {
    // A null bitmap closes the editor with no history step; a bitmap goes to onEditorResult, which
    // closes the editor too.
    bitmap?.let { onEditorResult(it) } ?: closeEditor()
}

/**
 * Each editor's result comes back to the host as a bitmap (a step in the history); its cancel or back closes it.
 */
private fun PhotoEditorFragment.handOn(editor: Fragment?) {
    // Each editor type has its own listener names and result shape; a null fragment, or one of a
    // type not listed, gets no listeners here.
    when (editor) {
        is ImageCropFragment -> {
            // The cropped bitmap goes through resultOrClose, which closes the editor when it is
            // null.
            editor.setOnApplyClicked { result -> resultOrClose(result.croppedBitmap()) }
            editor.setOnCancelClicked { closeEditor() }
        }
        is ImageTransformFragment -> {
            // Transform, fit, FX, sticker and sketch hand back the bitmap itself, which goes
            // straight to onEditorResult.
            editor.setOnApplyClicked { result -> onEditorResult(result) }
            editor.setOnCancelClicked { closeEditor() }
        }
        is ImageFitFragment -> {
            editor.setOnApplyClicked { result -> onEditorResult(result) }
            editor.setOnCancelClicked { closeEditor() }
        }
        is ImageFxFragment -> {
            editor.setOnApplyClicked { result -> onEditorResult(result) }
            editor.setOnCancelClicked { closeEditor() }
        }
        is ImageFilterFragment -> {
            // The filter editor's save result carries its bitmap, and its premium request opens
            // the premium screen.
            editor.setOnSaveListener { result -> onEditorResult(result.bitmap) }
            editor.setOnBackListener { closeEditor() }
            editor.setOnOpenPremium { showPremium() }
        }
        is ImageMirrorFragment -> {
            editor.setResultListener { result -> resultOrClose(result.bitmap) }
            editor.setBackListener { closeEditor() }
        }
        is TextEditorMainFragment -> {
            editor.setResultListener { result -> resultOrClose(result.bitmap) }
            editor.setBackListener { closeEditor() }
        }
        is ImageStickerFragment -> {
            editor.setResultListener { result -> onEditorResult(result) }
            editor.setBackListener { closeEditor() }
        }
        is SegmentationMainFragment -> {
            // A segmentation error closes the editor; any message from it opens the premium
            // screen, whatever the message says.
            editor.setOnResultListener { result -> resultOrClose(result.bitmap) }
            editor.setOnErrorListener { closeEditor() }
            editor.setOnMessageListener { showPremium() }
        }
        is ZenlaNiaFragment -> {
            // The drip editor, like the portrait editor below, closes both on its close or back
            // and on error.
            editor.setResultListener { result -> resultOrClose(result.bitmap) }
            editor.setCloseListener { closeEditor() }
            editor.setErrorListener { closeEditor() }
        }
        is ImagePortraitFragment -> {
            editor.setOnResultListener { result -> resultOrClose(result.bitmap) }
            editor.setOnBackListener { closeEditor() }
            editor.setOnErrorListener { closeEditor() }
        }
        is SketchEditFragment -> {
            editor.setResultListener { result -> onEditorResult(result) }
            editor.setBackListener { closeEditor() }
        }
    }
}
