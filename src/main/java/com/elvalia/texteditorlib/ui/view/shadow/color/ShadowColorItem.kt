package com.elvalia.texteditorlib.ui.view.shadow.color

import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData

/**
 * One shadow colour of the list and whether it is the chosen one.
 */
class ShadowColorItem(val data: TextStyleShadowColorData, var isSelected: Boolean)
