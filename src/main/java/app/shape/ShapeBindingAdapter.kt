package app.shape

import com.google.android.material.imageview.ShapeableImageView

/**
 * Rounds two corners and squares the other two, replacing any earlier rounding.
 */
fun ShapeableImageView.applyTopCorners(radius: Float) {
    shapeAppearanceModel = shapeAppearanceModel
        .v()
        .E(radius)
        .v(radius)
        .I(0f)
        .z(0f)
        .m()
}

fun ShapeableImageView.applyBottomCorners(radius: Float) {
    shapeAppearanceModel = shapeAppearanceModel
        .v()
        .I(radius)
        .z(radius)
        .E(0f)
        .v(0f)
        .m()
}

/**
 * Inverted rounds the bottom corners instead of the top.
 */
fun ShapeableImageView.applyCorners(radius: Float, isInverted: Boolean) {
    if (isInverted) {
        applyBottomCorners(radius)
    } else if (!isInverted) {
        applyTopCorners(radius)
    }
}

/**
 * Opposite of applyCorners for the same flag.
 */
fun ShapeableImageView.applyCornersInverted(radius: Float, isInverted: Boolean) {
    if (isInverted) {
        applyTopCorners(radius)
    } else if (!isInverted) {
        applyBottomCorners(radius)
    }
}
