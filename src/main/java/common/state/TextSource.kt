package common.state

/**
 * Text shown either literally or through a string resource id.
 */
sealed class TextSource {

    data class Text(val text: String) : TextSource()

    data class Resource(val textRes: Int) : TextSource()

    companion object {

        /**
         * Empty literal text, for when nothing resolves.
         */
        fun createEmpty(): TextSource = Text("")
    }
}
