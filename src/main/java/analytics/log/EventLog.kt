/*
 * Collects event and message pairs into one comma-separated string, which takeSummary hands out
 * once and then resets.
 */
package analytics.log

open class EventLog {

    private val builder = StringBuilder()

    fun appendEvent(event: String, message: String) {
        // The separator goes only between entries, so the first event after a reset has no leading
        // comma.
        if (builder.isNotEmpty()) {
            builder.append(", ")
        }
        builder.append("$event ($message)")
    }

    /**
     * Gives null rather than an empty string when nothing was appended; two events give "a (x), b
     * (y)".
     */
    fun takeSummary(): String? {
        return if (builder.isNotEmpty()) {
            builder.toString().also {
                builder.clear()
            }
        } else {
            null
        }
    }
}
