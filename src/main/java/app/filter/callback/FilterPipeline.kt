/*
 * Runs a fixed chain of filter steps against a selected filter item. The object builds its step
 * instances once, on first use, and keeps them for the life of the process. applyFilters walks the
 * chain in list order, asks each step whether it accepts the item, and passes the item, its value
 * and its metadata only to the steps that do. Several steps can accept the same item, and each of
 * them then runs; a step that declines gets no onFilterApplied call.
 */
package app.filter.callback

import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filtersteps.FilterStep01
import filtersteps.FilterStep02
import filtersteps.FilterStep03
import filtersteps.FilterStep04
import filtersteps.FilterStep05
import filtersteps.FilterStep06
import filtersteps.FilterStep07
import filtersteps.FilterStep08
import filtersteps.FilterStep09
import filtersteps.FilterStep10
import filtersteps.FilterStep11
import filtersteps.FilterStep12
import filtersteps.FilterStep13
import filtersteps.FilterStep14
import filtersteps.FilterStep15
import filtersteps.FilterStep16
import filtersteps.FilterStep17
import filtersteps.FilterStep18
import filtersteps.FilterStep19
import filtersteps.FilterStep20
import filtersteps.FilterStep21
import filtersteps.FilterStep22
import filtersteps.FilterStep23
import filtersteps.FilterStep24
import filtersteps.FilterStep25
import filtersteps.FilterStep26
import filtersteps.FilterStep27
import filtersteps.FilterStep28
import filtersteps.FilterStep29
import filtersteps.FilterStep30
import filtersteps.FilterStep31
import filtersteps.FilterStep32
import filtersteps.FilterStep33
import filtersteps.FilterStep34
import filtersteps.FilterStep35
import filtersteps.FilterStep36
import filtersteps.FilterStep37
import filtersteps.FilterStep38
import filtersteps.FilterStep39
import filtersteps.FilterStep40
import filtersteps.FilterStep41
import filtersteps.FilterStep42
import filtersteps.FilterStep43
import filtersteps.FilterStep44
import filtersteps.FilterStep45
import filtersteps.FilterStep46
import filtersteps.FilterStep47

object FilterPipeline {

    /**
     * The 47 step types share no declared element type here, so the list's element type is
     * inferred as their common supertype, which must declare canSelect and onFilterApplied for the
     * loop below to compile. List position is call order, so moving an entry changes which step
     * acts first on the same item.
     */
    private val filters = arrayListOf(
        FilterStep01(),
        FilterStep02(),
        FilterStep03(),
        FilterStep04(),
        FilterStep05(),
        FilterStep06(),
        FilterStep07(),
        FilterStep08(),
        FilterStep09(),
        FilterStep10(),
        FilterStep11(),
        FilterStep12(),
        FilterStep13(),
        FilterStep14(),
        FilterStep15(),
        FilterStep16(),
        FilterStep17(),
        FilterStep18(),
        FilterStep19(),
        FilterStep20(),
        FilterStep21(),
        FilterStep22(),
        FilterStep23(),
        FilterStep24(),
        FilterStep25(),
        FilterStep26(),
        FilterStep27(),
        FilterStep28(),
        FilterStep29(),
        FilterStep30(),
        FilterStep31(),
        FilterStep32(),
        FilterStep33(),
        FilterStep34(),
        FilterStep35(),
        FilterStep36(),
        FilterStep37(),
        FilterStep38(),
        FilterStep39(),
        FilterStep40(),
        FilterStep41(),
        FilterStep42(),
        FilterStep43(),
        FilterStep44(),
        FilterStep45(),
        FilterStep46(),
        FilterStep47()
    )

    fun applyFilters(
        filterItem: FilterItem?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // There is no early exit: the loop keeps going after a match, so every accepting step
        // runs.
        for (filter in filters) {
            // filterItem may be null; each step decides for itself whether to accept null, and the
            // same nullable item is passed on unchanged.
            if (filter.canSelect(filterItem)) {
                filter.onFilterApplied(filterItem, filterValue, filterMetaDataModel)
            }
        }
    }
}
