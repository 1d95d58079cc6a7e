/*
 * Implements the parsing histogram reporter, holding factory functions that supply the reporter
 * and the executor used for size calculation.
 */
package app.histogram.threading

import com.yandex.div.histogram.DivParsingHistogramReporter
import com.yandex.div.histogram.reporter.a_2
import java.util.concurrent.Executor

class HistogramReporterHolder(
    private val histogramReporter: () -> a_2,
    private val calculateSizeExecutor: () -> Executor
) : DivParsingHistogramReporter
