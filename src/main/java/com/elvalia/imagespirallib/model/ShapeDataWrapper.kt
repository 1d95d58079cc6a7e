/*
 * Bundles shapes, categories and an index list that the selection view hands to TabScrollAttacher.
 */
package com.elvalia.imagespirallib.model

data class ShapeDataWrapper(
  val shapeDataModelList: List<ShapeDataModel>,
  val categoryItemList: List<CategoryDataInfo>,
  val categoryShapeIndexMap: List<Int>
) {

  companion object {

    /**
     * Gives three new empty lists, so no two calls share one.
     */
    fun empty(): ShapeDataWrapper {
      return ShapeDataWrapper(
          shapeDataModelList = arrayListOf(),
          categoryItemList = arrayListOf(),
          categoryShapeIndexMap = arrayListOf()
      )
    }
  }
}
