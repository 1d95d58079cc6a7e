package segmentation

/**
 * Raw resources of the person segmenter: the segmentation model file.
 */
internal object RawResources {
    /**
     * Read from the app module's R class, not from this package.
     */
    const val segment: Int = com.elvalia.mirrorfree.R.raw.segment
}
