package com.elvalia.filebox.core

/**
 * Where FileBox keeps its files: the app's external files folder or its cache folder.
 */
enum class DirectoryType {
    /**
     * The lowercase name also names the box's record store, so each type keeps its own records.
     */
    EXTERNAL,
    CACHE
}
