package lib.image.spiral

/**
 * The selection's categories with their items: the spiral screen's item list state.
 */
typealias CategoryViewState = com.elvalia.imagespirallib.ItemListViewState
