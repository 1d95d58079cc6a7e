/*
 * Three plain constants, UPDATE, SELECT and DELETE, with no fields or methods.
 */
package com.elvalia.segmentationuilib.views.outline.data;

public enum OutlineDataChangeType {
    UPDATE,
    SELECT,
    DELETE
}
