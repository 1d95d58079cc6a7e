/*
 * Builds a fixed menu of rows for a list by pairing, by index, an icon from iconResList, a
 * localized label from initStrings and the matching SAVE_IMAGE_ID constant. The constructor reads
 * the header dimensions, fills the labels, creates one ImageSaveListItem per label and, when ads
 * are not to be shown, drops the single REMOVE_ADS row. Rows live in itemList rather than in
 * ArrayAdapter's own storage, which is why getCount and getItem are overridden to read it. getView
 * then draws each row, styling TITLE_1 and TITLE_2 rows as section headers and showing the icon on
 * the others.
 */
package com.elvalia.imagesavelib;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageSaveAdapter extends ArrayAdapter<ImageSaveListItem>
{

	ImageView imageView;
	LinearLayout.LayoutParams params;
	float headerTextSize = 20;

    /**
     * Order matters, because entry i goes with label i and the i-th SAVE_IMAGE_ID constant; the -1
     * entries sit at the positions of the social and recommended labels and carry no drawable.
     */
    private static int[] iconResList = new int[]
   {
	
	R.drawable.image_save_save,
	R.drawable.image_save_instagram,
	R.drawable.image_save_whatsapp,
	R.drawable.image_save_facebook,
	R.drawable.image_save_twitter,
	R.drawable.image_save_mail,
	R.drawable.image_save_share,
	R.drawable.image_save_delete,
	-1,
	R.drawable.image_save_instagram_follow,
	R.drawable.image_save_fb_like,
	R.drawable.image_save_follow_us,
	R.drawable.image_save_contact,
	-1,
	R.drawable.image_save_recommend_first,
	R.drawable.image_save_recommand_second,
	R.drawable.image_save_more,
	R.drawable.image_save_rate,
	};

    /**
     * Sized from iconResList in the constructor, so both arrays have the same 18 slots.
     */
    private  String[] fxNameList;

    Context mContext;
    int marginLeft,marginTop,marginBottom;
    int textSize;
    
    ArrayList<ImageSaveListItem> itemList = new ArrayList<ImageSaveListItem>();
    
    /**
     * Id of the row removed when shouldShowAds is false.
     */
    ImageSaveListItem.SAVE_IMAGE_ID proId = ImageSaveListItem.SAVE_IMAGE_ID.REMOVE_ADS;
    
    boolean shouldShowAds;
    
    /**
     * Writes 18 labels in the same order as the icons, so the array must hold at least 18 slots.
     */
    private void initStrings(String[] fxNameList)
    {

	int i= 0;
	
   fxNameList[i++] =  mContext.getString(R.string.menu_button_save_image_text);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_post_to_instagram);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_post_to_whatsapp);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_share_facebook);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_post_to_tweet);
   fxNameList[i++] =  mContext.getString(R.string.send_to_email);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_share_image_text);
   fxNameList[i++] =  mContext.getString(R.string.remove_ads);
   fxNameList[i++] =  mContext.getString(R.string.social);
   fxNameList[i++] =  mContext.getString(R.string.follow_instagram);
   fxNameList[i++] =  mContext.getString(R.string.facebook_like_us);
   fxNameList[i++] =  mContext.getString(R.string.follow_us_on_twitter);
   fxNameList[i++] =  mContext.getString(R.string.menu_button_contact_with_us);
   fxNameList[i++] =  mContext.getString(R.string.recommended);
   fxNameList[i++] =  mContext.getString(R.string.recommend_name_first);
   fxNameList[i++] =  mContext.getString(R.string.recommend_name_second);
   fxNameList[i++] =  mContext.getString(R.string.select_more_apps);
   // The rate label is the rate text with the app name appended.
   fxNameList[i++] =  mContext.getString(R.string.save_image_rate) + mContext.getString(R.string.app_name);
   

    }

    public ImageSaveAdapter(Context context,int textViewResourceId,boolean shouldShowAds)
    {

	// No data list is passed to the superclass, so rows are served only through the overridden
	// getCount, getItem and getView.
	super(context, textViewResourceId);
	
	mContext = context;
	this.shouldShowAds = shouldShowAds;

    	// getDimension returns pixels as a float, and the int cast truncates any fraction.
    	marginLeft = (int) context.getResources().getDimension(R.dimen.image_saved_list_section_header_margin_left); //converted to pixel
        marginTop = (int) context.getResources().getDimension(R.dimen.image_saved_list_section_header_margin_top); //converted to pixel
    	marginBottom = (int) context.getResources().getDimension(R.dimen.image_saved_list_section_header_margin_bottom); //converted to pixel
    	textSize = (int) context.getResources().getDimension(R.dimen.image_saved_list_section_header_text_size); //converted to pixel
	
	fxNameList = new String[iconResList.length];
	initStrings(fxNameList);
	
	// Keeps the unrounded float form of the same dimension used for textSize.
	headerTextSize = mContext.getResources().getDimension(R.dimen.image_saved_list_section_header_text_size);
	
            final int length = fxNameList.length;
            // Needs SAVE_IMAGE_ID to declare at least as many constants as there are labels, in
            // matching order, or fxIdList[i] throws.
            ImageSaveListItem.SAVE_IMAGE_ID[] fxIdList = ImageSaveListItem.SAVE_IMAGE_ID.values();
	    for(int i = 0;i<length;i++)
	    {
		itemList.add(new ImageSaveListItem(fxIdList[i],fxNameList[i],iconResList[i]));
	    }
	    // Only the first matching row is removed, which leaves one fewer row and shifts every
	    // later position down by one.
	    if(shouldShowAds == false)
	    {
	    for(int i = 0;i<length;i++)
	    {
		if(itemList.get(i).id == proId)
		{
			itemList.remove(i);
			break;
		}
	    }
	    }

    }
    
    @Override
    public int getCount()
    {

	// Counts itemList, so a removed REMOVE_ADS row is never shown.
	return itemList.size();
    }

    @Override
    public ImageSaveListItem getItem(int position)
    {

        return itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
	TextView tv;
	
        // inflate the layout for each list row
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// The passed-in convertView is replaced by a freshly inflated row on every call, so header
		// styling never carries over to another position.
		convertView = layoutInflater.inflate(R.layout.image_saved_list_item, parent,false);
	
	tv = (TextView) convertView.findViewById(R.id.image_saved_name);
	tv.setText(itemList.get(position).text);

	imageView = (ImageView) convertView.findViewById(R.id.image_saved_icon);

// Header rows get margins, a blue colour, a pixel text size and a bold style, and their icon is
// left unset.
if ((getItem(position).id == ImageSaveListItem.SAVE_IMAGE_ID.TITLE_1) || (getItem(position).id == ImageSaveListItem.SAVE_IMAGE_ID.TITLE_2)) {
     
params = (LinearLayout.LayoutParams) tv.getLayoutParams();
params.setMargins(marginLeft, marginTop, 0, marginBottom);
tv.setLayoutParams(params);//causes layout update
tv.setTextColor(0xFF33B5E5);
tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,headerTextSize);
tv.setTextAppearance(mContext,R.style.boldText);

}else
{
	// Only non-header rows set an icon, taken from the item's imageResId.
	imageView.setImageResource(itemList.get(position).imageResId);
}
   
        return convertView;

    }
}
