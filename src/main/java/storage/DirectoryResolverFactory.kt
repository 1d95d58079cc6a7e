/*
 * Picks the DirectoryResolver for a FileBox directory type: ExternalDirectoryResolver for EXTERNAL
 * and CacheDirectoryResolver for CACHE.
 */
package storage

import android.content.Context

import com.elvalia.filebox.core.DirectoryType

object DirectoryResolverFactory {

    fun createResolver(
        appContext: Context,
        directoryType: DirectoryType
    ): DirectoryResolver {
        // The when expression has no else branch, so every DirectoryType value must have a case
        // here for the code to compile.
        return when (directoryType) {
            DirectoryType.EXTERNAL -> ExternalDirectoryResolver(appContext)
            DirectoryType.CACHE -> CacheDirectoryResolver(appContext)
        }
    }
}
