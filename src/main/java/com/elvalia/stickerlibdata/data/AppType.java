/*
 * Defines the two app types, VIDEO and PHOTO, each holding a type name equal to its constant's
 * name.
 */
package com.elvalia.stickerlibdata.data;

/**
 * Enum to declare app types
 *
 */

public enum AppType {
    VIDEO("VIDEO"),
    PHOTO("PHOTO");

    public final String typeName;

    AppType(String typeName) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return typeName;
    }
}
