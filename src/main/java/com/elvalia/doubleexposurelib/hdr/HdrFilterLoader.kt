package com.elvalia.doubleexposurelib.hdr

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the photo of the double exposure screen and publishes its state; every mask loader waits on
 * it (observe) before the mask is combined with the photo. The photo is kept as an ARGB_8888 copy.
 */
class HdrFilterLoader(context: Context) {

    /**
     * Application context, so holding the loader keeps no Activity alive.
     */
    private val appContext = context.applicationContext

    /**
     * Starts at Loading(0f), so every observer gets a state at once, before any photo.
     */
    private val subject = BehaviorSubject.createDefault<HdrResult>(HdrResult.Loading(0f))

    fun loadBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            subject.onNext(HdrResult.Failed(IllegalArgumentException("No photo to load.")))
            return
        }
        subject.onNext(HdrResult.Loading(0f))
        try {
            subject.onNext(HdrResult.Ready(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
        } catch (exception: Exception) {
            subject.onNext(HdrResult.Failed(exception))
        }
    }

    /**
     * Drops repeats, such as Loading(0f) right after the first Loading(0f).
     */
    fun observe(): Observable<HdrResult> = subject.distinctUntilChanged()

    fun destroy() {
        // After completion, later loadBitmap calls reach no observer.
        subject.onComplete()
    }
}
