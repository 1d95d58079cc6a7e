/*
 * Dialog asking the user to allow notifications: once its view exists it logs a view event, loads
 * an icon and wires two buttons, each logging the choice and dismissing the dialog. Only the allow
 * button also requests the POST_NOTIFICATIONS permission from the hosting activity.
 */
package app.notifications.analytics

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding2.NotificationBinding
import app.ui2.DialogsLayoutIds
import app.ui2.DrawableIds
import app.ui2.StyleIds
import app.viewbinding.viewBinding
import com.squareup.picasso.Picasso

class NotificationPermissionDialog : DialogFragment() {
    private val binding: NotificationBinding by viewBinding(DialogsLayoutIds.dialogslib_notification_permission)

    private fun onAllowClicked(view: View) {
        activity?.let {
            // The result goes to the activity under this request code; with no attached activity
            // nothing is requested, yet the choice is still logged.
            ActivityCompat.requestPermissions(it, arrayOf(POST_NOTIFICATIONS), 998877)
        }
        NotificationPermissionTracker.INSTANCE.logPermissionAction(true)
        // Allows state loss so a click arriving after state is saved does not throw.
        dismissAllowingStateLoss()
    }

    private fun onLaterClicked(view: View) {
        NotificationPermissionTracker.INSTANCE.logPermissionAction(false)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isCancelable = true
        // Set before super.onCreate so they apply when the dialog is built.
        setStyle(STYLE_NORMAL, StyleIds.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NotificationPermissionTracker.INSTANCE.logPermissionViewed()
        Picasso.get()
            .load(DrawableIds.dialogslib_notification_permission_icon)
            .into(binding.imgNotification)
        binding.btnPrimary.setOnClickListener(::onAllowClicked)
        binding.btnSecondary.setOnClickListener(::onLaterClicked)
    }

    /**
     * Shows the dialog, ignoring an IllegalStateException from the fragment manager.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // If the exception is swallowed, no dialog appears and onViewCreated never logs a view.
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            // ignore
        }
    }
}
