package net.elvalia.analyticslib.eventbox

/**
 * An event sent through EventBox.sendProEvent.
 */
class ProEventRequest(val event: Event)
