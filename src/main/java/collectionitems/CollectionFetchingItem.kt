package collectionitems

/**
 * The row of a keyboard page shown while its collections are fetched.
 */
object CollectionFetchingItem
