/*
 * The combined portrait list that PortraitCombineMapper builds for the loader.
 */
package com.elvalia.portraitlib.view.portrait.model

data class PortraitDataWrapper(val portraitDataModelList: List<PortraitDataModel>)
