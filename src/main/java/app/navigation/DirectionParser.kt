package app.navigation

import android.net.Uri
import android.util.DisplayMetrics
import com.yandex.div.core.view2.items.Direction
import app.navigation.e_2

/**
 * Utility object for parsing navigation-related parameters from URI strings.
 */
object DirectionParser {

    /**
     * Parses a direction string into a [Direction] enum.
     *
     * @param direction The direction string from the URI.
     * @return The [Direction] enum, defaulting to NEXT.
     */
    @JvmStatic
    fun parseDirection(direction: String?): Direction = direction.toDirection()

    /**
     * Parses the overflow query parameter into an [e_2].
     *
     * @param uri The URI.
     * @param index The index attribute.
     * @param width The width attribute.
     * @param height The height attribute.
     * @param defaultWidth The default width attribute.
     * @param displayDensMetrics DisplayMetrics for DP and Pixel conversion.
     * @return The [e_2].
     */
    @JvmStatic
    fun parseOverflow(
        uri: Uri,
        index: Int,
        width: Int,
        height: Int,
        defaultWidth: Int,
        displayDensMetrics: DisplayMetrics
    ): e_2 = uri.parseOverflowQuery(
        index, width, height, defaultWidth, displayDensMetrics
    )

    /**
     * Converts a string to a [Direction] enum.
     *
     * @receiver The string to convert.
     * @return The [Direction] enum.
     */

    private fun String?.toDirection(): Direction = when (this) {
        "set_previous_item" -> Direction.PREVIOUS
        "set_next_item" -> Direction.NEXT
        else -> Direction.NEXT
    }

    /**
     * Converts the overflow query parameter of the URI to an [e_2].
     *
     * @receiver The URI to read the query parameter from.
     * @param index The index attribute.
     * @param width The width attribute.
     * @param height The height attribute.
     * @param defaultWidth The default width attribute.
     * @param displayDensMetrics DisplayMetrics for DP and Pixel conversion.
     * @return The [e_2].
     */
    private fun Uri.parseOverflowQuery(
        index: Int,
        width: Int,
        height: Int,
        defaultWidth: Int,
        displayDensMetrics: DisplayMetrics
    ): e_2 = e_2.b.a(
        getQueryParameter("overflow"),
        index,
        width,
        height,
        defaultWidth,
        displayDensMetrics
    )
}
