/*
 * Moves a ViewPager one page forward or back with smooth scrolling, and calls onEnd instead when
 * it is already on the last or first page.
 */
package app.image2

import androidx.viewpager.widget.ViewPager

fun ViewPager.goToNextPage(onEnd: () -> Unit) {
    if (currentItem == (adapter?.count ?: 0) - 1) {
        onEnd()
    } else {
        setCurrentItem(currentItem + 1, true)
    }
}

fun ViewPager.goToPreviousPage(onEnd: () -> Unit) {
    if (currentItem == 0) {
        onEnd()
    } else {
        setCurrentItem(currentItem - 1, true)
    }
}
