package filetype

import android.content.Context
import android.util.TypedValue
import net.elvalia.stickerkeyboardlib.util.file.FileType

/**
 * Tells a sticker's file type from the extension of its file, or of its drawable resource's file.
 */
class GalleryFolderItemAllProvider(context: Context) {

    private val appContext = context.applicationContext

    /**
     * Delegates to fromName, so only the text after the last dot counts.
     */
    fun resolveFileType(filePath: String): FileType = fromName(filePath)

    /**
     * A resource that is not a file (a colour) counts as PNG: it is drawn as a still image.
     */
    fun resolveAssetFileType(drawableRes: Int): FileType {
        val value = TypedValue()
        // Passing true resolves references, so value.string holds the final file name, not an
        // alias.
        appContext.resources.getValue(drawableRes, value, true)
        val name = value.string?.toString() ?: return FileType.PNG
        return if (name.endsWith(".xml")) FileType.PNG else fromName(name)
    }

    private fun fromName(name: String): FileType {
        // Lowercased, so "sticker.GIF" matches GIF; a name with no dot yields an empty extension.
        val extension = name.substringAfterLast('.', "").lowercase()
        // UNKNOWN is skipped so its own extension can never match; it is only the fallback.
        return FileType.values().firstOrNull { it != FileType.UNKNOWN && it.extensionName == extension }
            ?: FileType.UNKNOWN
    }
}
