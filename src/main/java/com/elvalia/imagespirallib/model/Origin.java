/*
 * Source tag for a shape; ShapeDataModel.empty uses NONE, and ASSET and REMOTE mark the other
 * cases.
 */
package com.elvalia.imagespirallib.model;

public enum Origin {
    NONE,
    ASSET,
    REMOTE
}
