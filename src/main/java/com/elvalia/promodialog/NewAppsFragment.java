/*
 * Shows a cross-promotion dialog that steps through a fixed cycle of seventeen slots, one slot per
 * showing, and links to the store page of the promoted app. onCreateView reads a counter from
 * default shared preferences and maps counter % PROMO_LIMIT to an image, title and message. It
 * then stores the counter plus one. The click listener rereads the stored counter and subtracts
 * one to recover the slot it just showed, then opens the matching market link. Both branch chains
 * must map slots the same way, or a promo is shown with the wrong link or with none. A stored
 * COPTER_SENTINEL is never advanced, so it pins the dialog to one promo.
 */
package com.elvalia.promodialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class NewAppsFragment extends DialogFragment{

	/**
	 * This is the length of the cycle. The slot constants below cover each remainder from 0 to 16
	 * exactly once, so changing this value means reassigning slots.
	 */
	final int	PROMO_LIMIT =     17	;

	/**
	 * These are slot numbers within the cycle. Some promos own several slots, so in every
	 * seventeen showings collage appears five times, mirror collage four times and square three
	 * times.
	 */
	final int	COLLAGE_ID_0 =    1		;
	final int	MIRROR_AND_COLLAGE_0 = 2;
	final int	SQUARE_ID_0	=     0		;
	final int	SQUARE_ID_1 =     3		;
	final int	COLLAGE_ID_1 =    4		;
	final int	MIRROR_AND_COLLAGE_1 = 5;
	final int	HDRFX_ID =        6		;
	final int	TP_ID =           7		;
	final int	CLONE_ID =        8		;
	final int	COLORSPLASH_ID =  9		;
	final int	COLLAGE_ID_2 =    10	;
	final int	MIRROR_AND_COLLAGE_2 = 11;
	final int	SQUARE_ID_2	=     12	;
	final int	COLLAGE_ID_3 =    13	;
	final int	MIRROR_ID   =     14	;
	final int	COLLAGE_ID_4 =    15	;	
	final int	MIRROR_AND_COLLAGE_3 = 16;	
	


	/**
	 * The sentinel is tested before any modulo because -22 % 17 is -5 in Java, which matches no
	 * slot.
	 */
	public static final int COPTER_SENTINEL = -22;

	private static final String	TAG = "NewAppsFragment";




	/**
	 * Each array holds the images for one promo, and n % length picks one at random. Adding
	 * drawables varies the picture with no other change.
	 */
	final int[] mirrorIdArray = new int[]{
			R.drawable.promo_mirror_3 
	};	

	final int[] tinyPlanetIdArray = new int[] {
			R.drawable.promo_tiny_planet_4
	} ;

	final int[] hdrIdArray = new int[] {
			R.drawable.promo_hdr_0
	};

	final int[] colorSplashIdArray = new int[]{
			R.drawable.promo_color_splash_1
	};

	final int[] collageIdArray = new int[]{
			R.drawable.promo_collage_0
	};

	final int[] mirrorCollageIdArray = new int[]{
			R.drawable.promo_colmir_1
	};

	final int[] squareIdArray = new int[]{
			R.drawable.promo_square_0
	};

	Button yes;
	Button no;

	/**
	 * Set in onCreateView and later used by the click listener, so the listener relies on the view
	 * having been created.
	 */
	Context	context;


	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_newapps, container) ;

		context = getActivity();


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The default is 0, so the first showing lands on slot 0, square.
		int promo_count = prefs.getInt("promo_count", 0) ;

		// Inside the mirror app the mirror promo is skipped. For example, a stored 31 gives slot
		// 14, is shown as 32 (slot 15, collage), and 33 is stored, which the listener reads back
		// as slot 15.
		if ( (promo_count% PROMO_LIMIT) == MIRROR_ID 
				&&	context.getPackageName().toLowerCase().contentEquals("com.elvalia.mirror")
				){
			promo_count = promo_count+1;
		}

		ImageView imageViewPromo = (ImageView)	view.findViewById(R.id.promo_main_image_view);
		TextView textViewTitle = (TextView)	view.findViewById(R.id.textView_title);
		TextView textViewMessage = (TextView)	view.findViewById(R.id.textView_message);

		Random rand = new Random();

		// If this logs true, the layout lacks the id and the setOnClickListener call below throws.
		Log.e(TAG, "is imageViewPromo null " + (imageViewPromo == null  ));

		// n runs from 0 to 49 and is reduced modulo each array's length, so a one-element array
		// always yields index 0.
		int  n = rand.nextInt(50);


		// Tapping the image is handled the same way as the yes button.
		imageViewPromo.setOnClickListener(listener);


		// A negative count other than the sentinel gives a negative remainder, which matches no
		// branch, so the layout's default texts and image stay.
		if ( promo_count == COPTER_SENTINEL	 ) {


			imageViewPromo.setImageResource(R.drawable.promo_rush);


			textViewTitle.setText(getString(R.string.title_rush)) ;
			textViewMessage.setText(getString(R.string.text_rush)) ;


		} 
		else if ( (promo_count % PROMO_LIMIT) == MIRROR_ID){

			imageViewPromo.setImageResource(mirrorIdArray[n%mirrorIdArray.length]);


			textViewTitle.setText(getString(R.string.title_mirror_image)) ;
			textViewMessage.setText(getString(R.string.text_mirror_image)) ;


		}
		else if ( (promo_count % PROMO_LIMIT) == CLONE_ID){

			// The new badge is hidden for clone, color splash, tiny planet and HDR, and left as
			// the layout sets it for the other promos.
			view.findViewById(R.id.button_new_badge).setVisibility(View.GONE);

			imageViewPromo.setImageResource(R.drawable.promo_clone_1);


			textViewTitle.setText(getString(R.string.title_clone)) ;
			textViewMessage.setText(getString(R.string.text_clone)) ;

		}
		else if ( (promo_count  % PROMO_LIMIT) == COLORSPLASH_ID) {

			view.findViewById(R.id.button_new_badge).setVisibility(View.GONE);


			imageViewPromo.setImageResource(colorSplashIdArray[n%colorSplashIdArray.length]);


			textViewTitle.setText(getString(R.string.title_splash)) ;
			textViewMessage.setText(getString(R.string.text_splash)) ;


		}
		else if ( (promo_count % PROMO_LIMIT) == TP_ID) {

			view.findViewById(R.id.button_new_badge).setVisibility(View.GONE);

			imageViewPromo.setImageResource(tinyPlanetIdArray[n%tinyPlanetIdArray.length]);

			textViewTitle.setText(getString(R.string.title_planet)) ;
			textViewMessage.setText(getString(R.string.text_planet)) ;
		}
		else if ( (promo_count  % PROMO_LIMIT) == HDRFX_ID) {

			view.findViewById(R.id.button_new_badge).setVisibility(View.GONE);


			imageViewPromo.setImageResource(hdrIdArray[n%hdrIdArray.length] ) ;

			textViewTitle.setText(getString(R.string.title_hdr)) ;
			textViewMessage.setText(getString(R.string.text_hdr)) ;

		}
		else if ( isCollageId( (promo_count % PROMO_LIMIT) )){

			imageViewPromo.setImageResource(collageIdArray[n%collageIdArray.length]);


			textViewTitle.setText(getString(R.string.title_collage_image)) ;
			textViewMessage.setText(getString(R.string.text_collage_image)) ;

		}
		else if ( isMirrorCollageId( (promo_count % PROMO_LIMIT) )){

			imageViewPromo.setImageResource(mirrorCollageIdArray[n%mirrorCollageIdArray.length]);

			textViewTitle.setText(getString(R.string.title_mirror_collage_image)) ;
			textViewMessage.setText(getString(R.string.text_mirror_collage_image)) ;

		}
		else if ( isSquareId( (promo_count % PROMO_LIMIT) )){


			imageViewPromo.setImageResource(squareIdArray[n%squareIdArray.length]);


			textViewTitle.setText(getString(R.string.title_square)) ;
			textViewMessage.setText(getString(R.string.text_square)) ;

		}


		// The sentinel is written back unchanged. Any other count is stored as the shown count
		// plus one, which is why the listener subtracts one. commit blocks until the write is
		// finished.
		SharedPreferences.Editor prefsEdit = prefs.edit() ;

		if (promo_count != COPTER_SENTINEL) {
			prefsEdit.putInt("promo_count", promo_count+1 ) ;
		}
		prefsEdit.commit() ;


		yes = (Button)view.findViewById(R.id.button_promo_dialog_yes);
		no = (Button)view.findViewById(R.id.button_promo_dialog_no);

		yes.setOnClickListener(listener);
		no.setOnClickListener(listener);

		// This only draws the yes button in its pressed state; it does not trigger a click.
		yes.setPressed(true);

		// requestFeature has to run before the window's content is set, and onCreateView runs
		// before the dialog receives this view.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


		return view;
	}


	/**
	 * The image and both buttons share this one listener, which branches on the clicked view's id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = v.getId();

			if (	id == R.id.promo_main_image_view
					|| 	id == R.id.button_promo_dialog_yes				
					){


				// If nothing was stored, the default 1 reads back as slot 0, the same slot
				// onCreateView shows first.
				Intent intent = null;

				// the stored count was already advanced past the promo that is being shown
				int promo_count = PreferenceManager.getDefaultSharedPreferences(context).getInt("promo_count", 1)-1 ;

				// the sentinel is stored without being advanced
				if ( promo_count + 1 == COPTER_SENTINEL) {

					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.elvalia.rush" ) ) ;

				} 
				else if ( (promo_count % PROMO_LIMIT) == MIRROR_ID) {

					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.mirror")) ;

				} 
				else if (		(promo_count % PROMO_LIMIT) == CLONE_ID){

					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.clone"));

				} else if (
						(promo_count % PROMO_LIMIT) == COLORSPLASH_ID
						){
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +"com.elvalia.colorsplasheffect.pro"));

				} else if (
						(promo_count % PROMO_LIMIT) == HDRFX_ID
						){
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +"com.elvalia.hdr"));

				} 
				else if (
						(promo_count % PROMO_LIMIT) == TP_ID)
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.tinyplanet"));

				} 
				else if (	isCollageId( (promo_count % PROMO_LIMIT) )	){
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.collage"));

				}
				else if (	isMirrorCollageId( (promo_count % PROMO_LIMIT) )		)
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.mirror_collage"));
				} 
				else if (	isSquareId( (promo_count % PROMO_LIMIT) )		)
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.elvalia.instasquare"));
				}

				// A count that matches no branch, such as a negative one, leaves intent null, so
				// the dialog simply closes.
				if (intent != null) {
					context.startActivity(intent);
				}

				NewAppsFragment.this.dismiss();

			} 


			else if (id == R.id.button_promo_dialog_no) {
				NewAppsFragment.this.dismiss();
			}


		}


	};


	/**
	 * These helpers receive a slot that is already reduced modulo PROMO_LIMIT. Both onCreateView
	 * and the listener call them, which keeps their slot grouping shared.
	 */
	boolean isCollageId( int promo_count)
	{
		return (   promo_count==COLLAGE_ID_0  || promo_count==COLLAGE_ID_1 || promo_count==COLLAGE_ID_2 || promo_count==COLLAGE_ID_3 || promo_count==COLLAGE_ID_4 ) ;
	}

	boolean isMirrorCollageId( int promo_count)
	{
		return ( promo_count==MIRROR_AND_COLLAGE_0  ||  promo_count==MIRROR_AND_COLLAGE_1 || promo_count==MIRROR_AND_COLLAGE_2 || promo_count==MIRROR_AND_COLLAGE_3 ) ;
	}

	boolean isSquareId( int promo_count)
	{
		return ( promo_count==SQUARE_ID_0  ||  promo_count==SQUARE_ID_1 || promo_count==SQUARE_ID_2  ) ;
	}


}
