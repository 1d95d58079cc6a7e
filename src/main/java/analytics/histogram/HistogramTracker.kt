/*
 * Wraps a HistogramReporter built from the given delegate and keeps a concurrent set of string
 * keys for subclasses to use.
 */
package analytics.histogram

import com.yandex.div.histogram.reporter.HistogramReporter
import com.yandex.div.histogram.reporter.HistogramReporterDelegate
import java.util.concurrent.CopyOnWriteArraySet

open class HistogramTracker(
    histogramReporterDelegate: HistogramReporterDelegate,
    histogramLog: HistogramLog,
    ) {
    private val histogramReporter = HistogramReporter(histogramReporterDelegate)
    /**
     * Readers can iterate without locking while other threads add keys, and adding a key that is
     * already present leaves the set unchanged.
     */
    private val seenKeys = CopyOnWriteArraySet<String>()

}
