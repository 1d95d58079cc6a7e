/*
 * Binds one gallery item into an inflated item layout and forwards taps on the row to an optional
 * listener. The click handler is set once in init, and bind records the current item, so a reused
 * holder reports whatever it now shows. A NativeGalleryItem shows the action icon and its
 * placeholder drawable. A MediaItem hides that icon and loads its uri.
 */
package app.gallery3

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homepage.binding.GalleryItemBinding
import app.image.size.dp
import app.image2.hide
import coil.load
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState.GalleryItem
import app.image2.show

class GalleryViewHolder(
    val binding: GalleryItemBinding,
    private val itemClickListener: ((GalleryItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    var item: GalleryItem? = null

    init {
        binding.root.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // Before the first bind, item is null, so a tap does nothing.
        item?.let {
            itemClickListener?.invoke(it)
        }
    }

    fun bind(item: GalleryItem) {
        this.item = item

        if (item is GalleryItem.NativeGalleryItem) {

            binding.imageViewGalleryAction.show()

            binding.imageViewGalleryItem.load(item.placeHolderDrawable)

        } else if (item is GalleryItem.MediaItem) {

            binding.imageViewGalleryAction.hide()

            // An empty uri shows the placeholder drawable instead of starting an image request.
            if (item.uri == Uri.EMPTY) {
                binding.imageViewGalleryItem.load(item.placeHolderDrawable)
            } else {
                binding.imageViewGalleryItem.load(item.uri) {
                    size(300.dp, 300.dp)
                }
            }

        }

    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((GalleryItem) -> Unit)?
        ): GalleryViewHolder {
            // The layout is inflated without attaching it to container, because RecyclerView
            // attaches the row itself.
            return GalleryViewHolder(
                GalleryItemBinding.inflate(
                    LayoutInflater.from(container.context), container, false
                ),
                itemClickListener
            )
        }
    }

}
