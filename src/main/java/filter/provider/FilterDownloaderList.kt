/*
 * Chooses the downloader for a filter model. The init block fills a fixed list once, passing the
 * same FileBox to every downloader that takes one. findDownloader scans that list in insertion
 * order and returns the first downloader whose isSupported accepts the model, so an earlier entry
 * wins when several could match.
 */
package filter.provider

import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.downloader.impl.LookUpFilterDetailDownloader
import com.elvalia.filterdatalib.downloader.impl.MultiplyFilterDetailDownloader
import com.elvalia.filterdatalib.downloader.impl.PassthroughFilterDetailDownloader
import com.elvalia.filterdatalib.downloader.impl.ScreenFilterDetailDownloader
import com.elvalia.filterdatalib.downloader.impl.ThreeInputFilterDetailDownloader
import com.elvalia.filterdatalib.downloader.impl.ToneCurveFilterDetailDownloader
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel

class FilterDownloaderList(
    fileBox: FileBox
) {

    private val downloaders = arrayListOf<FilterProvider>()

    init {
        downloaders.add(
            ToneCurveFilterDetailDownloader(
                fileBox = fileBox
            )
        )
        downloaders.add(
            LookUpFilterDetailDownloader(
                fileBox = fileBox
            )
        )
        downloaders.add(
            MultiplyFilterDetailDownloader(
                fileBox = fileBox
            )
        )
        downloaders.add(
            ScreenFilterDetailDownloader(
                fileBox = fileBox
            )
        )
        downloaders.add(
            ThreeInputFilterDetailDownloader(
                fileBox = fileBox
            )
        )

        // Because it is last, it is only returned when none of the five above accept the model.
        downloaders.add(
            PassthroughFilterDetailDownloader()
        )

    }

    fun findDownloader(filterModel: BaseFilterModel): FilterProvider? {
        for (downloader in downloaders) {
            if (downloader.isSupported(filterModel)) {
                return downloader
            }
        }
        // This is reached when no downloader supports the model, so callers must handle null.
        return null
    }

}
