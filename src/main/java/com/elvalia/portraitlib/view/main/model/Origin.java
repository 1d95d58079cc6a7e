/*
 * Enumerates three fixed values, NONE, ASSET and REMOTE, in that ordinal order.
 */
package com.elvalia.portraitlib.view.main.model;

public enum Origin {
    NONE,
    ASSET,
    REMOTE
}
