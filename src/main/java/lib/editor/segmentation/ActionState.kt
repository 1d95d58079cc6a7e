package lib.editor.segmentation

import android.content.Context
import android.widget.Toast
import com.elvalia.segmentationuilib.R

/**
 * What the save and share buttons do: a selected PRO item of a user without PRO keeps the save
 * back (the save click is handled here, with a message); path is the picture the share hands on.
 */
data class ActionState(val isPremiumLocked: Boolean, val path: String?) {

    /**
     * True when the click is handled here and no save may start.
     */
    fun handleSaveClick(context: Context): Boolean {
        // Not locked returns false, so the caller starts the save itself.
        if (!isPremiumLocked) return false
        // A short toast tells the user why the save did not start.
        Toast.makeText(context, R.string.segmentation_pro_locked, Toast.LENGTH_SHORT).show()
        return true
    }
}
