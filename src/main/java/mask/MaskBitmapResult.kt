/*
 * Wraps the mask item a loader emits, which is null while loading, on error, or for an empty mask.
 */
package mask

data class MaskBitmapResult(val maskBitmapItem: MaskBitmapItem?)
