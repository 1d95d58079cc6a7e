package common.state

import android.content.Context

class MediaSourceResolver(private val appContext: Context) {

    suspend fun resolve(mediaUri: String): ImageSource? = when {
        mediaUri.isResourceUri() -> loadDrawable(mediaUri)
        mediaUri.isAssetPath() -> ImageSource.Asset(mediaUri)
        // A remote file starts with no download state.
        mediaUri.isHttpUrl() -> ImageSource.FileSource(mediaUri, null)
        else -> null
    }

    private fun loadDrawable(mediaUri: String): ImageSource.ResourceSource? =
        appContext.resources
            .getIdentifier(
                String.format("hpt_%1s", mediaUri.replace("res://", "")).substringAfter("hpt_"),
                "drawable",
                appContext.packageName,
            )
            .takeIf { it != 0 }
            ?.let(ImageSource::ResourceSource)

    private fun String.isAssetPath(): Boolean = startsWith("file:///android_asset/")

    private fun String.isHttpUrl(): Boolean = startsWith("https://")

    private fun String.isResourceUri(): Boolean = startsWith("res://")
}
