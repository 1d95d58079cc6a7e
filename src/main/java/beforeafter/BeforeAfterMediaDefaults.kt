package beforeafter

/**
 * The bundled before, after and placeholder media of one home page item (res:// URIs); empty
 * strings when a deep link has none.
 */
data class BeforeAfterMediaDefaults(
    val mediaUriBefore: String,
    val mediaUriAfter: String,
    val placeholderMediaUri: String
)
