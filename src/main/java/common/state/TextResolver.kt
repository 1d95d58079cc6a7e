package common.state

import android.content.Context

class TextResolver(private val appContext: Context) {

    suspend fun resolve(text: String): TextSource? = when {
        text.isResourceUri() -> loadStringResource(text)
        text.isTextUri() -> createText(text)
        else -> null
    }

    private fun createText(text: String): TextSource.PlainText =
        TextSource.PlainText(text = text.replace("text://", ""))

    /**
     * An unknown string name gives id 0, which resolves to null.
     */
    private fun loadStringResource(text: String): TextSource? =
        appContext.resources
            .getIdentifier(
                String.format("hpt_%1s", text.replace("res://", "")).substringAfter("hpt_"),
                "string",
                appContext.packageName,
            )
            .takeIf { it != 0 }
            ?.let(TextSource::ResourceText)

    private fun String.isTextUri(): Boolean = startsWith("text://")

    private fun String.isResourceUri(): Boolean = startsWith("res://")
}
