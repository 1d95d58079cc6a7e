/*
 * Logs two analytics events through the EventBox singleton: a bare viewed event, and an action
 * event that carries the boolean is_allowed parameter.
 */
package app.notifications.analytics;

import net.elvalia.analyticslib.eventbox.EventBox;

import kotlin.TuplesKt;

public final class NotificationPermissionTracker {
   public static final NotificationPermissionTracker INSTANCE = new NotificationPermissionTracker();

   public final void logPermissionAction(boolean isAllowed) {
      EventBox.INSTANCE.logEvent("notif_perm_action", TuplesKt.to("is_allowed", isAllowed));
   }

   public final void logPermissionViewed() {
      EventBox.INSTANCE.logEvent("notif_perm_viewed");
   }
}
