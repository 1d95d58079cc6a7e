package com.elvalia.gallerylib.ui.common.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a Snackbar with an action button.
 * The action callback runs only when [context] is not null.
 *
 * @param context Context checked before running the action callback
 * @param rootView The root view where Snackbar will be shown
 * @param messageResId String resource ID for the message
 * @param actionResId String resource ID for the action button text
 * @param onActionClicked Callback invoked when action button is clicked
 */
@Suppress("LongParameterList")
fun showSnackbarWithAction(
    context: Context?,
    rootView: View,
    @StringRes messageResId: Int,
    @StringRes actionResId: Int,
    onActionClicked: () -> Unit,
) {
    // The message shows for the long duration, and the action is wired before showing.
    Snackbar.make(rootView, messageResId, Snackbar.LENGTH_LONG)
        .setAction(actionResId) {
            // The context is checked at click time, so a null context makes the action a no-op
            // while the Snackbar still shows.
            if (context != null) {
                onActionClicked()
            }
        }
        .also { it.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.maxLines = 5 }
        .show()
}

/**
 * Shows a toast message using the provided context.
 *
 * @param context Context used to show the toast; nothing is shown when it is null
 * @param messageResId String resource ID to be displayed in the toast
 */
fun showToast(
    context: Context?,
    @StringRes messageResId: Int,
) {
    // With a null context the call does nothing and raises no error.
    context?.let {
        Toast.makeText(it, messageResId, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Shows a toast message with a custom string using this context.
 * Nothing is shown when the context is null.
 *
 * @param message Message to display in the toast
 * @param duration Toast duration (default is [Toast.LENGTH_SHORT])
 */
fun Context?.showToastMessage(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
) {
    // Callable on a nullable receiver, so callers need no null check of their own.
    this?.let {
        Toast.makeText(it, message, duration).show()
    }
}
