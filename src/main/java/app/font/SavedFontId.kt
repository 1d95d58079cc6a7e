package app.font

/**
 * Saved font id.
 *
 * @property fontId id of the saved font.
 */
class SavedFontId(val fontId: String)
