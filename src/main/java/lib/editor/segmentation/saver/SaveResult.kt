package lib.editor.segmentation.saver

/**
 * The saved picture's path (null when nothing was saved).
 */
data class SaveResult(val savedPath: String?) {
    companion object {
        /**
         * The value carried by an error Resource: no path.
         */
        fun empty() = SaveResult(null)
    }
}
