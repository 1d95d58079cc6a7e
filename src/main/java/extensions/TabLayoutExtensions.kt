package extensions

import com.google.android.material.tabs.TabLayout

/**
 * Lays the tabs out anew: the old tabs are removed, then the block adds the new ones.
 */
fun TabLayout.setupLayout(block: TabLayout.() -> Unit) {
    removeAllTabs()
    block()
}
