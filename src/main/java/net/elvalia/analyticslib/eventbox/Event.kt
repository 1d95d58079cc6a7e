/*
 * Event holds a name plus data and payload maps and can only be made through EventBuilder, which
 * copies the given maps at init, merges added items into them, and hands its own maps to the
 * private constructor; toBuilder reopens an event so more items can be added.
 */
package net.elvalia.analyticslib.eventbox

/**
 * Contains data related with an analytics event
 */
class Event private constructor(
    val eventName: String,
    val eventData: Map<String, Any>,
    val payload: Map<String, Any>
) {

    fun toBuilder(): EventBuilder {
        return EventBuilder(
            eventName = eventName,
            eventData = eventData,
            payload = payload
        )
    }

    class EventBuilder(
        val eventName: String,
        val eventData: Map<String, Any> = mapOf(),
        val payload: Map<String, Any> = mapOf()
    ) {

        private val data: MutableMap<String, Any> = mutableMapOf()
        private val payloadData: MutableMap<String, Any> = mutableMapOf()

        init {
            // Copying means items added later never change the source event's maps.
            data.putAll(eventData)
            payloadData.putAll(payload)
        }

        fun addDataItems(dataItems: Map<String, Any>): EventBuilder {
            // Keys that are already present are overwritten by the incoming map.
            data.putAll(dataItems)
            return this
        }

        fun addDataItem(dataItem: Pair<String, Any?>): EventBuilder {
            // A repeated key overwrites the earlier value; the last write wins. A null value leaves
            // the item out.
            dataItem.second?.let { data[dataItem.first] = it }
            return this
        }

        fun addDataItems(vararg dataItems: Pair<String, Any>): EventBuilder {
            // Every pair is stored, and a repeated key keeps the last value, so ("a" to 1, "a" to
            // 2) gives a=2.
            dataItems.forEach { data[it.first] = it.second }
            return this
        }

        fun build(): Event {
            return Event(
                eventName = this.eventName,
                eventData = this.data,
                payload = this.payloadData
            )
        }
    }
}
