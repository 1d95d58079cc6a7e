/*
 * Holds an Android Context in a dedicated wrapper type, exposed as appContext.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import android.content.Context

internal class AppContextHolder(val appContext: Context)
