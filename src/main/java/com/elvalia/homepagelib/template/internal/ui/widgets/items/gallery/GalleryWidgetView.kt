/*
 * Shows a horizontally scrolling three-row image grid for a home-page gallery widget or, when
 * gallery permission is denied, placeholder images under a prompt to grant it. bindWidget stores
 * the widget and redraws colors, items and prompt text from its state. The stored widget is read
 * again later by the permission button and the scroll listener. Item clicks, permission-button
 * taps and end-of-list scrolls go out through three callback fields. Those fields stay null, and
 * the events are dropped, until their setters are called.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.gallerylib.ui.GalleryPermissionState
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState
import app.homepage.binding.GalleryBinding
import app.image2.hide
import app.gallery3.GalleryAdapter
import app.gallery3.GridSpacingItemDecoration
import java.util.UUID
import app.image2.show

@SuppressLint("ClickableViewAccessibility")
internal class GalleryWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemClickListener: ((GalleryState.GalleryItem) -> Unit)? = null
    private var permissionAllowClickListener: ((isPermanentlyDenied: Boolean) -> Unit)? = null
    private var actionListener: ((PermissionState) -> Unit)? = null

    /**
     * Last widget passed to bindWidget, null before the first bind; it is read when an event
     * happens, so clicks and scrolls see the latest state.
     */
    private var widget: HomeWidget.GalleryWidget? = null

    private val binding = GalleryBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = GalleryAdapter()

    init {
        binding.recyclerViewGallery.addItemDecoration(
            GridSpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.hpt_gallery_item_spacing), includeEdge = false
            )
        )
        // Three spans with horizontal orientation give three rows that grow sideways.
        binding.recyclerViewGallery.layoutManager =
            GridLayoutManager(context, 3).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        binding.recyclerViewGallery.adapter = adapter
        // With no item animator, list updates such as placeholders being replaced by images appear
        // without change animations.
        binding.recyclerViewGallery.itemAnimator = null
        // The adapter calls through the field instead of capturing a listener, so
        // setItemClickListener still takes effect when called after init.
        adapter.itemClickListener = {
            itemClickListener?.invoke(it)
        }
        // Passes true only if the bound widget's state is PERMANENTLY_DENIED at tap time, and
        // false if nothing has been bound yet.
        binding.textViewAllowPermission.setOnClickListener {
            permissionAllowClickListener?.let { clickListener ->
                clickListener(widget?.state?.permissionState == GalleryPermissionState.PERMANENTLY_DENIED)
            }
        }
        // Must run after the layout manager is assigned above, because the scroll listener takes
        // the manager when it is created; a null manager would throw on the cast.
        addScrollListener(binding.recyclerViewGallery)
    }

    /**
     * Twelve is three rows by four columns; it is the default placeholder count and the padding
     * target in bindWidget.
     */
    private fun getMinimumListSizeToFillFirstPage(): Int {
        return 12
    }

    /**
     * Builds itemsCount media items, each with a fresh random UUID id, Uri.EMPTY and the given
     * drawable; a count of zero or less gives an empty list, since repeat then does nothing.
     */
    fun createPlaceholderItems(
        itemsCount: Int = getMinimumListSizeToFillFirstPage(), placeholderDrawableRes: Int
    ): List<GalleryState.GalleryItem> {
        val placeholderItems = mutableListOf<GalleryState.GalleryItem>()
        repeat(itemsCount) {
            placeholderItems.add(
                GalleryState.GalleryItem.MediaItem(
                    id = UUID.randomUUID().toString(), uri = Uri.EMPTY, placeHolderDrawable = placeholderDrawableRes
                )
            )
        }
        return placeholderItems
    }

    fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(GalleryScrollListener(recyclerView.layoutManager))
    }


    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so the cast succeeds for the manager
     * set in init.
     */
    private inner class GalleryScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLoadingMore(): Boolean {
            val widgetTmp = widget ?: return false
            return !widgetTmp.state.hasMorePages
        }

        override fun isLastPage(): Boolean {
            val widgetTmp = widget ?: return false
            return widgetTmp.state.isLoading
        }

        /**
         * Signals through actionListener with PermissionState.Result.Idle; nothing happens if no
         * listener is set.
         */
        override fun loadMore() {
            actionListener?.invoke(PermissionState.Result.Idle)
        }
    }

    fun bindWidget(widget: HomeWidget.GalleryWidget) {
        this.widget = widget
        binding.recyclerViewGallery.setBackgroundColor(ContextCompat.getColor(context, widget.state.backgroundColor))
        binding.textViewAllowGalleryTitle.setTextColor(ContextCompat.getColor(context, widget.state.permissionTitleColor))
        binding.textViewAllowGalleryDescription.setTextColor(ContextCompat.getColor(context, widget.state.permissionTitleColor))
        when (widget.state.permissionState) {
            GalleryPermissionState.GRANTED, GalleryPermissionState.PARTIAL_GRANTED -> {
                // when there are fewer items than fit on the first page,
                // pad the list with placeholder items
                val minimumListSizeToFillFirstPage = getMinimumListSizeToFillFirstPage()
                val listSize = widget.state.galleryItems.size
                // Example: five real items get seven placeholders appended to a copy, making
                // twelve; twelve or more items are passed on unchanged.
                var items = widget.state.galleryItems
                if (listSize < minimumListSizeToFillFirstPage) {
                    items = items.toMutableList().apply {
                        addAll(
                            createPlaceholderItems(
                                itemsCount = minimumListSizeToFillFirstPage - listSize,
                                placeholderDrawableRes = widget.state.placeHolderDrawable
                            )
                        )
                    }
                }
                // Posted, so the adapter update runs on a later pass of the UI thread's queue,
                // while the denied branches below update at once.
                binding.recyclerViewGallery.post {
                    adapter.updateItems(items)
                }
                binding.layoutAllowPermission.hide()
            }

            GalleryPermissionState.DENIED -> {
                adapter.updateItems(createPlaceholderItems(placeholderDrawableRes = widget.state.placeHolderDrawable))
                binding.layoutAllowPermission.show()
                binding.textViewAllowGalleryDescription.setText(R.string.hpt_gallery_permission_required_subtitle_allow)
                binding.textViewAllowPermission.setText(R.string.hpt_gallery_permission_required_action_allow)
            }

            // Shows the same placeholders, but the prompt text points to settings; a tap then
            // passes true to the permission listener.
            GalleryPermissionState.PERMANENTLY_DENIED -> {
                adapter.updateItems(createPlaceholderItems(placeholderDrawableRes = widget.state.placeHolderDrawable))
                binding.layoutAllowPermission.show()
                binding.textViewAllowGalleryDescription.setText(R.string.hpt_gallery_permission_required_subtitle_settings)
                binding.textViewAllowPermission.setText(R.string.hpt_gallery_permission_required_action_go_to_settings)
            }

            else -> {

            }
        }
    }

    fun setActionListener(onActionListener: (PermissionState) -> Unit) {
        actionListener = onActionListener
    }

    fun setItemClickListener(itemClickListener: (GalleryState.GalleryItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun setPermissionAllowClickListener(permissionAllowClickListener: ((isPermanentlyDenied: Boolean) -> Unit)?) {
        this.permissionAllowClickListener = permissionAllowClickListener
    }
}
