/*
 * Holds one BackgroundItem2 view state in a single read-only property.
 */
package background

import backgrounditem.BackgroundItem2

class BackgroundItemViewStateWrapper(
    val backgroundItemViewState: BackgroundItem2
)
