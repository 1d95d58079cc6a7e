/*
 * Feeds a RecyclerView with one row per HomeWidget and keeps that list in step with new data.
 * getItemViewType turns each widget subtype into a number, onCreateViewHolder builds the matching
 * holder for that number, and onBindViewHolder casts the row's widget back to the subtype the
 * holder expects. The ten optional callbacks are stored by the setters and handed to holders only
 * when they are created, so a listener set after a holder exists does not reach that holder.
 * updateItems diffs the current list against the new one with WidgetDiffCallback and then sends
 * the resulting insert, remove, move and change calls to this adapter.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleWidgetViewHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsWidgetViewHolder

/**
 * Shows one row per HomeWidget; each row's view type is a fixed number that ties the item class to
 * its view holder.
 */
internal class WidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position; it is only replaced inside updateItems, so positions and
     * sizes always come from the latest list passed there.
     */
    private val items: MutableList<HomeWidget> = mutableListOf()

    /**
     * Receives the tapped carousel item together with the string key that CarouselWidgetView
     * forwards from its own adapter.
     */
    private var carouselClickListener: ((CarouselState.CarouselItem, String) -> Unit)? = null

    private var toolsClickListener: ((ToolsState.ToolItem) -> Unit)? = null

    private var featureClickListener: ((FeatureState) -> Unit)? = null

    private var horizontalClickListener: ((HorizontalState.HorizontalItem) -> Unit)? = null

    private var horizontalSquareClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)? = null

    private var titleClickListener: ((TitleState) -> Unit)? = null

    private var singleCardClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)? = null

    private var galleryClickListener: ((GalleryState.GalleryItem) -> Unit)? = null

    /**
     * This callback and the page callback below are passed only to gallery holders, next to
     * galleryClickListener.
     */
    private var galleryLoadingListener: ((Boolean) -> Unit)? = null

    private var galleryPageListener: ((PermissionState) -> Unit)? = null

    /**
     * Like the other setters it only stores the value; the value is read once per holder, in
     * onCreateViewHolder.
     */
    fun setGalleryPageListener(galleryPageListener: ((PermissionState) -> Unit)?) {
        this.galleryPageListener = galleryPageListener
    }

    fun setCarouselClickListener(carouselClickListener: ((CarouselState.CarouselItem, String) -> Unit)?) {
        this.carouselClickListener = carouselClickListener
    }

    fun setFeatureClickListener(featureClickListener: ((FeatureState) -> Unit)?) {
        this.featureClickListener = featureClickListener
    }

    fun setGalleryClickListener(galleryClickListener: ((GalleryState.GalleryItem) -> Unit)?) {
        this.galleryClickListener = galleryClickListener
    }

    fun setHorizontalSquareClickListener(horizontalSquareClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?) {
        this.horizontalSquareClickListener = horizontalSquareClickListener
    }

    fun setHorizontalClickListener(horizontalClickListener: ((HorizontalState.HorizontalItem) -> Unit)?) {
        this.horizontalClickListener = horizontalClickListener
    }

    fun setGalleryLoadingListener(galleryLoadingListener: ((Boolean) -> Unit)?) {
        this.galleryLoadingListener = galleryLoadingListener
    }

    fun setSingleCardClickListener(singleCardClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)?) {
        this.singleCardClickListener = singleCardClickListener
    }

    fun setTitleClickListener(titleClickListener: ((TitleState) -> Unit)?) {
        this.titleClickListener = titleClickListener
    }

    fun setToolsClickListener(toolsClickListener: ((ToolsState.ToolItem) -> Unit)?) {
        this.toolsClickListener = toolsClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These numbers must match the cases in onCreateViewHolder; a new HomeWidget subtype needs a
     * number here and a holder there, or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        // The position must be within items; RecyclerView passes positions below getItemCount.
        val item = items[position]
        // This when has no else branch, so it only compiles while it covers every HomeWidget
        // subtype.
        return when (item) {
            is HomeWidget.CarouselWidget -> 1
            is HomeWidget.ToolsWidget -> 2
            is HomeWidget.TitleWidget -> 3
            is HomeWidget.FeatureWidget -> 4
            is HomeWidget.HorizontalWidget -> 5
            is HomeWidget.GalleryWidget -> 6
            is HomeWidget.HorizontalSquareWidget -> 7
            is HomeWidget.SingleCardWithTransitiveImagesWidget -> 8
        }
    }

    /**
     * An unknown view type throws, since every HomeWidget subtype maps to one of 1 to 8.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a TitleWidget row reports type 3, so this creates a TitleWidgetViewHolder that
        // holds whatever titleClickListener is at that moment.
        return when (viewType) {
            1 -> CarouselWidgetViewHolder.create(parent, carouselClickListener)
            2 -> ToolsWidgetViewHolder.create(parent, toolsClickListener)
            3 -> TitleWidgetViewHolder.create(parent, titleClickListener)
            4 -> FeatureWidgetViewHolder.create(parent, featureClickListener)
            5 -> HorizontalWidgetViewHolder.create(parent, horizontalClickListener)
            // The gallery holder is the only one that takes more than one callback: clicks,
            // loading state and PermissionState changes.
            6 -> GalleryWidgetViewHolder.create(
                parent,
                galleryClickListener,
                galleryLoadingListener,
                galleryPageListener
            )
            7 -> HorizontalSquareWidgetViewHolder.create(parent, horizontalSquareClickListener)
            8 -> SingleCardWithTransitiveImagesWidgetViewHolder.create(parent, singleCardClickListener)
            else -> throw IllegalStateException()
        }
    }

    /**
     * Each holder type is created only for its own view type, so the cast to the matching
     * HomeWidget subtype holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two horizontal holders are bound through bindWidget, and the others through bind.
        when (holder) {
            is CarouselWidgetViewHolder -> holder.bind(items[position] as HomeWidget.CarouselWidget)
            is ToolsWidgetViewHolder -> holder.bind(items[position] as HomeWidget.ToolsWidget)
            is TitleWidgetViewHolder -> holder.bind(items[position] as HomeWidget.TitleWidget)
            is FeatureWidgetViewHolder -> holder.bind(items[position] as HomeWidget.FeatureWidget)
            is HorizontalWidgetViewHolder -> holder.bindWidget(items[position] as HomeWidget.HorizontalWidget)
            is GalleryWidgetViewHolder -> holder.bind(items[position] as HomeWidget.GalleryWidget)
            is HorizontalSquareWidgetViewHolder -> holder.bindWidget(items[position] as HomeWidget.HorizontalSquareWidget)
            is SingleCardWithTransitiveImagesWidgetViewHolder -> holder.bind(items[position] as HomeWidget.SingleCardWithTransitiveImagesWidget)
        }
    }

    /**
     * Replaces all rows with itemList and animates only the differences rather than rebinding the
     * whole list.
     */
    fun updateItems(itemList: List<HomeWidget>) {
        // Rows are matched by widgetId, so a widget whose id is kept but whose fields changed is
        // reported as a change and not as a remove plus insert.
        val homeWidgetDiffCallback = WidgetDiffCallback(
            oldList = items.toMutableList(),
            newList = itemList
        )
        // Worked case: old ids [A, B] and new ids [B, C] give a removal of A, an insertion of C,
        // and B kept, with a change if its old and new widgets are not equal.
        val result = DiffUtil.calculateDiff(homeWidgetDiffCallback)
        // The callback keeps a copy of the old items, so the list can be swapped before the diff
        // is dispatched without the old list reading as empty.
        items.clear()
        items.addAll(itemList)

        // This must run after items holds the new list, because RecyclerView reads getItemCount
        // and binds from items while it applies the updates.
        result.dispatchUpdatesTo(this)
    }
}
