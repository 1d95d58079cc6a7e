package app.facedetect

import androidx.room.Dao

/**
 * Room access to the gallery's face detection results.
 */
@Dao
interface FaceDetectionDao
