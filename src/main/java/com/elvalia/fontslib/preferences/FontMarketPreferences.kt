/*
 * Reads and stores saved font ids through the Room-style DAO of SavedFontDatabase. The database
 * work runs on the RxJava io scheduler.
 */
package com.elvalia.fontslib.preferences

import app.font.SavedFontId
import com.elvalia.fontslib.db.SavedFontDatabase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class FontMarketPreferences(private val savedFontDatabase: SavedFontDatabase) {

    fun fetchSavedFontIds(): Flowable<List<String>> {
        return Flowable.create<List<String>>({
            val resultList = ArrayList<String>()
            // Sends an empty list at once, so subscribers get a value before the first database
            // result arrives.
            it.onNext(resultList)
            // Each database emission is forwarded; the inner subscription is disposed when the
            // outer Flowable is cancelled.
            it.setDisposable(savedFontDatabase.savedFontDao().getAllFontIds().map { savedFonts -> savedFonts.map { savedFont -> savedFont.fontId } }.subscribeOn(Schedulers.io()).subscribe { idList ->
                it.onNext(idList)
            })
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Nothing is inserted until the Completable is subscribed, and then the insert runs on the io
     * scheduler.
     */
    fun saveFontId(fontId: String): Completable {
        return savedFontDatabase.savedFontDao().insert(SavedFontId(fontId)).subscribeOn(Schedulers.io())
    }

}
