package app.viewbinding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The binding of [layoutId], inflated on first use in the fragment and kept.
 */
fun <T : ViewDataBinding> Fragment.viewBinding(layoutId: Int): FragmentViewBindingProperty<Fragment, T> =
    FragmentViewBindingProperty(layoutId)
