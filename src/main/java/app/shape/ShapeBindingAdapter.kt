/*
 * Extension functions that reshape a ShapeableImageView so only one edge has rounded corners. The
 * top and bottom variants copy the current shape model, give one pair of corners the radius and
 * zero the other pair; applyCorners and applyCornersInverted choose between them from a flag, in
 * opposite directions.
 */
package app.shape

import com.google.android.material.imageview.ShapeableImageView

fun ShapeableImageView.applyTopCorners(radius: Float) {
    // toBuilder keeps the model's other settings, and assigning the rebuilt model makes the view
    // use the new corners; sizes are absolute pixels.
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setTopLeftCornerSize(radius)
        .setTopRightCornerSize(radius)
        .setBottomLeftCornerSize(0f)
        .setBottomRightCornerSize(0f)
        .build()
}

fun ShapeableImageView.applyBottomCorners(radius: Float) {
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setBottomLeftCornerSize(radius)
        .setBottomRightCornerSize(radius)
        .setTopLeftCornerSize(0f)
        .setTopRightCornerSize(0f)
        .build()
}

fun ShapeableImageView.applyCorners(radius: Float, isInverted: Boolean) {
    // applyCorners(16f, true) rounds the two bottom corners by 16 px and leaves the top square;
    // false rounds the top instead.
    if (isInverted) {
        applyBottomCorners(radius)
    } else if (!isInverted) {
        applyTopCorners(radius)
    }
}

fun ShapeableImageView.applyCornersInverted(radius: Float, isInverted: Boolean) {
    // Reverse of applyCorners: true rounds the top corners and false the bottom ones.
    if (isInverted) {
        applyTopCorners(radius)
    } else if (!isInverted) {
        applyBottomCorners(radius)
    }
}
