/*
 * Holds whether the folder list is visible and the rows it shows.
 */
package folders

data class FoldersListViewState(
    val isShowing: Boolean,
    val items: List<FolderListItemViewState>
)
