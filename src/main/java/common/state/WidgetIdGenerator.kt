package common.state

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out the ids of a page's widgets and widget items: each call gives the next number, from one
 * source for the whole page.
 */
class WidgetIdGenerator {
    private val lastId = AtomicInteger(0)

    fun generate(): Int = lastId.incrementAndGet()
}
