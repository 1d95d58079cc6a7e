/*
 * Binds a list of PromoListItem objects to rows of the promo_list_item layout, showing each item's
 * title, text, icon and image. It reuses recycled rows by caching their child views in a holder
 * stored in the row's tag.
 */
package com.elvalia.promodialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PromoListAdapter extends ArrayAdapter<PromoListItem>{

    /**
     * The layout id passed to super is used only by ArrayAdapter's own getView, and this class
     * overrides getView.
     */
    public PromoListAdapter(Context context, ArrayList<PromoListItem> users) {
       super(context, R.layout.promo_list_item, users);
    }

    private static class ViewHolder {
        TextView title;
        TextView text;
        ImageView icon;
        ImageView image;
    }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         // Get the data item for this position
         PromoListItem item = getItem(position);    
         // Check if an existing view is being reused, otherwise inflate the view
         ViewHolder viewHolder; // view lookup cache stored in tag
         
         // A new row is inflated with attachToRoot false because the list adds it itself. A
         // recycled row already carries its holder, which avoids repeating the findViewById
         // lookups.
         if (convertView == null) {
            
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.promo_list_item, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.promo_list_title);
            viewHolder.text = (TextView) convertView.findViewById(R.id.promo_list_text);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.promo_list_icon);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.promo_list_image);

            convertView.setTag(viewHolder);
         } else {
             viewHolder = (ViewHolder) convertView.getTag();
         }
        
         // Every field is reset on every call, so a recycled row never shows the previous item's
         // content.
         viewHolder.title.setText(item.title);
         viewHolder.text.setText(item.text);
         viewHolder.icon.setImageResource(item.iconResId);
         viewHolder.image.setImageResource(item.imageResId);
       
         return convertView;
     }
  
}
