/*
 * Holds one process-wide Room database for face detection data, built on the first getDatabase
 * call and handing out its DAO.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.facedetect.FaceDetectionDao

abstract class FaceDetectionDatabase : RoomDatabase() {

    abstract fun faceDetectionDao(): FaceDetectionDao

    companion object {

        @Volatile
        private var instance: FaceDetectionDatabase? = null

        fun getDatabase(context: Context): FaceDetectionDatabase {
            // Every call takes the companion's lock, so threads racing on first use cannot build
            // two databases; the application context keeps the cached instance from holding an
            // activity.
            return synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    FaceDetectionDatabase::class.java,
                    "gallery_lib_face_detection.db"
                ).build().also {
                    instance = it
                }
            }
        }
    }
}
