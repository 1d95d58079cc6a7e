/*
 * Chooses how tool tiles are sized: fixed-width grid columns, or a list.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

sealed class ToolsAdapterMode {
    class Grid(val columnCount : Int, val padding: Int) : ToolsAdapterMode()
    class ListMode : ToolsAdapterMode()
}
