package app.font2

/**
 * The font provider's query for one font family.
 */
class StringResources(private val query: String) {

    /**
     * The query goes in as given, unescaped: "Roboto" gives "name=Roboto".
     */
    fun buildQuery(): String = "name=$query"
}
