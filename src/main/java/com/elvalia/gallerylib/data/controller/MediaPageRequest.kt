/*
 * Describes one page of media: its index, its item count and an optional folder name. Equality and
 * hashing cover all three values.
 */
package com.elvalia.gallerylib.data.controller

class MediaPageRequest(val pageIndex: Int, val loadCount: Int, val folderName: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPageRequest) return false
        if (pageIndex != other.pageIndex) return false
        if (loadCount != other.loadCount) return false
        if (folderName != other.folderName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageIndex.hashCode()
        result = 31 * result + loadCount.hashCode()
        // A null folder name adds 0 to the hash, so two requests with null folder names and equal
        // other values hash the same.
        result = 31 * result + (folderName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaPageRequest(pageIndex=$pageIndex, loadCount=$loadCount, folderName=$folderName)"
    }
}
