package com.elvalia.croppylib.data

/**
 * Where saving the cropped bitmap stands.
 */
enum class SaveStatus {
    /**
     * Reordering these values changes their ordinals; NONE is 0 as declared.
     */
    NONE, PROCESSING, DONE
}
