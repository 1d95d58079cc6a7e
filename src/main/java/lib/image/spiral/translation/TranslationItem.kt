package lib.image.spiral.translation

/**
 * A category name in one language (its code, e.g. "de").
 */
class TranslationItem(private val language: String?, private val translatedName: String?) {

    /**
     * Either value may be null.
     */
    fun language(): String? = language

    fun translatedName(): String? = translatedName
}
