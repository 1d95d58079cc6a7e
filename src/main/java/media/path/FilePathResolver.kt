/*
 * Turns a content, document or file Uri into a filesystem path string. getPath chooses a strategy
 * by the kind of Uri. It uses document ids for the app's own provider and for primary external
 * storage, and a _data column query for downloads, media and generic content Uris. File Uris give
 * their raw path, and a few authorities get a byte copy into the external cache. getFilePath wraps
 * getPath and falls back to that cache copy when getPath returns null or throws anything other
 * than SecurityException.
 */
package media.path

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import errorreporting.CrashLogger
import errorreporting.LogMessage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object FilePathResolver {

  // Falls back to copying the content into the cache when no path can be resolved.
  fun getFilePath(context: Context, uri: Uri): String? {
    val appContext = context.applicationContext
    val path: String?
    try {
      // A SecurityException is reported and ends in null with no copy. Any other exception is
      // handled by copying instead, for example a non-numeric downloads id, or a media type other
      // than image, video or audio that leaves the query Uri null.
      path = getPath(appContext, uri)
    } catch (e: SecurityException) {
      CrashLogger.reportError(e)
      return null
    } catch (e: Exception) {
      return copyContentToCache(appContext, uri)
    }
    return path ?: copyContentToCache(appContext, uri)
  }

  @Suppress("DEPRECATION")
  fun getPath(context: Context, uri: Uri): String? {
    val appContext = context.applicationContext
    var filePath: String? = null
    if (DocumentsContract.isDocumentUri(appContext, uri)) {
      if (isOwnProviderDocument(uri, appContext)) {
        // For the app's own provider the document id itself is taken as the path.
        filePath = DocumentsContract.getDocumentId(uri)
      } else if (isExternalStorageDocument(uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        // An id such as primary:DCIM/a.jpg becomes the external storage directory plus
        // /DCIM/a.jpg, and any other volume type leaves the path null.
        val split = docId.split(":".toRegex()).toTypedArray()
        val type = split[0]

        if ("primary".equals(type, ignoreCase = true)) {
          filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
        }
      } else if (isDownloadsDocument(uri)) {
        val id = DocumentsContract.getDocumentId(uri)
        // The document id is parsed as a Long and appended to the public downloads collection Uri
        // before the _data lookup.
        val contentUri = ContentUris.withAppendedId(
          Uri.parse("content://downloads/public_downloads"),
          java.lang.Long.valueOf(id).toLong()
        )

        filePath = getDataColumn(appContext, contentUri, null, null)
      } else if (isMediaDocument(uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":".toRegex()).toTypedArray()
        val type = split[0]

        var contentUri: Uri? = null
        if ("image" == type) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if ("video" == type) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else if ("audio" == type) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        // Selects the row whose _id is the part of the document id after the colon.
        val selection = "_id=?"
        val selectionArgs = arrayOf(split[1])

        filePath = getDataColumn(appContext, contentUri, selection, selectionArgs)
      }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
      if (isGooglePhotosContentUri(uri)) {
        // For this authority the last path segment is returned as the result, with no lookup.
        return uri.lastPathSegment
      } else if (isGooglePhotosProviderUri(uri) || isGallery3dUri(uri) || isSkyDriveUri(uri)) {
        // For these authorities the content is copied to the cache and the copy's path is used,
        // and a failed copy leaves the path null.
        copyContentToCache(appContext, uri)?.let { filePath = it }
      } else {
        filePath = getDataColumn(appContext, uri, null, null)
      }
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
      // File Uris give their path directly, and any other scheme falls through to null.
      filePath = uri.path
    }

    return filePath
  }

  private fun isOwnProviderDocument(uri: Uri, context: Context): Boolean {
    val packageName = context.applicationContext.packageName
    return "$packageName.provider" == uri.authority
  }

  private fun copyContentToCache(context: Context, uri: Uri): String? {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    try {
      // When there is no external cache directory, or the resolver returns no stream, the copy
      // yields null.
      val cacheDir = context.externalCacheDir?.absolutePath ?: return null
      // The file name is the current time in milliseconds with a .jpg suffix.
      val fileName = System.currentTimeMillis().toString() + ".jpg"
      val cacheFilePath = cacheDir + File.separator + fileName

      inputStream = context.contentResolver.openInputStream(uri) ?: return null

      outputStream = FileOutputStream(cacheFilePath)
      val buf = ByteArray(1024)
      var len: Int
      // Copies in 1 KiB chunks until read returns -1 at the end of the stream.
      while (inputStream.read(buf).also { len = it } != -1) {
        outputStream.write(buf, 0, len)
      }
      return cacheFilePath
    } catch (exception: Exception) {
      // On failure it logs the authority and Uri, reports the exception, and returns null instead
      // of throwing.
      CrashLogger.log(LogMessage("authority : " + uri.authority + " ; uri : " + uri))
      CrashLogger.reportError(exception)
      return null
    } finally {
      // Each stream is closed in its own try, so a failed close of the input still lets the output
      // close, and close errors are ignored.
      try {
        inputStream?.close()
      } catch (ignored: IOException) {

      }

      try {
        outputStream?.close()
      } catch (ignored: IOException) {

      }
    }
  }

  private fun getDataColumn(
    context: Context,
    uri: Uri?,
    selection: String?,
    selectionArgs: Array<String>?
  ): String? {
    var cursor: Cursor? = null
    // Queries only the _data column and reads it from the first row. A null cursor or an empty
    // result gives null, while query exceptions pass to the caller.
    val column = "_data"
    val projection = arrayOf(column)

    try {
      cursor = context.contentResolver
        .query(uri!!, projection, selection, selectionArgs, null)
      if (cursor != null && cursor.moveToFirst()) {
        val index = cursor.getColumnIndexOrThrow(column)
        return cursor.getString(index)
      }
    } finally {
      if (cursor != null) {
        cursor.close()
      }
    }
    return null
  }

  private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
  }

  private fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
  }

  private fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
  }

  /**
   * Unlike the exact matches above, these checks return false for a null Uri and compare the
   * authority loosely. This one and the next use lowercased equality in the default locale, the
   * one after uses a case-insensitive substring, and the last uses a case-sensitive substring.
   */
  private fun isGooglePhotosProviderUri(uri: Uri?): Boolean {
    val uriAuthority = uri?.authority ?: return false
    return uriAuthority.lowercase(Locale.getDefault()) == "com.google.android.apps.photos.contentprovider"
  }

  private fun isGooglePhotosContentUri(uri: Uri?): Boolean {
    val uriAuthority = uri?.authority ?: return false
    return uriAuthority.lowercase(Locale.getDefault()) == "com.google.android.apps.photos.content"
  }

  private fun isSkyDriveUri(uri: Uri?): Boolean {
    val uriAuthority = uri?.authority ?: return false
    return uriAuthority.contains("com.microsoft.skydrive.content", true)
  }

  private fun isGallery3dUri(uri: Uri?): Boolean {
    val uriAuthority = uri?.authority ?: return false
    return uriAuthority.contains("com.android.gallery3d") || uriAuthority
      .contains("com.google.android.gallery3d")
  }
}
