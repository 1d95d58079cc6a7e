/*
 * Models the state of loading one mask as a sealed hierarchy: an HDR-only result, an
 * HDR-plus-download result, and an empty result that always reports ready. Callers read progress
 * on a 0 to 100 scale and the ready, failed and loading flags without needing to know which
 * variant they hold.
 */
package com.elvalia.doubleexposurelib.maskloader

import com.elvalia.doubleexposurelib.hdr.HdrResult
import com.elvalia.doubleexposurelib.zalvevex.MaskItem
import com.elvalia.filebox.core.FileBoxResponse

sealed class MaskLoadResult(
    maskItem: MaskItem?,
    hdrResult: HdrResult?
) {

    abstract fun getMaskItem(): MaskItem?

    abstract fun getProgress(): Float

    abstract fun isReady(): Boolean

    abstract fun isFailed(): Boolean

    abstract fun isLoading(): Boolean

    class CombinedMaskLoadResult(
        private val maskItem: MaskItem,
        private val hdrResult: HdrResult,
        private val fileBoxResponse: FileBoxResponse
    ) : MaskLoadResult(maskItem, hdrResult) {

        override fun getMaskItem(): MaskItem {
            return maskItem
        }

        // Average of the HDR filter progress and the mask file download progress.
        override fun getProgress(): Float {
            val hdrProgress = when (hdrResult) {
                is HdrResult.Loading -> hdrResult.progress
                is HdrResult.Ready -> 100f
                is HdrResult.Failed -> 0f
            }

            // The download progress is multiplied by 100 and truncated to a whole number, so 0.555
            // becomes 55.5 and then 55.
            val fileBoxProgress = when (fileBoxResponse) {
                is FileBoxResponse.Downloading -> (fileBoxResponse.progress * 100F).toInt().toFloat()
                is FileBoxResponse.Completed -> 100F
                is FileBoxResponse.Started, is FileBoxResponse.Error -> 0F
            }

            // Example: HDR Loading at 40 with a download at 0.555 gives (40 + 55) / 2 = 47.5; a
            // Failed or Error side adds 0.
            return (hdrProgress + fileBoxProgress) / 2
        }

        override fun isReady(): Boolean {
            // Both sides must have finished; one finished side alone still leaves this false.
            return hdrResult is HdrResult.Ready && fileBoxResponse is FileBoxResponse.Completed
        }

        override fun isFailed(): Boolean {
            // Either side failing counts, and because isLoading checks the same fields on its own
            // terms, a Loading HDR result with an Error download is both failed and loading.
            return hdrResult is HdrResult.Failed || fileBoxResponse is FileBoxResponse.Error
        }

        override fun isLoading(): Boolean {
            return hdrResult is HdrResult.Loading || fileBoxResponse is FileBoxResponse.Started || fileBoxResponse is FileBoxResponse.Downloading
        }

        fun getFileBoxResponse(): FileBoxResponse {
            return fileBoxResponse
        }

        fun getHdrResult(): HdrResult {
            return hdrResult
        }
    }

    class HdrMaskLoadResult(private val maskItem: MaskItem, private val hdrResult: HdrResult) :
        MaskLoadResult(maskItem, hdrResult) {

        override fun getMaskItem(): MaskItem {
            return maskItem
        }

        /**
         * Progress here comes from the HDR result alone, so Ready maps straight to 100 with no
         * averaging.
         */
        override fun getProgress(): Float {
            return when (hdrResult) {
                is HdrResult.Loading -> hdrResult.progress
                is HdrResult.Ready -> 100f
                is HdrResult.Failed -> 0f
            }
        }

        override fun isReady(): Boolean {
            return hdrResult is HdrResult.Ready
        }

        override fun isFailed(): Boolean {
            return hdrResult is HdrResult.Failed
        }

        override fun isLoading(): Boolean {
            return hdrResult is HdrResult.Loading
        }

        fun getHdrResult(): HdrResult {
            return hdrResult
        }
    }

    class EmptyMaskLoadResult protected constructor() : MaskLoadResult(null, null) {
        @JvmField
        var maskItem: MaskItem? = null


        override fun getMaskItem(): MaskItem? {
            return maskItem
        }

        override fun getProgress(): Float {
            return 100f
        }

        override fun isReady(): Boolean {
            return true
        }

        override fun isFailed(): Boolean {
            return false
        }

        override fun isLoading(): Boolean {
            return false
        }
    }
}
