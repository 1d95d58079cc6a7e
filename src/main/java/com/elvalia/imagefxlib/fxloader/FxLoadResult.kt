package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.zalvevex.FXItem

/**
 * The state of one FX's load: still loading (a download reports its progress), ready with the
 * place its image is read from (null for the "none" item), or failed.
 */
sealed class FxLoadResult(open val fx: FXItem) {

    /**
     * progress is a percentage from 0 to 100, the scale progress() reports.
     */
    data class Loading(override val fx: FXItem, val progress: Float, val downloading: Boolean) : FxLoadResult(fx)

    data class Ready(override val fx: FXItem, val source: FxSource?) : FxLoadResult(fx)

    data class Failed(override val fx: FXItem, val error: Throwable) : FxLoadResult(fx)

    val isSuccess: Boolean
        get() = this is Ready

    fun isReady(): Boolean = this is Ready

    fun isDownloading(): Boolean = this is Loading && downloading

    /**
     * Ready counts as 100 and Failed as 0, on the same percentage scale as Loading.
     */
    fun progress(): Float = when (this) {
        is Loading -> progress
        is Ready -> 100f
        is Failed -> 0f
    }
}

/**
 * Where a ready FX image is read from: a path of the app's assets, or a downloaded file.
 */
sealed class FxSource(open val path: String) {

    data class Asset(override val path: String) : FxSource(path)

    data class File(override val path: String) : FxSource(path)
}
