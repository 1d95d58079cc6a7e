/*
 * Bundles a texture view state with two plain integers, a position and a count.
 */
package app.texture.state

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureViewState

class TextureCategoriesViewModel(
    val viewState: TextureViewState,
    val position: Int,
    val count: Int
)
