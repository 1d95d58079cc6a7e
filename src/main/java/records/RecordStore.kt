/*
 * Stores FileRecords as one JSON list in a preferences file per folder name, read and rewritten
 * whole on every change. save replaces any record with the same url, and delete removes every
 * record whose url is among the given ones.
 */
package records

import android.content.Context
import com.elvalia.filebox.core.FileRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The records of one FileBox folder, kept as a JSON list in the app's preferences and keyed by url.
 */
class RecordStore(context: Context, name: String) {

    private val preferences = context.getSharedPreferences("filebox_records_$name", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * The TypeToken keeps the List<FileRecord> element type so Gson can parse the stored list.
     */
    private val listType = object : TypeToken<List<FileRecord>>() {}.type

    val records: Single<List<FileRecord>>
        get() = Single.fromCallable { read() }

    fun getRecord(url: String): FileRecord? = read().firstOrNull { it.url == url }

    fun save(record: FileRecord) = synchronized(LOCK) {
        // The replaced record is dropped and the new one appended, so an updated record moves to
        // the end of the list.
        write(read().filter { it.url != record.url } + record)
    }

    fun delete(records: List<FileRecord>): Completable = Completable.fromAction {
        synchronized(LOCK) {
            val urls = records.map { it.url }.toSet()
            write(read().filter { it.url !in urls })
        }
    }

    fun deleteRecord(record: FileRecord): Completable = delete(listOf(record))

    private fun read(): List<FileRecord> = synchronized(LOCK) {
        val json = preferences.getString(KEY_RECORDS, null) ?: return emptyList()
        gson.fromJson(json, listType)
    }

    private fun write(records: List<FileRecord>) {
        // commit writes before returning, so the lock stays held until the change is stored.
        preferences.edit().putString(KEY_RECORDS, gson.toJson(records)).commit()
    }

    companion object {
        private const val KEY_RECORDS = "records"
        /**
         * Kept in the companion, so one lock is shared by every RecordStore, whatever its name.
         */
        private val LOCK = Any()
    }
}
