package com.elvalia.japperlib.core

import mapper.CombineMapper

/**
 * A catalogue to load: the bundled asset, the remote JSON of the same form, the class both are
 * read into and the mapper that combines them.
 */
class ZalvevexRequest<JsonModel, DataModel> private constructor(
    val jsonClass: Class<JsonModel>,
    val assetJsonPath: String,
    val remoteJsonPath: String,
    val combineMapper: CombineMapper<JsonModel, DataModel>
) {

    class Builder<JsonModel, DataModel>(private val jsonClass: Class<JsonModel>) {
        /**
         * Both paths stay empty strings when not set; only combineMapper is required.
         */
        private var assetJsonPath = ""
        private var remoteJsonPath = ""
        private var combineMapper: CombineMapper<JsonModel, DataModel>? = null

        fun assetJsonPath(assetJsonPath: String) = apply { this.assetJsonPath = assetJsonPath }

        fun remoteJsonPath(remoteJsonPath: String) = apply { this.remoteJsonPath = remoteJsonPath }

        fun combineMapper(combineMapper: CombineMapper<JsonModel, DataModel>) =
            apply { this.combineMapper = combineMapper }

        /**
         * Throws IllegalArgumentException when combineMapper was never set.
         */
        fun build() = ZalvevexRequest(
            jsonClass,
            assetJsonPath,
            remoteJsonPath,
            requireNotNull(combineMapper) { "combineMapper is not set" }
        )
    }
}
