/*
 * One media folder; the loader updates its preview and date to its newest file.
 */
package gallery

data class GalleryFolderItem(
    val folderId: String,
    val folderName: String,
    var previewFileUri: String,
    var lastModified: Long
)
