/*
 * Groups filter models into four lists beside a URL prefix; every field defaults empty.
 */
package com.elvalia.filterdatalib.zalvevex.model

data class FilterResponse(
    val urlPrefix: String = "",
    val filterList: ArrayList<BaseFilterModel> = arrayListOf(),
    val glitchList: ArrayList<BaseFilterModel> = arrayListOf(),
    val overlayList: ArrayList<BaseFilterModel> = arrayListOf(),
    val adjustList: ArrayList<BaseFilterModel> = arrayListOf()
) {
    companion object {
        /**
         * Equivalent to calling the no-argument constructor.
         */
        fun empty() = FilterResponse()
    }
}
