/*
 * Returns a view's top-left corner in window coordinates, as a Point copied from the two-element
 * array that getLocationInWindow fills.
 */
package geometry

import android.graphics.Point
import android.view.View

fun View.getWindowLocation(): Point {
    val locationArray = IntArray(2)
    getLocationInWindow(locationArray)
    val x = locationArray[0]
    val y = locationArray[1]
    return Point(x, y)
}
