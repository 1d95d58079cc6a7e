/*
 * Receives the alarm broadcast from FreeTrialAlarmManager and does nothing unless
 * ReminderCondition is met. When it is met, it sends a "reminder_notification" analytics event and
 * then posts a low-priority notification that closes when tapped. On API 26 and above, the channel
 * is created right before posting, because the notification is not shown there without a channel.
 * Creating a channel again with the same ID does not add a second channel.
 */
package com.elvalia.billinguilib.utils.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.elvalia.billinguilib.R
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox
import reminder.ReminderCondition

class FreeTrialAlarmReceiver : BroadcastReceiver() {

    private fun showNotification(context: Context) {
        val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)

        // With no NotificationManager, the method returns and nothing is shown.
        notificationManager ?: return

        // This channel ID must match the channel created below.
        val builder = NotificationCompat.Builder(context, FREE_TRIAL_CHANNEL_ID)
            .setSmallIcon(R.drawable.billinguilib_ic_local_notification)
            .setContentTitle(context.resources.getString(R.string.billinguilib_local_notification_title))
            .setContentText(context.resources.getString(R.string.billinguilib_local_notification_body))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(PendingIntent.getActivity(context,0,Intent(),PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                FREE_TRIAL_CHANNEL_ID,
                FREE_TRIAL_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(
                channel
            )
        }

        // The fixed ID makes a new reminder replace one that is still shown, so reminders do not
        // stack.
        notificationManager.notify(FREE_TRIAL_NOTIFICATION_ID, builder.build())
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips both the event and the notification.
        context ?: return

        // The condition is checked with the application context.
        if (!ReminderCondition.isMet(context.applicationContext)) {
            return
        }

        // The event is sent before the notification is built, so it is recorded even when no
        // notification can be posted.
        EventBox.sendEventRequest(Event.EventBuilder("reminder_notification").build())
        showNotification(context)
    }

    companion object {
        private const val FREE_TRIAL_CHANNEL_ID = "free_trial_channel"
        /**
         * This is the channel name that users see in the system settings.
         */
        private const val FREE_TRIAL_CHANNEL_NAME = "reminder_paywall"
        private const val FREE_TRIAL_NOTIFICATION_ID = 99871
    }
}
