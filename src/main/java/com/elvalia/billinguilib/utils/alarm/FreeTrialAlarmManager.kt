/*
 * Schedules a one-shot wakeup alarm that later broadcasts to FreeTrialAlarmReceiver.
 * setAppBecomePro runs scheduleAlarm on an IO coroutine after cancelling any job this instance
 * already started. scheduleAlarm turns the day count into an offset through TrialDays.
 */
package com.elvalia.billinguilib.utils.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import trial.TrialDays

class FreeTrialAlarmManager(val appContext: Context) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var job: Job? = null

    private fun scheduleAlarm(offset: Int) {
        val alarmManager =
            (appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager) ?: return

        val intent = Intent(appContext, FreeTrialAlarmReceiver::class.java)

        // Request code 0 and the same intent give an equal PendingIntent on every call, so each
        // new alarm replaces the earlier one.
        val pendingIntent =
            PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val deliverIn = Calendar.getInstance().apply {
            // The offset is added in days to the current local time.
            add(Calendar.DAY_OF_YEAR, TrialDays.alarmDayOffset(offset))
        }

        alarmManager.set(AlarmManager.RTC_WAKEUP, deliverIn.timeInMillis, pendingIntent)
    }

    fun setAppBecomePro(freeTrialDayCount:Int?) {
        // A null count returns at once and leaves any running job untouched.
        if (freeTrialDayCount == null) {
            return
        }
        job?.cancel()
        job = scope.launch {
            scheduleAlarm(freeTrialDayCount)
            job?.cancel()
        }
    }
}
