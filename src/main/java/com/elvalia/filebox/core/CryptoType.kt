/*
 * Maps a type name to its enum constant ignoring case, and falls back to NONE when no constant's
 * typeName matches the given string.
 */
package com.elvalia.filebox.core

enum class CryptoType(val typeName: String) {

    CONCEAL("conceal"),
    NONE("");

    companion object CryptoTypeLookup {

        fun fromName(typeName: String): CryptoType {
            values().forEach {
                if (it.typeName.toLowerCase() == typeName.toLowerCase()) {
                    return it
                }
            }

            return NONE
        }
    }
}
