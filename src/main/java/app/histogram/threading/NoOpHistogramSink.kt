/*
 * Implements HistogramSink with an empty duration callback, so each reported value is dropped
 * whatever its bounds, unit or bucket count.
 */
package app.histogram.threading

import java.util.concurrent.TimeUnit

/** Opt out from sending any data */
class NoOpHistogramSink : HistogramSink {

    override fun reportDuration(
        name: String,
        value: Long,
        minValue: Long,
        maxValue: Long,
        timeUnit: TimeUnit,
        bucketCount: Long
    ) {
    }
}
