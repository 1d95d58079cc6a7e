package com.elvalia.segmentationuilib.views.spiral.zalvevex

/**
 * How a shape's layers are scaled over the photo.
 */
enum class ShapeScaleType {
    /**
     * The only scale type.
     */
    NORMAL
}
