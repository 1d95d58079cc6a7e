package net.elvalia.stickerkeyboardlib.repository.collection;

/**
 * This state is used to identify the collection sticker data's fetch status
 */
public enum  CollectionDataFetchState {
    /**
     * NONE means no fetch has started yet for the collection data.
     */
    NONE,
    FETCHING,
    FETCH_COMPLETE,
    FETCH_ERROR
}
