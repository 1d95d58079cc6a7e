/*
 * Maps the editor's three alignment values onto Layout.Alignment.
 */
package tm

import android.text.Layout
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentType

/**
 * The text's alignment as a StaticLayout alignment.
 */
object TextAlignmentMapper {

    fun toLayoutAlignment(alignmentType: AlignmentType): Layout.Alignment = when (alignmentType) {
        AlignmentType.LEFT -> Layout.Alignment.ALIGN_NORMAL
        AlignmentType.CENTER -> Layout.Alignment.ALIGN_CENTER
        // NORMAL and OPPOSITE follow text direction, so right-to-left text puts LEFT on the right
        // side.
        AlignmentType.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
    }
}
