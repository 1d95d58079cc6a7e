/*
 * Converts between the filter screen's tabs and presets and the deep-link library's models, so a
 * deep link can open a given tab with chosen presets.
 */
package filter.util

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.imagefilterlib.FilterTab
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.PresetFilterConfig

internal fun FilterTab.toDeepLinkFilterType(): DeepLinkFilterType {
    // The when has no else branch, so a new constant in either enum fails to compile until it is
    // mapped here.
    return when (this) {
        FilterTab.FILTER -> DeepLinkFilterType.FILTER
        FilterTab.GLITCH -> DeepLinkFilterType.GLITCH
        FilterTab.OVERLAY -> DeepLinkFilterType.OVERLAY
        FilterTab.ADJUST -> DeepLinkFilterType.ADJUST
    }
}

internal fun DeepLinkResult.FilterDeepLinkData.toPresetFilterConfig(): PresetFilterConfig {
    // The arguments are positional, in the order filter, glitch, overlay; a missing id stays null
    // instead of becoming a preset.
    return PresetFilterConfig(
        this.filterId?.let { PresetFilter(it) },
        this.glitchId?.let { PresetFilter(it) },
        this.overlayId?.let { PresetFilter(it) }
    )
}

internal fun DeepLinkFilterType.toFilterTab(): FilterTab {
    // This is the exact inverse of toDeepLinkFilterType, so a round trip returns the same tab.
    return when (this) {
        DeepLinkFilterType.FILTER -> FilterTab.FILTER
        DeepLinkFilterType.GLITCH -> FilterTab.GLITCH
        DeepLinkFilterType.OVERLAY -> FilterTab.OVERLAY
        DeepLinkFilterType.ADJUST -> FilterTab.ADJUST
    }
}
