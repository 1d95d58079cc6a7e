/*
 * Sends one event named home_viewed through the shared EventBox, with the given int under the data
 * key "type". The singleton INSTANCE holds no state.
 */
package com.elvalia.homepagelib.container;

import net.elvalia.analyticslib.eventbox.Event;
import net.elvalia.analyticslib.eventbox.EventBox;

import kotlin.TuplesKt;

public final class HomeViewTracker {

    public static final HomeViewTracker INSTANCE = new HomeViewTracker();

    /**
     * Track home page view event.
     * */
    public final void trackHomeViewed(int type) {
        // Each call builds a new Event that starts from two empty maps, then adds the type item
        // and sends it immediately.
        EventBox.INSTANCE.sendEventRequest(
                        new Event.EventBuilder("home_viewed", java.util.Collections.emptyMap(), java.util.Collections.emptyMap())
                                .addDataItem(TuplesKt.to("type", type))
                                .build());
    }
}
