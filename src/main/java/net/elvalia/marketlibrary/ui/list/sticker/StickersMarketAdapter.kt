/*
 * RecyclerView adapter for the sticker market rows. setItems copies the given list and redraws
 * every row. Each row binds all of its views from a StickersMarketItemViewState. Row clicks and
 * button clicks go to the two nullable listener properties, which are read at click time, so they
 * may be assigned after rows are bound.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import marketresources.R

/**
 * The packs of the sticker market: name, a badge on locked packs, and the action button (download,
 * downloading, use, try again). A row click opens the pack; the button acts on it.
 */
class StickersMarketAdapter : RecyclerView.Adapter<StickersMarketAdapter.ViewHolder>() {

    /**
     * Null means row clicks are ignored.
     */
    var onItemClickListener: ((StickersMarketItemViewState) -> Unit)? = null

    /**
     * Null means button clicks are ignored.
     */
    var onActionClickListener: ((StickersMarketItemViewState) -> Unit)? = null

    /**
     * A private copy, so later changes to the caller's list do not reach the rows until setItems
     * is called again.
     */
    private val items = ArrayList<StickersMarketItemViewState>()

    fun setItems(newItems: List<StickersMarketItemViewState>) {
        items.clear()
        items.addAll(newItems)
        // Redraws every row with no item animations, even when only one pack's state changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when item_sticker lacks the id, so a layout mismatch shows up
         * when the holder is created.
         */
        private val nameText: TextView = view.requireViewById(R.id.textViewMarketName)
        private val badge: View = view.requireViewById(R.id.layoutBadge)
        private val actionButton: TextView = view.requireViewById(R.id.textViewAction)
        private val progress: View = view.requireViewById(R.id.progressBarMarket)

        /**
         * Every view is set on each bind, so a recycled holder keeps nothing from the row it
         * showed before.
         */
        fun bind(viewState: StickersMarketItemViewState) {
            val context = itemView.context
            nameText.text = viewState.getCategoryName()
            badge.visibility = viewState.getBadgeVisibility(context)
            actionButton.text = viewState.getButtonText(context)
            actionButton.setTextColor(viewState.getButtonTextColor(context))
            actionButton.background = viewState.getButtonBackground(context)
            actionButton.visibility = viewState.getContentVisibility()
            progress.visibility = viewState.getProgressVisibility()
            // Listeners are reset on each bind, so a recycled holder reports the view state it
            // currently shows.
            itemView.setOnClickListener { onItemClickListener?.invoke(viewState) }
            actionButton.setOnClickListener { onActionClickListener?.invoke(viewState) }
        }
    }
}
