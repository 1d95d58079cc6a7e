/*
 * Loads one page of images, videos or both from the device MediaStore for a gallery. loadPage
 * turns the page index and size into a row offset, calls loadImages and/or loadVideos, and sorts
 * the merged items newest first. Each loader builds a folder filter through queryImages or
 * queryVideos, skips to the offset and reads columns through the read helpers. It keeps only rows
 * with an id, a path, a positive size and a matching media type. A failed query ends in an empty
 * list, and an error while reading ends in a partial list; neither throws to the caller.
 */
package app.gallery.data

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import errorreporting.CrashLogger
import gallery.media.FolderConfig
import gallery.media.GalleryMediaItem
import gallery.media.GalleryMediaRequest
import gallery.mediatype.MediaTypeChecker
import gallery.orientation.OrientationMapper
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * appContext supplies the content resolver for every query, and orientationMapper converts the raw
 * orientation column into the item's orientation value.
 */
class GalleryMediaDataSource(
    private val appContext: Context,
    private val orientationMapper: OrientationMapper
) {
    /**
     * getColumnIndex returns -1 for a column the cursor lacks, so a cursor without the id column
     * yields null here instead of throwing.
     */
    private fun readId(cursor: Cursor): Long? {
        val idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
        return if (idColumn != -1) {
            cursor.getLong(idColumn)
        } else {
            null
        }
    }

    private fun readPath(cursor: Cursor): String? {
        val pathColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return if (pathColumn != -1) {
            cursor.getString(pathColumn)
        } else {
            null
        }
    }

    private fun readDuration(cursor: Cursor): Long? {
        // getColumnIndexOrThrow throws when DURATION is absent, and inside loadVideos that throw
        // ends the whole read loop through its catch block.
        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
        return if (durationColumn != -1) {
            cursor.getLong(durationColumn)
        } else {
            null
        }
    }

    private fun readSize(cursor: Cursor): Long? {
        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        return if (sizeColumn != -1) {
            cursor.getLong(sizeColumn)
        } else {
            null
        }
    }

    /**
     * Returns the raw stored value; orientationMapper converts it later in the loaders.
     */
    private fun readOrientation(cursor: Cursor): Int {
        val orientationColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
        return if (orientationColumn != -1) {
            cursor.getInt(orientationColumn)
        } else {
            0
        }
    }

    private fun readDateAdded(cursor: Cursor): Date {
        val dateAddedColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)

        val addedDateInSeconds = if (dateAddedColumn != -1) {
            cursor.getLong(dateAddedColumn)
        } else {
            0L
        }

        // DATE_ADDED is stored in seconds, while Date expects milliseconds: 90 seconds becomes
        // Date(90000).
        return Date(TimeUnit.SECONDS.toMillis(addedDateInSeconds))
    }

    suspend fun loadPage(request: GalleryMediaRequest): GalleryMediaDataSourceResult {
        val limit = request.pageCount
        // pageIndex is zero-based: pageIndex 2 with pageCount 20 gives limit 20 and offset 40, so
        // rows 40 to 59 of each query are read.
        val offset = request.pageIndex * request.pageCount

        // Each loader already returns rows newest first; the final sort is what interleaves images
        // and videos by date in ALL mode.
        val galleryMediaList = when (request.galleryMediaType) {
            GalleryMediaType.IMAGE -> {
                loadImages(
                    limit,
                    offset,
                    request.folderConfig
                )
            }
            GalleryMediaType.VIDEO -> {
                loadVideos(
                    limit,
                    offset,
                    request.folderConfig
                )
            }
            // The same offset and limit are applied to images and videos separately, so an ALL
            // page can hold up to twice pageCount items.
            GalleryMediaType.ALL -> {
                val result = arrayListOf<GalleryMediaItem>()
                result.addAll(
                    loadImages(
                        limit,
                        offset,
                        request.folderConfig
                    )
                )
                result.addAll(
                    loadVideos(
                        limit,
                        offset,
                        request.folderConfig
                    )
                )
                result
            }
        }.sortedWith(DateDescComparator())

        return GalleryMediaDataSourceResult(
            request = request,
            galleryMediaDataList = galleryMediaList
        )
    }

    private fun loadImages(
        limit: Int,
        offset: Int,
        folderConfig: FolderConfig
    ): List<GalleryMediaItem> {
        val result = arrayListOf<GalleryMediaItem>()
        var cursor: Cursor? = null

        try {
            // A null cursor, including one from a failed query, yields an empty page.
            cursor = queryImages(
                imageProjection(),
                folderConfig = folderConfig
            ) ?: return emptyList()

            // Position the cursor just before the first row of the requested page
            if (offset > 0) {
                // With offset 40 the cursor moves to row 39, so the first moveToNext lands on row
                // 40. If offset is past the last row, the cursor ends up after the end and the
                // loop never runs.
                cursor.moveToPosition(offset - 1)
            }

            // counter counts every row read, including rows the filter below rejects, so a page
            // holds at most limit items and can hold fewer.
            var counter = 0

            while (cursor.moveToNext()) {
                counter++

                val id = readId(cursor)
                val path = readPath(cursor)
                val dateAdded = readDateAdded(cursor = cursor)
                val orientation = readOrientation(cursor)
                val size = readSize(cursor) ?: 0L

                // The type check receives only the parsed file path. A row whose path does not
                // pass MediaTypeChecker.isImage is dropped even though it came from the images
                // table.
                if (id != null && path != null && size > 0 && MediaTypeChecker.isImage(
                        Uri.parse(path)
                    )
                ) {

                    // The item URI is the images content URI with the row id appended (id 42 adds
                    // /42), not the file path.
                    val imageUri = appendId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // fileName keeps only the text after the last slash: /storage/DCIM/a.jpg gives
                    // a.jpg, and a path with no slash is kept whole.
                    result.add(
                        GalleryMediaItem.Image(
                            id = id,
                            mediaUri = imageUri,
                            dateAdded = dateAdded,
                            fileName = path.substringAfterLast("/"),
                            orientation = orientationMapper.map(orientation)
                        )
                    )
                }

                if (counter >= limit) {
                    break
                }
            }

        } catch (e: Exception) {
            // Any error while reading ends the loop; the items collected before it are still
            // returned as the page.
            CrashLogger.reportError(e)
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor on both the normal and the error path.
            cursor?.close()
        }

        return result
    }

    /**
     * Follows the same paging and filtering as loadImages for the video table, and also rejects
     * rows whose duration is missing or zero.
     */
    private fun loadVideos(
        limit: Int,
        offset: Int,
        folderConfig: FolderConfig
    ): List<GalleryMediaItem> {
        val result = arrayListOf<GalleryMediaItem>()
        var cursor: Cursor? = null

        try {
            cursor = queryVideos(
                videoProjection(),
                folderConfig = folderConfig
            ) ?: return emptyList()

            // Position the cursor just before the first row of the requested page
            if (offset > 0) {
                cursor.moveToPosition(offset - 1)
            }

            var counter = 0

            while (cursor.moveToNext()) {
                counter++

                val id = readId(cursor)
                val path = readPath(cursor)
                val dateAdded = readDateAdded(cursor = cursor)
                // A null duration becomes 0 and so fails the duration > 0 check below.
                val duration = readDuration(cursor) ?: 0L
                val orientation = readOrientation(cursor)
                val size = readSize(cursor) ?: 0L

                if (path != null && id != null && size > 0 && MediaTypeChecker.isVideo(
                        Uri.parse(path)
                    ) && duration > 0
                ) {
                    val videoUri = appendId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)

                    result.add(
                        GalleryMediaItem.Video(
                            id = id,
                            mediaUri = videoUri,
                            dateAdded = dateAdded,
                            fileName = path.substringAfterLast("/"),
                            orientation = orientationMapper.map(orientation),
                            duration = duration
                        )
                    )
                }

                if (counter >= limit) {
                    break
                }
            }

        } catch (e: Exception) {
            CrashLogger.reportError(e)
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return result
    }

    /**
     * Builds a WHERE clause from folderConfig. ExcludedFolders gives one NOT LIKE term per folder,
     * and SelectedFolder keeps only paths containing folderPath. Any throwable from building or
     * running the query becomes a null cursor.
     */
    private fun queryImages(
        projections: Array<String>,
        folderConfig: FolderConfig
    ): Cursor? {
        try {
            val selection = when (folderConfig) {
                is FolderConfig.ExcludedFolders -> {
                    buildSelection(folders = folderConfig.folders)
                }
                is FolderConfig.SelectedFolder -> {
                    "${MediaStore.Images.Media.DATA} like ? "
                }
            }

            // Each ? in selection needs one argument. Both values come from the same folders list,
            // so their counts agree.
            val selectionArgs = when (folderConfig) {
                is FolderConfig.ExcludedFolders -> {
                    buildLikeArgs(folders = folderConfig.folders)
                }
                is FolderConfig.SelectedFolder -> {
                    // The % wildcards on both sides match folderPath anywhere in the stored path,
                    // so Camera matches /storage/DCIM/Camera/a.jpg.
                    arrayOf("%" + folderConfig.folderPath + "%")
                }
            }

            return appContext.contentResolver.query(
                imageUri(),
                projections,
                selection,
                selectionArgs,
                sortOrder()
            )
        } catch (exception: Throwable) {
            return null
        }
    }

    /**
     * Applies the same folder filter as queryImages, run against the video table.
     */
    private fun queryVideos(
        projections: Array<String>,
        folderConfig: FolderConfig
    ): Cursor? {
        try {
            val selection = when (folderConfig) {
                is FolderConfig.ExcludedFolders -> {
                    buildSelection(folders = folderConfig.folders)
                }
                is FolderConfig.SelectedFolder -> {
                    "${MediaStore.Images.Media.DATA} like ? "
                }
            }

            val selectionArgs = when (folderConfig) {
                is FolderConfig.ExcludedFolders -> {
                    buildLikeArgs(folders = folderConfig.folders)
                }
                is FolderConfig.SelectedFolder -> {
                    arrayOf("%" + folderConfig.folderPath + "%")
                }
            }

            return appContext.contentResolver.query(
                videoUri(),
                projections,
                selection,
                selectionArgs,
                sortOrder()
            )
        } catch (exception: Throwable) {
            return null
        }
    }

    /**
     * Newest first by DATE_ADDED. Offset paging relies on this order staying the same between page
     * requests.
     */
    private fun sortOrder() = "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC"

    private fun videoUri(): Uri {
        // From Android Q, setRequireOriginal asks the provider for the original media content
        // rather than a version with location metadata removed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.setRequireOriginal(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun imageUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.setRequireOriginal(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * Supplies the columns that readId, readPath, readDateAdded, readOrientation and readSize look
     * up.
     */
    private fun imageProjection() =
        arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.Media.SIZE
        )

    /**
     * Includes DURATION, which readDuration looks up with getColumnIndexOrThrow, so it must stay
     * in this list.
     */
    private fun videoProjection() =
        arrayOf(
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DATE_ADDED,
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.ORIENTATION,
            MediaStore.Video.Media.SIZE
        )

    /**
     * Wraps each folder in % wildcards; an empty list gives null, so the query runs without
     * arguments.
     */
    private fun buildLikeArgs(folders: List<String>): Array<String>? {
        return if (folders.isEmpty()) {
            null
        } else {
            folders.map { "%$it%" }.toTypedArray()
        }
    }

    /**
     * Joins one NOT LIKE ? per folder with AND. Two folders give DATA NOT LIKE ? AND DATA NOT LIKE
     * ?, which excludes paths containing either folder. An empty list gives null, meaning no
     * filtering.
     */
    private fun buildSelection(folders: List<String>): String? {
        return if (folders.isEmpty()) {
            null
        } else {
            buildString {
                append(MediaStore.Images.Media.DATA + " NOT LIKE ?")

                repeat(folders.size - 1) {
                    append(" AND " + MediaStore.Images.Media.DATA + " NOT LIKE ?")
                }
            }
        }
    }

    private fun appendId(contentUri: Uri, id: Long): Uri {
        return ContentUris.withAppendedId(contentUri, id)
    }

    class DateDescComparator : Comparator<GalleryMediaItem> {
        override fun compare(left: GalleryMediaItem, right: GalleryMediaItem): Int {
            // Sorts newest first by swapping the arguments: compare(newer, older) calls
            // compareValues(older, newer), which is negative, so the newer item goes first.
            return compareValues(right.dateAdded, left.dateAdded)
        }
    }
}
