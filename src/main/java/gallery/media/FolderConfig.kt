package gallery.media

/**
 * Which folders a media page is read from: every folder but the excluded ones, or the one folder whose path holds
 * [SelectedFolder.folderPath].
 */
sealed class FolderConfig {

    /**
     * Folder paths to leave out; every other folder is read.
     */
    data class ExcludedFolders(val folders: List<String>) : FolderConfig()

    data class SelectedFolder(val folderPath: String) : FolderConfig()
}
