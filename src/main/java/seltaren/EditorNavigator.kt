/*
 * Builds the editor's feature fragments, hands each one the current bitmap, and shows it in the
 * hosting photo editor activity. Each open function creates its fragment through a newInstance
 * factory, sets the bitmap inside apply, and then passes that same instance to showInEditor inside
 * also, so it returns the fragment it showed. openResult dispatches a deep link result to the
 * matching open function by subtype.
 */
package seltaren

import android.graphics.Bitmap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.premium.ActivityHelper

import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.data.CropRequest
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkResult.CropDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.DripDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.FilterDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.FitDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.LightFxDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.MirrorDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.PortraitDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.SketchDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.StickerDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.TextDeepLinkData
import com.elvalia.deeplinklib.model.DeepLinkResult.TransformDeepLinkData
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.ZenlaNiaFragment
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.imagefilterlib.FilterTabConfig
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefitlib.ImageFitFragment
import com.elvalia.imagefxlib.ImageFxFragment
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment
import com.elvalia.imagesharelib.ImageShareFragment
import com.elvalia.imagesketchlib.SketchEditFragment
import com.elvalia.imagestickerlib.ImageStickerFragment
import com.elvalia.imagetransformlib.ui.ImageTransformFragment
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import com.elvalia.portraitlib.ImagePortraitFragment
import com.elvalia.portraitlib.PortraitSegmentationTabConfig
import com.elvalia.portraitlib.PortraitSegmentationType
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment

import filter.util.toDeepLinkFilterType

object EditorNavigator {

    /**
     * Uses a fixed crop request: analytics values on, a no-crop option added and free crop
     * disabled.
     */
    fun openCrop(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = ImageCropFragment.newInstance(
        CropRequest(
            cropTypeAnalyticsValue = true,
            freeCropAnalyticsValue = true,
            addNoCrop = true,
            disableFreeCrop = true
        )
    ).apply {
        // apply finishes before also runs, so the fragment already holds the bitmap when it is
        // handed to showInEditor; every open function that takes a bitmap follows this order.
        setBitmap(bitmap)
    }.also { cropFragment ->
        showInEditor(fragment.activity, cropFragment)
    }

    /**
     * Passes the drip deep link data through, with the default drip tab configuration.
     */
    fun openDrip(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.DripDeepLinkData
    ) = ZenlaNiaFragment.newInstance(
        dripDeepLinkData = data,
        zenlaNiaTabConfig = DripSegmentationTabConfig.createDefault()
    ).apply {
        setBitmap(bitmap)
    }.also { dripFragment -> showInEditor(fragment.activity, dripFragment) }

    /**
     * With no deep link data, builds filter data whose tab comes from selectedFilterTab through
     * toDeepLinkFilterType. With data, passes it on unchanged and ignores selectedFilterTab. Both
     * branches use a default FilterTabConfig.
     */
    fun openFilter(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.FilterDeepLinkData?,
        selectedFilterTab: FilterTab,
    ) = (
            if (data == null) {
                ImageFilterFragment.newInstance(
                    imageFilterTabConfig = FilterTabConfig(),
                    filterDeepLinkData = DeepLinkResult.FilterDeepLinkData(
                        tab = selectedFilterTab.toDeepLinkFilterType()
                    )
                )
            } else {
                ImageFilterFragment.newInstance(
                    imageFilterTabConfig = FilterTabConfig(),
                    filterDeepLinkData = data
                )
            }
    ).apply {
        setBitmap(bitmap)
    }.also { filterFragment -> showInEditor(fragment.activity, filterFragment) }

    /**
     * Takes no deep link data, so the fit screen always opens in its default state.
     */
    fun openFit(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = ImageFitFragment.newInstance().apply {
        setBitmap(bitmap)
    }.also { fitFragment ->
        showInEditor(fragment.activity, fitFragment)
    }

    /**
     * Forwards the light effects deep link data to the fx screen.
     */
    fun openFx(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.LightFxDeepLinkData
    ) = ImageFxFragment.newInstance(
        fxDeepLinkData = data
    ).apply {
        setBitmap(bitmap)
    }.also { fxFragment -> showInEditor(fragment.activity, fxFragment) }

    /**
     * Forwards the mirror deep link data to the mirror screen.
     */
    fun openMirror(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.MirrorDeepLinkData
    ) = ImageMirrorFragment.newInstance(
        mirrorDeepLinkData = data
    ).apply {
        setBitmap(bitmap)
    }.also { mirrorFragment -> showInEditor(fragment.activity, mirrorFragment) }

    /**
     * Always opens in portrait overlay mode with the default tab configuration;
     * PortraitDeepLinkData content is not forwarded.
     */
    fun openPortrait(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = ImagePortraitFragment.newInstance(
        portraitSegmentationType = PortraitSegmentationType.PORTRAIT_OVERLAY,
        imagePortraitTabConfig = PortraitSegmentationTabConfig.createDefault()
    ).apply {
        setBitmap(bitmap)
    }.also { portraitFragment ->
        showInEditor(fragment.activity, portraitFragment)
    }

    /**
     * Takes a file path instead of a bitmap, so it has no setBitmap step.
     */
    fun openShare(
        fragment: Fragment,
        filePath: String
    ) = ImageShareFragment.newInstance(
        filePath = filePath
    ).also { shareFragment -> showInEditor(fragment.activity, shareFragment) }

    fun openSketch(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = SketchEditFragment.newInstance().apply {
        setBitmap(bitmap)
    }.also { sketchFragment -> showInEditor(fragment.activity, sketchFragment) }

    /**
     * The segmentation data is passed positionally as the factory's only argument.
     */
    fun openSegmentation(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.SegmentationDeepLinkData
    ) = SegmentationMainFragment.newInstance(
        data
    ).apply {
        setBitmap(bitmap)
    }.also { segmentationFragment -> showInEditor(fragment.activity, segmentationFragment) }

    /**
     * Takes no deep link data, so the sticker screen opens in its default state.
     */
    fun openSticker(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = ImageStickerFragment.newInstance().apply {
        setBitmap(bitmap)
    }.also { stickerFragment -> showInEditor(fragment.activity, stickerFragment) }

    /**
     * Forwards the text deep link data to the text editor screen.
     */
    fun openText(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.TextDeepLinkData
    ) = TextEditorMainFragment.newInstance(
        textDeepLinkData = data
    ).apply {
        setBitmap(bitmap)
    }.also { textFragment ->
        showInEditor(fragment.activity, textFragment)
    }

    /**
     * Takes no deep link data, so the transform screen opens in its default state.
     */
    fun openTransform(
        fragment: Fragment,
        bitmap: Bitmap,
    ) = ImageTransformFragment.newInstance().apply {
        setBitmap(bitmap)
    }.also { transformFragment ->
        showInEditor(fragment.activity, transformFragment)
    }

    /**
     * Crop, fit, portrait, sketch, sticker and transform results only choose a screen and carry no
     * data forward. A filter result passes FilterTab.FILTER, but because its data is non-null,
     * openFilter uses the data's own tab. Returns the fragment shown, or null for a null result or
     * any other subtype.
     */
    fun openResult(
        fragment: Fragment,
        bitmap: Bitmap,
        result: DeepLinkResult?
    ) = when (result) {
        is CropDeepLinkData -> openCrop(
            fragment = fragment,
            bitmap = bitmap
        )
        is DripDeepLinkData -> openDrip(
            fragment = fragment,
            bitmap = bitmap,
            data = result
        )
        is FilterDeepLinkData -> openFilter(
            fragment = fragment,
            bitmap = bitmap,
            data = result,
            selectedFilterTab = FilterTab.FILTER
        )
        is FitDeepLinkData -> openFit(
            fragment = fragment,
            bitmap = bitmap
        )
        is LightFxDeepLinkData -> openFx(
            fragment = fragment,
            bitmap = bitmap,
            data = result
        )

        is MirrorDeepLinkData -> openMirror(
            fragment = fragment,
            bitmap = bitmap,
            data = result
        )
        is PortraitDeepLinkData -> openPortrait(
            fragment = fragment,
            bitmap = bitmap
        )
        is SegmentationDeepLinkData -> openSegmentation(
            fragment = fragment,
            bitmap = bitmap,
            data = result
        )
        is SketchDeepLinkData -> openSketch(
            fragment = fragment,
            bitmap = bitmap
        )
        is StickerDeepLinkData -> openSticker(
            fragment = fragment,
            bitmap = bitmap
        )
        is TextDeepLinkData -> openText(
            fragment = fragment,
            bitmap = bitmap,
            data = result
        )
        is TransformDeepLinkData -> openTransform(
            fragment = fragment,
            bitmap = bitmap
        )
        else -> null
    }

    /**
     * prepareActivity runs for any non-null activity, while the fragment is shown only when the
     * activity is a PhotoEditorActivity. A null activity, as from a fragment not attached to one,
     * does nothing.
     */
    fun showInEditor(activity: FragmentActivity?, dstFragment: Fragment) {
        activity?.let { ActivityHelper.prepareActivity(it) }
        (activity as? PhotoEditorActivity)?.showFragment(dstFragment)
    }
}
