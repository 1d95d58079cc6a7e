/*
 * Schedules the trial reminder through FreeTrialAlarmManager, then checks the alarm's time and
 * target receiver on the shadow alarm manager. Next it calls the receiver directly twice, first as
 * a free user and then with the pro status set, counting posted notifications after each call.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmManager;
import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmReceiver;

import config.AppVersionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The free-trial reminder: a 3-day trial schedules the reminder two days ahead; when it fires, a notification is
 * posted only while the user still holds the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialReminderTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void remindsTheDayBeforeTheTrialEndsWhileStillSubscribed() {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        new FreeTrialAlarmManager(app).setAppBecomePro(3);
        Wait.until(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Rounding to whole days absorbs the time spent before this line. For example, a trigger
        // 47.99 hours ahead gives 1.9996, which rounds to 2.
        assertEquals(2, Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / (double) DAY));
        assertEquals(FreeTrialAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        new FreeTrialAlarmReceiver().onReceive(app, new Intent());
        // Without the pro status, the receiver posts nothing.
        assertEquals(0, shadowOf(notifications).size());

        AppVersionProvider.proStatus(app).setPro(true);
        new FreeTrialAlarmReceiver().onReceive(app, new Intent());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Your free trial ends soon",
                shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle().toString());
        // Clears the pro status so later tests in the same process start as a free user.
        AppVersionProvider.proStatus(app).setPro(false);
    }
}
