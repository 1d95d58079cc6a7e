/*
 * Property delegate for an activity that sets the activity's content from a data binding layout on
 * the first read and caches that binding for later reads.
 */
package app.viewbinding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<R : Activity, DB : ViewDataBinding>(
    private val layoutId: Int
) : ReadOnlyProperty<R, DB> {

    private var binding: DB? = null

    override fun getValue(thisRef: R, property: KProperty<*>): DB {
        val binding = binding
        if (binding != null) return binding

        // Only the first read inflates the layout and makes it the activity's content; later reads
        // return the cached binding and leave the view alone.
        val requiredBinding = DataBindingUtil.setContentView<DB>(thisRef, layoutId)
        this.binding = requiredBinding

        return requiredBinding
    }
}
