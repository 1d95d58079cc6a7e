/*
 * Small View, Context and data binding helpers: visibility toggles, an activity lookup through
 * context wrappers, display pixel sizes and typed binding inflation.
 */
package app.image2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Unwraps ContextWrapper layers until an AppCompatActivity is found. An application context or a
 * plain Activity ends in null.
 */
tailrec fun Context.findActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }
}

/**
 * Values come from system resources, so they give the display size and not the app window size.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * The inflated view is not attached to this parent. The cast assumes the layout's binding type
 * matches T.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutRes: Int): T = DataBindingUtil.inflate<T>(
    LayoutInflater.from(context), layoutRes, this, false
) as T

fun <T : ViewDataBinding> ViewGroup.inflateBindingAttached(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean
): T = DataBindingUtil.inflate<T>(
    LayoutInflater.from(context), layoutRes, this, attachToRoot
) as T
