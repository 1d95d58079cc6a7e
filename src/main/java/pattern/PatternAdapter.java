/*
 * Feeds a RecyclerView with one row per PatternItem, inflating each row from a layout and filling
 * its image with the item's preview picture, which Picasso loads asynchronously. A row tap goes
 * from its view holder to the single ItemClickListener with the row's adapter position. setItems
 * swaps the whole list and redraws every row.
 */
package pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

import xj.R;

public class PatternAdapter extends
  RecyclerView.Adapter<PatternAdapter.PatternViewHolder>
{
  /**
   * Stays empty until the constructor or setItems assigns a list; the adapter keeps a reference to
   * the list it is given, not a copy.
   */
  public List<PatternItem> items = Collections.emptyList();
  public ItemClickListener clickListener;
  public LayoutInflater inflater;

  public PatternAdapter(Context context, List<PatternItem> data)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = data;
  }

  @Override
  public void onBindViewHolder(
    PatternViewHolder holder, int position)
  {
    Uri uri = Uri.parse(items.get(position).previewUrl);
    Picasso picasso = Picasso.get();
    RequestCreator creator = picasso.load(uri);
    // The placeholder drawable fills the row's image until the preview download finishes.
    creator = creator.placeholder(R.drawable.pattern_place_holder);
    creator.into(holder.image);
  }

  @Override
  public PatternAdapter.PatternViewHolder onCreateViewHolder(
    ViewGroup parent, int viewType)
  {
    View view = inflater.inflate(
      R.layout.pattern_online_row_layout, parent, false);
    return new PatternViewHolder(view);
  }

  @SuppressLint ("NotifyDataSetChanged")
  public void setItems(List<PatternItem> data)
  {
    this.items = data;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(ItemClickListener listener)
  {
    this.clickListener = listener;
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  public interface ItemClickListener
  {
    void onItemClick(int n);
  }

  public class PatternViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
  {
    public ImageView image;

    public PatternViewHolder(View v)
    {
      super(v);
      image = v.findViewById(R.id.pattern_online_image_view);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
      // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed, and it
      // is passed on unchanged. clickListener must be set before any tap, or this call throws.
      int position = this.getBindingAdapterPosition();
      PatternAdapter.this.clickListener.onItemClick(position);
    }
  }
}
