package gallery.orientation

/**
 * Maps the orientation MediaStore keeps for a row to the clockwise rotation in degrees: 0, 90, 180 or 270.
 */
class OrientationMapper {

    /**
     * Wraps any angle into 0..359, negatives too: -90 gives 270 and 450 gives 90.
     */
    fun map(orientation: Int): Int = ((orientation % 360) + 360) % 360
}
