package com.elvalia.imagespirallib.state

import lib.image.spiral.selection.ItemViewState

/**
 * A newly selected shape whose layers are ready to be drawn.
 */
class ShapeChangeViewState(val shapeItem: ItemViewState)
