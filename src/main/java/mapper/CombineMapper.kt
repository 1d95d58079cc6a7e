package mapper

import com.elvalia.japperlib.data.Status

/**
 * Makes one data model from the asset and the remote JSON models; either may be null while it is
 * loading or after it failed.
 */
interface CombineMapper<JsonModel, DataModel> {
    /**
     * Both models can be null at once, and a data model must still be returned.
     */
    fun combine(param1: JsonModel?, param2: JsonModel?, status: Status): DataModel
}
