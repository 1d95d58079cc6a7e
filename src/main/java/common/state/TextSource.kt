/*
 * Text to display, either literal or a string resource id.
 */
package common.state

sealed class TextSource {

    data class PlainText(val text: String) : TextSource()

    data class ResourceText(val textRes: Int) : TextSource()

    companion object {

        fun empty(): TextSource = PlainText("")
    }
}
