package colors

/**
 * One background cell of a selection list: the image it shows, and who is told the list position it was picked
 * at (the list that builds the cells keeps the selection).
 */
class ColorItemViewState(
    val imageUrl: String,
    private val positionSelectedListener: ((Int) -> Unit)? = null
) {
    /**
     * Without a listener, a pick is ignored.
     */
    fun onPositionSelected(position: Int) {
        positionSelectedListener?.invoke(position)
    }
}
