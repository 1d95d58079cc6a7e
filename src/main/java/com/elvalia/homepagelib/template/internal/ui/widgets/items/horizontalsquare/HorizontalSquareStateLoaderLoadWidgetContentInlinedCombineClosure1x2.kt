/*
 * Supplies, for an array of item flows, a new array of nulls with one slot per flow, sized to hold
 * one item from each.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import kotlinx.coroutines.flow.Flow

class HorizontalSquareStateLoaderLoadWidgetContentInlinedCombineClosure1x2(private val flowArray : Array<Flow<HorizontalSquareItem>>) : () -> Array<HorizontalSquareItem?> {
  override operator fun invoke() : Array<HorizontalSquareItem?> = kotlin.arrayOfNulls<HorizontalSquareItem?>(flowArray.size)
}
