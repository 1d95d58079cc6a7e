/*
 * Feeds StaticItemModel rows to a RecyclerView. setItems replaces the whole list and redraws every
 * row, and each row binds its model through data binding. A click on a row passes that row's
 * adapter position to the callback given at construction.
 */
package com.elvalia.homepagelib.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.homepage.binding.StaticItemBaseBinding
import com.elvalia.homepagelib.LayoutIds
import model.StaticItemModel

/**
 * The old home page's story feed (recyclerViewStories): one item_story_feed per story; a tapped story reports its
 * position.
 */
class StoryFeedAdapter(private val onStoryClicked: (Int) -> Unit) : RecyclerView.Adapter<StoryFeedAdapter.StoryViewHolder>() {

    private val items = ArrayList<StaticItemModel>()

    fun setItems(storyItems: List<StaticItemModel>) {
        items.clear()
        items.addAll(storyItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding: StaticItemBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.item_story_feed, parent, false)
        return StoryViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or the data
                // has just changed, so such a tap reports nothing rather than -1.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onStoryClicked)
            }
        }
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // executePendingBindings applies the new item at once, so a recycled row never shows its
        // old item for a frame.
        holder.binding.setItem(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class StoryViewHolder(val binding: StaticItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
