/*
 * Gives the spiral library's view state a name in this package.
 */
package lib.image.spiral

typealias SpiralViewState = com.elvalia.imagespirallib.state.SpiralViewState
