package net.elvalia.stickerkeyboardlib.util.file

/**
 * The image file types a sticker can have, by file name extension.
 */
enum class FileType(val extensionName: String) {
    PNG("png"),
    WEBP("webp"),
    GIF("gif"),
    /**
     * Empty extension: a file of none of the types above.
     */
    UNKNOWN("")
}
