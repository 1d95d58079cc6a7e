/*
 * A mutable record of one image's face count and small-face flag, keyed by its path and id.
 */
package app.facedetect

data class FaceDetectionDaoItem(
    var filePath: String,
    var imageId: Long,
    var faceCount: Int,
    var isFaceSmall: Boolean
)
