/*
 * A no-argument callback that passes the fragment's context, read at call time, to
 * AppSettingsIntent.openAppSettings.
 */
package com.elvalia.gallerylib.ui

import intent.AppSettingsIntent

class GalleryFragmentLaunchGalleryClosure1x1(
  private val fragment: GalleryFragment
) : () -> Unit {
  override fun invoke() {
    AppSettingsIntent.openAppSettings(fragment.context)
  }
}
