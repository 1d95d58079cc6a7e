/*
 * Converts between a filter's real value range, taken from its metadata, and a slider's progress
 * scale. valueToProgress gives the slider position that stands for the default value, and
 * progressToValue turns a position back into a real value, so feeding the first result into the
 * second returns the default. Unidirectional filters map the whole slider linearly onto min..max,
 * while bidirectional ones pin the default to the midpoint and scale each half separately.
 */
package app.filter.callback

import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.filterdatalib.zalvevex.model.FilterProgressDirection
import com.elvalia.imagefilterlib.ui.FilterValue

object FilterProgressMapper {

    fun valueToProgress(
        filterMetaData: FilterMetaDataModel,
        filterValue: FilterValue
    ): Float {
        if (filterValue is FilterValue.Progress) {
            return when (filterMetaData.direction) {
                FilterProgressDirection.UNIDIRECTIONAL -> {
                    val filterMetaDataRange =
                        filterMetaData.maxValue - filterMetaData.minValue
                    val defaultMinusMin =
                        filterMetaData.defaultValue - filterMetaData.minValue

                    // Example: min 0, max 200, default 50 and maxProgress 100 give 50 * 100 / 200
                    // = 25.
                    defaultMinusMin * filterValue.maxProgress() / filterMetaDataRange
                }
                FilterProgressDirection.BIDIRECTIONAL -> {
                    (filterValue.maxProgress() / 2)
                }
            }
        }
        // Reached only for non-Progress values, which have no scale to place the default on.
        return 0.0f
    }

    fun progressToValue(
        filterMetaData: FilterMetaDataModel,
        filterValue: FilterValue.Progress
    ): Float {
        // default - min
        val defaultMinusMin = filterMetaData.defaultValue - filterMetaData.minValue

        // max - default
        val maxMinusDefault = filterMetaData.maxValue - filterMetaData.defaultValue

        // max - min
        val maxMinusMin = filterMetaData.maxValue - filterMetaData.minValue

        return when (filterMetaData.direction) {
            FilterProgressDirection.UNIDIRECTIONAL -> {
                val progressHundredPercent = maxMinusMin * filterValue.currentProgress() / filterValue.maxProgress()
                progressHundredPercent + filterMetaData.minValue
            }
            else -> {
                // Below the midpoint maps onto min..default, the rest onto default..max. Example
                // with min -100, default 0, max 50 and maxProgress 100: progress 25 gives 100 * 25
                // / 50 - 100 = -50, progress 75 gives 50 * 25 / 50 + 0 = 25, and progress 50 gives
                // exactly the default.
                if (filterValue.currentProgress() < filterValue.maxProgress() / 2) {
                    val maxValueForMinDefault = filterValue.maxProgress() / 2
                    val defaultMinusMinPercent = defaultMinusMin * filterValue.currentProgress() / maxValueForMinDefault
                    defaultMinusMinPercent + filterMetaData.minValue
                } else {
                    val maxValueForDefaultMax = filterValue.maxProgress() / 2
                    val maxMinusDefaultPercent = maxMinusDefault * (filterValue.currentProgress() - (filterValue.maxProgress() / 2)) / maxValueForDefaultMax
                    maxMinusDefaultPercent + filterMetaData.defaultValue
                }
            }
        }
    }
}
