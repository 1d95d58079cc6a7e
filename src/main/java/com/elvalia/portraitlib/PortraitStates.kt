package com.elvalia.portraitlib

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.data.result.Resource
import com.elvalia.portraitlib.view.main.segmentation.SegmentationResult

/**
 * Loading states the portrait editor's bindings show (see adapter.PortraitBindingAdapters).
 */
object PortraitViewStates {
    const val IDLE = 0
    const val LOADING = 1
    const val SUCCESS = 2
    const val ERROR = 3

    /**
     * Null means nothing was requested yet (IDLE). A resource that is neither loading nor
     * successful counts as ERROR.
     */
    fun of(resource: Resource<*>?): Int = when {
        resource == null -> IDLE
        resource.isLoading -> LOADING
        resource.isSuccess -> SUCCESS
        else -> ERROR
    }
}

/**
 * The person mask's state: loading while segmentation runs, success once the mask is in.
 */
internal class SegmentationState(
    private val segmentationResult: SegmentationResult?,
    val segmentationType: PortraitSegmentationType?
) {
    /**
     * No result at all is IDLE. Each SegmentationResult subtype maps to exactly one state.
     */
    fun getState(): Int = when (segmentationResult) {
        null -> PortraitViewStates.IDLE
        is SegmentationResult.Progress -> PortraitViewStates.LOADING
        is SegmentationResult.SegmentationSuccess -> PortraitViewStates.SUCCESS
        is SegmentationResult.SegmentationError -> PortraitViewStates.ERROR
    }

    companion object {
        /**
         * Starts at Progress(0) with no type, so a new empty state reads LOADING, not IDLE.
         */
        fun empty() = SegmentationState(SegmentationResult.Progress(0), null)
    }
}

/** The title of the mode shown. */
class SegmentationTypeState(val segmentationType: PortraitSegmentationType) {
    fun getText(context: Context): String = when (segmentationType) {
        PortraitSegmentationType.PORTRAIT_OVERLAY -> context.getString(R.string.portrait_lib_portrait)
    }
}

/** The crop's source picture. */
class BitmapResultState(val resource: Resource<Bitmap>?) {
    fun getState(): Int = PortraitViewStates.of(resource)
}

/** The save: the controls hide while it runs. */
class PortraitSaveViewState(val resource: Resource<*>?) {
    fun getState(): Int = PortraitViewStates.of(resource)

    /**
     * INVISIBLE rather than GONE, so the controls keep their space and the layout doesn't shift
     * while the save runs.
     */
    fun getLayoutVisibility(): Int = if (resource?.isLoading == true) View.INVISIBLE else View.VISIBLE
}

/** The editor's result: the picture, or the path it was saved to. */
data class PortraitFragmentResultData(val bitmap: Bitmap?, val savePath: String?)

/** The photo the portrait editor works on, once set (and its file, once saved). */
sealed class InfiniteScrollListener(val bitmap: Bitmap?, val picturePath: String?) {
    /**
     * Initial and Failed carry no picture or path. Only Result holds them.
     */
    object Initial : InfiniteScrollListener(null, null)
    class Result(bitmap: Bitmap?, picturePath: String?) : InfiniteScrollListener(bitmap, picturePath)
    object Failed : InfiniteScrollListener(null, null)
}

/** The mode tabs the controller shows and the one selected. */
class PortraitSegmentationTabSelection(
    val tabConfig: PortraitSegmentationTabConfig,
    val selectedType: PortraitSegmentationType
)
