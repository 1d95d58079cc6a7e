package app.quarevo

import com.elvalia.filebox.core.b_2
import com.elvalia.filebox.core.k_2
import com.elvalia.filebox.core.l_2
import com.elvalia.filebox.core.o_2
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import gp.g_2

class BackgroundsDataDownloader(
    private val fileBox: b_2,
) {

    fun fetchBackground(background: BackgroundItem): g_2<l_2> {
        val filePatternList = mutableListOf<o_2>()
        background.backgroundUrl?.let { url ->
            filePatternList.add(o_2(url))
        }
        val request = k_2(filePatternList)
        return fileBox.b(request)
    }
}
