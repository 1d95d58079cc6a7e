package com.elvalia.facearlib.snap;

/**
 * The face camera's snap helper: the GravitySnapHelper library's, with the listener told the
 * adapter position an item snapped at.
 */
public class GravitySnapHelper extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper {

    public interface SnapPositionListener extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper.SnapListener {
        void onSnapPosition(int position);

        /**
         * Forwards the library's onSnap, so an implementation only writes onSnapPosition.
         */
        @Override
        default void onSnap(int position) {
            onSnapPosition(position);
        }
    }

    /**
     * The listener is required here; it is passed on to the library's helper.
     */
    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, SnapPositionListener snapListener) {
        super(gravity, enableSnapLastItem, snapListener);
    }
}
