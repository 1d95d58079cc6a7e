/*
 * Groups a translated category name and id with the spiral items listed under it.
 */
package spiral

data class SpiralCategoryItemViewState(
    val translatedCategoryName: String,
    val categoryId: Int,
    val spiralItemViewStateList: List<SpiralItemViewState>
)
