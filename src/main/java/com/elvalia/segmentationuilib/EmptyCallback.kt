/*
 * A single shared ActionHandler listener whose onAction does nothing.
 */
package com.elvalia.segmentationuilib

import app.core.action.ActionHandler

internal object EmptyCallback : ActionHandler.Listener {
    override fun onAction() {}
}
