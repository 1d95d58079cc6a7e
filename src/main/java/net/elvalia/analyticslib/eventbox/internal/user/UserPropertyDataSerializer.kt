/*
 * Converts user property data to and from JSON with Gson, writing null fields explicitly.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal object UserPropertyDataSerializer {

    fun serialize(userPropertyData: UserPropertyData): String {
        // serializeNulls makes a null map appear as "properties": null in the JSON.
        return com.google.gson.GsonBuilder().serializeNulls().create().toJson(userPropertyData)
    }

    fun deserialize(userPropertyDataRaw: String?): UserPropertyData {
        return when (userPropertyDataRaw) {
            // A null or empty string yields data with a null map, without parsing.
            null, "" -> UserPropertyData(
                properties = null
            )
            else -> {
                com.google.gson.GsonBuilder().serializeNulls().create().fromJson(userPropertyDataRaw, UserPropertyData::class.java)
            }
        }
    }
}
