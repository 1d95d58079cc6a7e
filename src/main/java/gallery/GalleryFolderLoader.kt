/*
 * Lists the folders on the device that hold images, videos or both, each with its newest file as
 * its preview. loadFoldersByMediaType is the entry point: it picks the image, video or merged
 * path, drops folders without an id or name, and sorts them newest first. Each path builds a
 * projection, a NOT LIKE filter from the excluded paths and a content URI, then buildFolders
 * groups the cursor rows by bucket id. A failed query gives a null cursor and so an empty list.
 */
package gallery

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import errorreporting.CrashLogger

class GalleryFolderLoader(val context: Context) {

    // Orders folders so the most recently modified one comes first
    private class FolderLastModifiedComparator : Comparator<GalleryFolderItem> {
        override fun compare(
            itemFile1: GalleryFolderItem,
            itemFile0: GalleryFolderItem
        ) = (itemFile0.lastModified).compareTo(itemFile1.lastModified)
    }

    fun loadFoldersByMediaType(
        mediaType: GalleryMediaType,
        excludedFolders: List<String>
    ): List<GalleryFolderItem> {
        return when (mediaType) {
            GalleryMediaType.IMAGE -> loadImageFolders(excludedFolders)
            GalleryMediaType.VIDEO -> loadVideoFolders(excludedFolders)
            GalleryMediaType.ALL -> loadAllFolders(excludedFolders)
        }.filter {
            // buildFolders turns a null bucket id or name into an empty string, so this removes
            // folders whose rows lacked them.
            it.folderId.isNotEmpty() && it.folderName.isNotEmpty()
        }.sortedWith(FolderLastModifiedComparator())
    }

    fun loadAllFolders(excludedFolders: List<String>): List<GalleryFolderItem> {
        val imageFolders = loadImageFolders(excludedFolders)
        val videoFolders = loadVideoFolders(excludedFolders)
        return mergeFolders(
            imageFolders = imageFolders,
            videoFolders = videoFolders
        )
    }

    fun loadImageFolders(excludedFolders: List<String>): List<GalleryFolderItem> {
        val projection = imageProjection()
        val selection = buildExclusionSelection(excludedFolders)
        val selectionArgs = buildExclusionArgs(excludedFolders)

        val cursor = queryImages(projection = projection, selection = selection, selectionArgs = selectionArgs)
        return buildFolders(cursor)
    }

    /**
     * Any throwable from the resolver becomes null, which buildFolders turns into an empty list.
     */
    fun queryImages(projection: Array<String>, selection: String, selectionArgs: Array<String>): Cursor? {
        return try {
            context.contentResolver.query(
                imageUri(),
                projection,
                selection,
                selectionArgs,
                null
            )
        } catch (throwable: Throwable) {
            null
        }
    }

    fun loadVideoFolders(excludedFolders: List<String>): List<GalleryFolderItem> {
        val projection = videoProjection()
        val selection = buildExclusionSelection(excludedFolders)
        val selectionArgs = buildExclusionArgs(excludedFolders)

        val cursor = queryVideos(projection = projection, selection = selection, selectionArgs = selectionArgs)
        return buildFolders(cursor)
    }

    /**
     * Same catch-all as queryImages, against the video table.
     */
    fun queryVideos(projection: Array<String>, selection: String, selectionArgs: Array<String>): Cursor? {
        return try {
            context.contentResolver.query(
                videoUri(),
                projection,
                selection,
                selectionArgs,
                null
            )
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * Image folders form the result, and a video folder only updates a matching image folder, so
     * folders with only videos are left out. Example: image folder X dated 100 and video folder X
     * dated 150 give X with the video preview and date 150. The image folder objects are changed
     * in place.
     */
    private fun mergeFolders(
        imageFolders: List<GalleryFolderItem>,
        videoFolders: List<GalleryFolderItem>
    ): List<GalleryFolderItem> {
        val folders = hashMapOf<String, GalleryFolderItem>()

        imageFolders.forEach { folder -> folders[folder.folderId] = folder }

        videoFolders.forEach { folder ->
            if (!folders.containsKey(folder.folderId)) {
                return@forEach
            }
            if (folders[folder.folderId]?.let { folder.lastModified > it.lastModified } == true) {
                folders[folder.folderId]?.previewFileUri = folder.previewFileUri
                folders[folder.folderId]?.lastModified = folder.lastModified
            }
        }

        return folders.values.toList()
    }

    /**
     * Groups rows by bucket id. The first row read for a bucket creates its folder, and later rows
     * can replace that folder's preview and date. A null cursor yields an empty list.
     */
    fun buildFolders(cursor: Cursor?): List<GalleryFolderItem> {
        if (cursor == null) {
            return emptyList()
        }

        val folders = hashMapOf<String, GalleryFolderItem>()

        try {
            while (cursor.moveToNext()) {
                val folderId = readBucketId(cursor = cursor).orEmpty()
                val folderName = readBucketName(cursor = cursor).orEmpty()
                val previewFileUri = readFilePath(cursor = cursor).orEmpty()
                // A missing date counts as 0, so any row with a date in the same folder replaces
                // that row's preview.
                val lastModified = readDateAdded(cursor = cursor) ?: 0L
                val fileSize = readSize(cursor = cursor)
                // Rows with a null or zero size are skipped before they can create or update a
                // folder.
                if ((fileSize ?: 0L) == 0L) {
                    continue
                }

                if (folders.containsKey(folderId).not()) {
                    folders[folderId] =
                        GalleryFolderItem(folderId, folderName, previewFileUri, lastModified)
                } else {
                    // The preview is replaced only by a strictly newer row; on equal dates the
                    // first row read stays.
                    if (folders[folderId]?.let { lastModified > it.lastModified } == true) {
                        folders[folderId]?.previewFileUri = previewFileUri
                        folders[folderId]?.lastModified = lastModified
                    }
                }
            }
        } catch (exception: Exception) {
            // An error ends the loop, but the folders built so far are still returned, and finally
            // closes the cursor either way.
            CrashLogger.reportError(exception)
            exception.printStackTrace()
        } finally {
            cursor.close()
        }

        return folders.values.toList()
    }

    /**
     * The read functions look columns up by name, so the order here does not matter; the video
     * projection is identical.
     */
    fun imageProjection(): Array<String> {
        return arrayOf(
            getDataColumnName(),
            getDateColumnName(),
            getBucketColumnName(),
            getBucketIdColumnName(),
            getSizeColumnName()
        )
    }

    /**
     * From Android Q on, the URI is wrapped with setRequireOriginal to ask for the file's original
     * content; the !! assumes the platform constant is not null.
     */
    fun imageUri(): Uri {
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(this)
            } else {
                this
            }
        }
        return contentUri!!
    }

    fun videoProjection(): Array<String> {
        return arrayOf(
            getDataColumnName(),
            getDateColumnName(),
            getBucketColumnName(),
            getBucketIdColumnName(),
            getSizeColumnName()
        )
    }

    /**
     * Same as imageUri, for the video table.
     */
    fun videoUri(): Uri {
        val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(this)
            } else {
                this
            }
        }
        return contentUri!!
    }

    /**
     * Emits one placeholder per excluded path. Example: ["a", "b"] gives "_data NOT LIKE ? AND
     * _data NOT LIKE ?". An empty list gives an empty selection.
     */
    fun buildExclusionSelection(excludedFolders: List<String>): String {
        if (excludedFolders.isEmpty()) {
            return ""
        }
        return (MediaStore.MediaColumns.DATA + " NOT LIKE ?") + excludedFolders.drop(1)
            .joinToString(separator = "", prefix = "", postfix = "") {
                " AND " + MediaStore.MediaColumns.DATA + " NOT LIKE ?"
            }
    }

    fun buildExclusionArgs(excludedFolders: List<String>): Array<String> {
        // Wraps each path in % wildcards so that any file path containing it matches. The array
        // has one entry per placeholder from buildExclusionSelection, in the same order.
        return excludedFolders.map { "%$it%" }.toTypedArray()
    }

    fun readFilePath(cursor: Cursor): String? {
        // getColumnIndexOrThrow throws when the column is absent, and the throw lands in
        // buildFolders' catch. The date and bucket name readers use getColumnIndex instead and
        // return null.
        val index = cursor.getColumnIndexOrThrow(getDataColumnName())
        return if (index != -1) cursor.getString(index) else null
    }

    fun readDateAdded(cursor: Cursor): Long? {
        val index = cursor.getColumnIndex(getDateColumnName())
        // MediaStore stores DATE_ADDED in seconds, so lastModified and all comparisons of it are
        // in seconds.
        return if (index != -1) cursor.getLong(index) else null
    }

    fun readBucketName(cursor: Cursor): String? {
        val index = cursor.getColumnIndex(getBucketColumnName())
        return if (index != -1) cursor.getString(index) else null
    }

    fun readBucketId(cursor: Cursor): String? {
        // Also uses getColumnIndexOrThrow, so a missing bucket id column ends the read instead of
        // giving null.
        val index = cursor.getColumnIndexOrThrow(getBucketIdColumnName())
        return if (index != -1) cursor.getString(index) else null
    }

    fun readSize(cursor: Cursor): Long? {
        // A null here, like a stored 0, makes buildFolders skip the row.
        val index = cursor.getColumnIndexOrThrow(getSizeColumnName())
        return if (index != -1) cursor.getLong(index) else null
    }

    private fun getDataColumnName() = MediaStore.MediaColumns.DATA

    private fun getDateColumnName() = MediaStore.MediaColumns.DATE_ADDED

    private fun getBucketColumnName() = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME

    private fun getBucketIdColumnName() = MediaStore.MediaColumns.BUCKET_ID

    private fun getSizeColumnName() = MediaStore.MediaColumns.SIZE
}
