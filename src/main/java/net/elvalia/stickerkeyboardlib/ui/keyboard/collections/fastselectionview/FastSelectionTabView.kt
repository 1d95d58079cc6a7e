package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The strip of a keyboard page's collection tabs (fragment_sticker_collection's viewFastTabSelection).
 */
class FastSelectionTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
