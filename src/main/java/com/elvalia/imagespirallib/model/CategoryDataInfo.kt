/*
 * Immutable category record with an optional promoted flag and optional translations.
 */
package com.elvalia.imagespirallib.model

import lib.image.spiral.translation.TranslationItem

data class CategoryDataInfo(
  val translate: List<TranslationItem>?,
  val categoryName: String?,
  val categoryId: Int,
  val isPromoted: Boolean?
)
