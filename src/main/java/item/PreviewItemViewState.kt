package item

/**
 * A portrait cell: its icon (an asset path or a downloaded file) and whether it is selected.
 */
class PreviewItemViewState(val iconPath: String?, selected: Boolean) : ItemViewState(selected)
