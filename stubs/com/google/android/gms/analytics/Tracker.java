// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4, not served by Maven Central): a tracker
// of one tracking id; sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
