package gm

/**
 * Decides for a repository whether its remote source is fetched again (the cached data is
 * handed in when there is any).
 */
fun interface GalleryFolderItemAllProvider {
    /**
     * data is null when nothing is cached; returning true fetches the remote source again.
     */
    fun shouldLoadRemote(data: Any?): Boolean
}
