/*
 * Shows a list of drawable icons in a RecyclerView and highlights the selected one with a
 * background colour. The adapter itself is the click listener of every item view. On a click it
 * clears the old highlight and reports either the icon's resource id or its position, and when
 * keepSelection is set it highlights the clicked view.
 */
package com.elvalia.collagelib;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;



@SuppressLint("InflateParams")
public class IconAdapter
  extends MyRecylceAdapterBase<IconAdapter.IconViewHolder> implements View.OnClickListener {

  public OnItemClickListener listener;
  public int[] items;
  /**
   * Starts at 0 by field default, so the first item is highlighted until resetSelection sets -1.
   */
  public int selectedPosition;
  public RecyclerView recyclerView;

  public final int normalColor;
  public final int selectedColor;
  /**
   * Turns on centre-crop in new holders and makes clicks report the item value instead of the
   * position.
   */
  public final boolean useItemValue;
  public final boolean keepSelection;

  public static class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public IconViewHolder(View itemView, boolean centerCrop) {
      super(itemView);
      this.imageView = (ImageView) itemView.findViewById(com.elvalia.collagelib.ViewIds.image_view_collage_icon);
      if (centerCrop) {
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      }
    }

    public void setIcon(int i) {
      this.imageView.setImageResource(i);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int i);
  }

  public IconAdapter(
    int[] items, OnItemClickListener listener, int normalColor, int selectedColor, boolean scale, boolean select) {
    this.items = items;
    this.listener = listener;
    this.normalColor = normalColor;
    this.selectedColor = selectedColor;
    useItemValue = scale;
    keepSelection = select;
  }

  @Override
  public void resetSelection() {
    selectedPosition = -1;
  }

  @Override
  public void onBindViewHolder(IconViewHolder holder, int pos) {
    holder.setIcon(items[pos]);
    // The background is set in both branches because a recycled holder may still carry an earlier
    // highlight.
    if (selectedPosition == pos) {
      holder.itemView.setBackgroundColor(selectedColor);
    } else {
      holder.itemView.setBackgroundColor(normalColor);
    }
  }

  @Override
  public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View item =
      LayoutInflater
        .from(viewGroup.getContext())
        .inflate(com.elvalia.collagelib.LayoutIds.recycler_view_item, null);
    IconViewHolder viewHolder = new IconViewHolder(item, useItemValue);
    item.setOnClickListener(this);
    return viewHolder;
  }

  /**
   * No change notification is sent here.
   */
  public void setItems(int[] items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.length;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView rv) {
    recyclerView = rv;
  }

  @Override
  public void onClick(View view) {
    // Uses the RecyclerView stored in onAttachedToRecyclerView; the holder of the old selection is
    // found only if it is currently laid out.
    int pos = recyclerView.getChildPosition(view);
    RecyclerView.ViewHolder h = recyclerView.findViewHolderForPosition(selectedPosition);
    if (h != null) {
      h.itemView.setBackgroundColor(normalColor);
    }
    if (useItemValue) {
      listener.onItemClick(items[pos]);
    } else {
      listener.onItemClick(pos);
    }
    if (keepSelection) {
      selectedPosition = pos;
      view.setBackgroundColor(selectedColor);
    }
  }
}
