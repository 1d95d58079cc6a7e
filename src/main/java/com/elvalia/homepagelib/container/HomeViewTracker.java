package com.elvalia.homepagelib.container;

import net.elvalia.analyticslib.eventbox.Event;
import net.elvalia.analyticslib.eventbox.EventBox;

import base.PairFactory;

public final class HomeViewTracker {

    public static final HomeViewTracker INSTANCE = new HomeViewTracker();

    /**
     * Track home page view event.
     * */
    public final void trackHomeViewed(int type) {
        // The event is named "home_viewed" and carries a single "type" item set to the raw int
        // passed in.
        EventBox.INSTANCE.sendEvent(
                        new Event.EventBuilder("home_viewed", null, null, 6, null)
                                .addDataItem(PairFactory.pairOf("type", type))
                                .build());
    }
}
