package app.gallery3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Applies spacing (in pixels) between grid cells; includeEdge also pads the outer edges, and
 * headerCount is a number of full rows of spanCount views that get no spacing.
 */
class GridSpacingItemDecoration(val spacing: Int, val includeEdge: Boolean, val headerCount: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var spanCount: Int = getSpanCount(parent)
        // Row count excluding header rows; null when there is no adapter, which changes what the
        // helpers return.
        val childCount = getRowCount(parent, spanCount)
        // headerCount counts rows, so it is multiplied by spanCount. With 1 header row and 3
        // spans, views 0 to 2 become negative, and so does RecyclerView.NO_POSITION (-1).
        val adapterPosition: Int = parent.getChildAdapterPosition(view) - headerCount * spanCount
        val orientation: Int = getOrientation(parent)

        // Views inside the header rows are not decorated.
        if (adapterPosition < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        } else {
            // calculate column index & row index
            val childColumnIndex = adapterPosition % spanCount
            val childRowIndex = adapterPosition / spanCount
            // With edges, each item's left+right equals spacing plus a share of the outer edges.
            // Spacing 12, 3 spans: column 0 gets 12/4, column 1 8/8, column 2 4/12, so each gap is
            // 4+8=12 and both outer edges are 12.
            if (includeEdge) {
                when (orientation) {
                    // Vertical orientation spacing.
                    OrientationHelper.VERTICAL -> {
                        outRect.left = calculateStartOffset(spacing, childColumnIndex, spanCount)
                        outRect.right = calculateEndSpacing(spacing, childColumnIndex, spanCount)
                        outRect.top = calculateStartOffset(spacing, childRowIndex, childCount)
                        outRect.bottom = calculateEndSpacing(spacing, childRowIndex, childCount)
                    }

                    // Horizontal orientation spacing.
                    OrientationHelper.HORIZONTAL -> {
                        outRect.top = calculateStartOffset(spacing, childColumnIndex, spanCount)
                        outRect.bottom = calculateEndSpacing(spacing, childColumnIndex, spanCount)
                        outRect.left = calculateStartOffset(spacing, childRowIndex, childCount)
                        outRect.right = calculateEndSpacing(spacing, childRowIndex, childCount)
                    }
                }
            } else {
                // Without edges, outer edges get 0. Spacing 12, 3 spans: column 0 gets 0/8, column
                // 1 4/4, column 2 8/0, so each gap is still 12.
                when (orientation) {
                    OrientationHelper.VERTICAL -> {
                        outRect.left = calculateStartSpacing(spacing, childColumnIndex, spanCount)
                        outRect.right = calculateEndOffset(spacing, childColumnIndex, spanCount)
                        outRect.top = calculateStartSpacing(spacing, childRowIndex, childCount)
                        outRect.bottom = calculateEndOffset(spacing, childRowIndex, childCount)
                    }

                    OrientationHelper.HORIZONTAL -> {
                        outRect.top = calculateStartSpacing(spacing, childColumnIndex, spanCount)
                        outRect.bottom = calculateEndOffset(spacing, childColumnIndex, spanCount)
                        outRect.left = calculateStartSpacing(spacing, childRowIndex, childCount)
                        outRect.right = calculateEndOffset(spacing, childRowIndex, childCount)
                    }
                }
            }
        }
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        // Identify span count.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                return layoutManager.spanCount
            }

            is StaggeredGridLayoutManager -> {
                return layoutManager.spanCount
            }

            else -> {
                // Any other layout manager is treated as a single span.
                return 1
            }
        }
    }

    /**
     * @param parent View for which to calculate orientation.
     * @return Find current orientation from its LayoutManager.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        // Vertical as a default.
        val orientation = OrientationHelper.VERTICAL

        // Identify current orientation and return it.
        when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> {
                return layoutManager.orientation
            }

            is GridLayoutManager -> {
                return layoutManager.orientation
            }

            is StaggeredGridLayoutManager -> {
                return layoutManager.orientation
            }
        }

        // Vertical is assumed when the layout manager is not a linear, grid or staggered one.
        return orientation
    }

    /**
     * Used when edges are included to calculate end spacing i.e (spacing * (index + 1)) / totalCount.
     * @param itemOrdinal index position of the View in its parent.
     * @param padding spacing to apply between views.
     * @param totalItemCount Span count or row count.
     * @return End spacing for the View.
     */
    private fun calculateEndSpacing(
            padding: Int,
            itemOrdinal: Int,
            totalItemCount: Int?
    ): Int {
        // If items count not available apply no spacing.
        if (totalItemCount == null) return 0
        // A zero count gives no spacing instead of dividing by zero.
        if (totalItemCount == 0) return 0
        // Padding 12, index 0 of 3: 12*1/3 = 4.
        return (padding * (itemOrdinal + 1)) / totalItemCount
    }

    /**
     * Used when edges are not included to calculate end offset i.e spacing - (index + 1) * spacing / totalCount.
     * @param itemOrdinal index position of the View in its parent.
     * @param padding spacing to apply between views.
     * @param totalItemCount Span count or row count.
     * @return End offset for the View.
     */
    private fun calculateEndOffset(
            padding: Int,
            itemOrdinal: Int,
            totalItemCount: Int?
    ): Int {
        // If total item count null return default padding to apply.
        if (totalItemCount == null) return padding
        // A zero count gives no offset instead of dividing by zero.
        if (totalItemCount == 0) return 0
        // Padding 12, index 0 of 3: 12 - 12/3 = 8.
        return padding - ((itemOrdinal + 1) * padding / totalItemCount)
    }

    /**
     * Used when edges are included to calculate start offset i.e spacing - index * spacing / totalCount.
     * @param itemOrdinal index position of the View in its parent.
     * @param padding spacing to apply between views.
     * @param totalItemCount Span count or row count.
     * @return Start offset for the View.
     */
    private fun calculateStartOffset(
            padding: Int,
            itemOrdinal: Int,
            totalItemCount: Int?
    ): Int {
        // If total item count null return default padding to apply.
        if (totalItemCount == null) return padding
        // A zero count gives no offset instead of dividing by zero.
        if (totalItemCount == 0) return 0
        // Padding 12, index 1 of 3: 12 - 12/3 = 8.
        return padding - (itemOrdinal * padding / totalItemCount)
    }

    /**
     * Used when edges are not included to calculate start spacing i.e spacing * index / totalCount.
     * @param itemOrdinal index position of the View in its parent.
     * @param padding spacing to apply between views.
     * @param totalItemCount Span count or row count.
     * @return Start spacing for the View.
     */
    private fun calculateStartSpacing(
            padding: Int,
            itemOrdinal: Int,
            totalItemCount: Int?
    ): Int {
        // If total item count not available apply no spacing.
        if (totalItemCount == null) return 0
        // A zero count gives no spacing instead of dividing by zero.
        if (totalItemCount == 0) return 0
        // Padding 12, index 2 of 3: 24/3 = 8.
        return (padding * (itemOrdinal)) / totalItemCount
    }

    /**
     *
     * @param parent View for which row count should be calculated.
     * @return Row count without the header rows, or null when there is no adapter.
     */
    private fun getRowCount(parent: RecyclerView, spanCount: Int): Int? {
        // A partial last row counts as a row: 10 items in 3 spans give 4 rows. With 3 items
        // in 3 spans and 1 header row, the result below is 0.
        val totalItemCount: Int? = parent.adapter?.itemCount?.let { (it + spanCount - 1) / spanCount }
        return totalItemCount?.minus(headerCount)
    }

}
