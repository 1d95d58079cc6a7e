/*
 * Empty interface with no methods; it carries no behaviour or state.
 */
package net.elvalia.analyticslib.eventbox;

public interface EventBoxMarker {
}
