/*
 * Forwards the request to MagicDataRepository.getItems and returns its stream of Resource-wrapped
 * responses; the Unit input carries nothing.
 */
package app.magic

import app.data.result.Resource
import app.stream.FilterStream
import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import com.elvalia.magiclib.magiclibdata.repository.MagicDataRepository

class MagicUseCase(private val magicDataRepository: MagicDataRepository) {

    fun execute(input: Unit): FilterStream<Resource<MagicResponse?>> {
        return magicDataRepository.getItems()
    }
}
