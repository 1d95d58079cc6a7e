/*
 * Shorthand checks on permission state; the combined check treats full and partial access alike,
 * and any other state counts as neither.
 */
package com.elvalia.gallerylib.ui

internal val GalleryPermissionState.isGranted: Boolean
    get() = this == GalleryPermissionState.GRANTED

internal val GalleryPermissionState.isGrantedOrPartial: Boolean
    get() = isGranted || isPartialGranted

internal val GalleryPermissionState.isPartialGranted: Boolean
    get() = this == GalleryPermissionState.PARTIAL_GRANTED
