package collageresult

import android.content.Intent
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData

/** The result the collage screen finishes with: its photos and its mode, under its own argument keys. */
object ResultBuilder {
    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the result.
     */
    @JvmStatic
    fun createResultIntent(mediaUriDataList: List<CollageMediaUriData>, isScrapBook: Boolean, isBlur: Boolean): Intent =
        Intent()
            .putExtra("multiple_selection_result", CollageMultipleImageData(ArrayList(mediaUriDataList)))
            .putExtra("is_scrap_book", isScrapBook)
            .putExtra("is_blur", isBlur)
}
