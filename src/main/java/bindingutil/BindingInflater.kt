package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a list row's binding for its parent, not attached (the RecyclerView attaches it).
 */
object BindingInflater {
    /**
     * The row is not attached here, because the RecyclerView adds it itself.
     */
    fun inflate(parent: ViewGroup, layoutId: Int): ViewDataBinding = inflate(parent, layoutId, false)

    /**
     * T is only inferred at the call site. A wrong T fails there with a ClassCastException.
     */
    fun <T : ViewDataBinding> inflate(parent: ViewGroup, layoutId: Int, attachToParent: Boolean): T =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, attachToParent)
}
