package com.elvalia.imagespirallib.state

/**
 * The hue turn (degrees) of the shape's coloured layers.
 */
class ColorViewState(val colorFilter: Int)
