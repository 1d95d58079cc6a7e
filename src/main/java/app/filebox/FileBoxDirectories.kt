/*
 * Hands out FileBoxDirectory objects built over resolvers from DirectoryResolverFactory. It keeps
 * one process-wide instance for each DirectoryType in its own fields. A temporary directory over
 * the cache resolver is built fresh on each request.
 */
package app.filebox

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import storage.DirectoryResolverFactory

object FileBoxDirectories {


    /**
     * Filled by the first CACHE request; later requests reuse it whatever context they pass.
     */
    private var cacheDirectory: FileBoxDirectory? = null

    /**
     * Filled by the first EXTERNAL request and reused the same way as cacheDirectory.
     */
    private var externalDirectory: FileBoxDirectory? = null

    /**
     * Builds a new resolver and directory on every call and never stores them, so two calls return
     * distinct objects.
     */
    fun getTemporaryDirectory(context: Context): FileBoxDirectory {
        val resolver =
            DirectoryResolverFactory.createResolver(context, DirectoryType.CACHE)
        return FileBoxDirectory(resolver, "temporary")
    }

    // Directories are created on first use and reused per type
    fun getDirectory(context: Context, directoryType: DirectoryType): FileBoxDirectory {
        return when (directoryType) {
            DirectoryType.EXTERNAL -> {
                if (externalDirectory == null) {
                    val resolver =
                        DirectoryResolverFactory.createResolver(context, directoryType)
                    // The context of this first call is the one bound into the resolver; later
                    // calls' contexts go unused for this type.
                    externalDirectory = FileBoxDirectory(resolver)
                }
                externalDirectory!!
            }

            DirectoryType.CACHE -> {
                if (cacheDirectory == null) {
                    val resolver =
                        DirectoryResolverFactory.createResolver(context, directoryType)
                    cacheDirectory = FileBoxDirectory(resolver)
                }
                cacheDirectory!!
            }
        }
    }
}
