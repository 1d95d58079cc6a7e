/*
 * DataStore corruption handler that returns whatever value the supplied function builds from the
 * CorruptionException, which DataStore then uses as the replacement data.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ReplaceCorruptionHandler<T : Any>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
