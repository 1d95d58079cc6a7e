/*
 * Tracks crop dragging as not dragging, idle, or holding a corner or edge whose target can change
 * in place.
 */
package app.crop2

import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.Edge

sealed class DragState {
    object NotDragging : DragState()
    object Idle : DragState()
    data class DraggingCorner(var corner: Corner) : DragState()
    data class DraggingEdge(var edge: Edge) : DragState()
}
