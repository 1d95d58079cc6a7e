/*
 * Shows folders in a RecyclerView, each row with a preview image and the folder name. setItems
 * replaces the whole backing list and redraws every row. Rows are inflated through the shared
 * factory, and each holder is given the click callback that is current when it is created. Binding
 * stores the row's item in its holder, so a tap reports whatever item the row shows at that
 * moment. Because holders keep the callback they were built with, the listener must be set before
 * rows are first created.
 */
package folders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ui.LayoutResources
import app.ui.ViewIdResources

class FolderListAdapter : RecyclerView.Adapter<FolderListAdapter.FolderViewHolder>() {

    /**
     * Holders copy this value when they are created, so changing it later does not reach holders
     * that already exist.
     */
    var onItemClick: ((FolderListItemViewState) -> Unit)? = null

    private val items: MutableList<FolderListItemViewState> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder.factory.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list have
     * no effect until setItems is called again. Every row is then rebound, with no per-item change
     * animations.
     */
    fun setItems(items: List<FolderListItemViewState>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(onItemClick: ((FolderListItemViewState) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    class FolderViewHolder(
        view: View,
        private val onItemClick: ((FolderListItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            val factory = FolderViewHolderFactory()
        }

        /**
         * This stays null until the first bind, and taps made before then are ignored.
         */
        private var viewState: FolderListItemViewState? = null

        /**
         * The !! makes construction fail if the inflated layout lacks either view id.
         */
        private val preview = itemView.findViewById<ImageView>(ViewIdResources.imageViewPreview)!!
        private val title = itemView.findViewById<TextView>(ViewIdResources.textViewFolderItemName)!!

        init {
            itemView.setOnClickListener {
                viewState?.let {
                    onItemClick?.invoke(it)
                }
            }
        }

        fun bind(itemViewState: FolderListItemViewState) {
            viewState = itemViewState

            // Glide replaces any earlier load aimed at this view, so a recycled row does not end
            // up showing a previous folder's image. The image is decoded at 300x300 and shown
            // without a transition.
            Glide.with(preview)
                .load(itemViewState.folderItem.previewFileUri)
                .override(300, 300)
                .dontAnimate()
                .into(preview)

            title.text = itemViewState.folderItem.folderName
        }

        class FolderViewHolderFactory {
            fun create(parent: ViewGroup, onItemClick: ((FolderListItemViewState) -> Unit)?): FolderViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself, while the
                // parent still supplies the layout params.
                return FolderViewHolder(
                    view = LayoutInflater.from(parent.context)
                        .inflate(LayoutResources.view_gallery_lib_folders_item, parent, false),
                    onItemClick = onItemClick
                )
            }
        }
    }
}
