/*
 * Inflates a data-binding layout using this ViewGroup for layout params but does not attach it, so
 * the caller decides when the view is added.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

inline fun <reified T : ViewDataBinding> ViewGroup.inflateBinding(id: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), id, this@inflateBinding, false)
