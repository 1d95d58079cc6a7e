/*
 * Pairs a spiral shape with its origin in read-only properties.
 */
package app.spiral.state

import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape

class ShapeDataModel(
    val shape: Shape,
    val origin: Origin
)
