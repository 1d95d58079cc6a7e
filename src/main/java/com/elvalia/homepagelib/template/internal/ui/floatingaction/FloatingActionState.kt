/*
 * Holds one floating action's deeplink and text, plus the resource ids its view draws.
 */
package com.elvalia.homepagelib.template.internal.ui.floatingaction

import common.state.TextSource

data class FloatingActionState(
    val deeplink: String,
    val textState: TextSource,
    val textColor: Int,
    val icon: Int,
    val backgroundRes: Int
)
