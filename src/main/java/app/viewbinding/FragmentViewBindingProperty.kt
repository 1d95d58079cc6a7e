/*
 * Property delegate for a fragment that inflates a data binding layout on the first read and
 * returns the same cached binding after that.
 */
package app.viewbinding

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingProperty<R : Fragment, T : ViewDataBinding>(
    private val layoutId: Int
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val binding = binding
        if (binding != null) return binding

        // The fragment's current view, if there is one, serves as the parent only for layout
        // parameters, because attachToParent is false; the caller has to place the returned root
        // itself.
        val requiredBinding = DataBindingUtil.inflate<T>(
            thisRef.layoutInflater,
            layoutId,
            thisRef.view as ViewGroup?,
            false
        )
        this.binding = requiredBinding

        return requiredBinding
    }
}
