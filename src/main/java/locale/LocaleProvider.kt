package locale

import android.content.Context

/**
 * The language the app's resources are shown in.
 */
object LocaleProvider {

    fun getLanguageCode(context: Context): String {
        val locales = context.resources.configuration.locales
        // An empty string when the configuration lists no locale, otherwise the first, preferred
        // one.
        return if (locales.isEmpty) "" else locales[0].language
    }
}
