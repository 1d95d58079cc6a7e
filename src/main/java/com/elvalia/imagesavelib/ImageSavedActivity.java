/*
 * Shows a just-saved image at reduced size, with a list of actions to share it, follow or rate the
 * app, open store pages, or contact support. onCreate reads the image path, share texts and ad
 * flags from the launching Intent's extras. It decodes the file twice, first for its size and then
 * at a sample size, and maps each list click to an intent chosen by the clicked item's
 * SAVE_IMAGE_ID. The sample size is kept in a field and passed to the posting activities along
 * with the path. Ads are built only when the should_show_ads extra is true, and onDestroy releases
 * the banner and the bitmap.
 */
package com.elvalia.imagesavelib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.cr.facebook.FacebookActivity;
import com.elvalia.facebook.FacebookLike;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.elvalia.common_libs.MyApplicationForGoogleAnalytics;
import com.elvalia.imagesavelib.ImageSaveListItem.SAVE_IMAGE_ID;
import com.elvalia.twitter.TwitterMainActivity;

import fr.nicolaspomepuy.discreetapprate.AppRate;
import fr.nicolaspomepuy.discreetapprate.AppRateTheme;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

public class ImageSavedActivity extends Activity {

	
	private static final String TAG = ImageSavedActivity.class.getSimpleName();
	
	/**
	 * Absolute path of the saved file; every share action reads the file from here, and the
	 * Facebook, Twitter and share actions skip launching when it is null.
	 */
	String imagePath;
	/**
	 * Package id appended to a store URL by the REMOVE_ADS action.
	 */
	String proVersionUrl;
	String urlFacebookLike;
	String folder;
	Context mContext = this;
	String twitterMessage;
	/**
	 * Starts at 2 but is overwritten in onCreate by the computed sample size, which is then
	 * forwarded to the posting activities.
	 */
	int insampleSize = 2;
	/**
	 * Display-size bitmap shown in imageSaveImageView; owned by this activity and recycled in
	 * onDestroy.
	 */
	Bitmap screenshot;
	/**
	 * Banner ad view, non-null only when ads are enabled; onDestroy checks it for null before
	 * destroying it.
	 */
	AdView adWhirlLayout;
	LinearLayout mainLayout;
	ImageView imageSaveImageView;


	// fallback package names when the recommend_url resources are too short
	final String recommendUrlFirstDefault = "com.elvalia.hdr";
	final String recommendUrlSecondDefault = "com.elvalia.tinyplanet";


	/**
	 * Package ids used by the RECOMMAND_1 and RECOMMAND_2 actions, taken from string resources
	 * with the defaults above as fallback.
	 */
	String recommendUrlFirst;
	String recommendUrlSecond;
	
	//admob 
	String interstitialId;
	/**
	 * Created only when shouldShowAds is true, and loaded only when showInterstitialAd is also
	 * true.
	 */
	private InterstitialAd interstitial;
	
	/**
	 * Drives both ad creation here and the adapter, which receives it as its third argument.
	 */
	boolean shouldShowAds = false;
	private boolean showInterstitialAd = false;
	/**
	 * Same object as mContext; kept as an Activity for calls such as followTwitter that take one.
	 */
	Activity activity = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The title feature must be requested before setContentView adds content, so these window
		// calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.image_saved_layout);
		
		Bundle extras = getIntent().getExtras();
		
		// getExtras() can return null; this code expects the caller to always supply these extras.
		imagePath = extras.getString("imagePath");
		proVersionUrl = extras.getString("proVersionUrl");		
		urlFacebookLike = extras.getString("urlFacebookLike");		
		folder = extras.getString("folder");		
		twitterMessage = extras.getString("twitter_message");		
		shouldShowAds = extras.getBoolean("should_show_ads");
		showInterstitialAd = extras.getBoolean("show_inter_ad", false);

		// A resource shorter than 3 characters counts as unset, e.g. an empty string (length 0)
		// falls back to the default package.
		recommendUrlFirst = getString(R.string.recommend_url_first);
		recommendUrlSecond = getString(R.string.recommend_url_second);
		if (recommendUrlFirst == null || recommendUrlFirst.length() < 3) {
			recommendUrlFirst = recommendUrlFirstDefault;
		}

		if (recommendUrlSecond == null || recommendUrlSecond.length() < 3 ) {
			recommendUrlSecond = recommendUrlSecondDefault;
		}
	
		// With inJustDecodeBounds set, decodeStream allocates no pixels and only fills o.outWidth
		// and o.outHeight, which calculateInSampleSize reads.
		BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try {
			BitmapFactory.decodeStream(new FileInputStream(imagePath), null, o);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        
        // Now we will  suggest the sampling size
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        
        int maxSizeForDimension = ImageUtility.maxSizeForDimension();
        		
        // The target is half the value from maxSizeForDimension in each direction, e.g. 2048 gives
        // a 1024 by 1024 target for calculateInSampleSize.
        o2.inSampleSize = ImageUtility.calculateInSampleSize(o, maxSizeForDimension/2, maxSizeForDimension/2);
        insampleSize = o2.inSampleSize;
        
        Log.e("insample size", ""+insampleSize);
        
        //read the file  with sample size
        
        screenshot = BitmapFactory.decodeFile(imagePath, o2);	

		imageSaveImageView = (ImageView) findViewById(R.id.saveImageImageView);
		imageSaveImageView.setImageBitmap(screenshot);


		mainLayout = (LinearLayout) findViewById(R.id.saved_image_layout);

		if (shouldShowAds) {
			

			// Built with the application context so the ad object does not hold this activity.
			interstitial = new InterstitialAd(getApplicationContext());
			interstitial.setAdUnitId(getString(R.string.interstital_ad_id));					
			
			if (showInterstitialAd) {											    

				AdRequest adRequest = new AdRequest.Builder().build();									
				interstitial.loadAd(adRequest);					
			}
				    
			    adWhirlLayout = new AdView(getApplicationContext()); 	
			    
			    // Index 0 puts the banner at the top of the layout, above the image and list.
			    mainLayout.addView(adWhirlLayout, 0);
			    
			    adWhirlLayout.setAdUnitId(getString(R.string.admob_id));
			    adWhirlLayout.setAdSize(AdSize.BANNER);
			    AdRequest adRequest = new AdRequest.Builder().build();
			    adWhirlLayout.loadAd(adRequest);

		}
		// Shared text: the save message, the app's label, then a store link built from the
		// lowercased package name.
		final String message = "\n\n" + getString(R.string.save_image_created) + " "
			+ getApplicationName(mContext) + ".\n\n https://play.google.com/store/apps/details?id="
			+ getPackageName().toLowerCase(Locale.ENGLISH);		
		
		ListView listView = (ListView) findViewById(R.id.listview_saved_image);
		
		// The adapter's items carry the ids that the click handler dispatches on.
		final ImageSaveAdapter adapter = new ImageSaveAdapter(this, R.layout.image_saved_list_item, shouldShowAds);		
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Each branch below handles one SAVE_IMAGE_ID; an id with no branch does nothing.
				SAVE_IMAGE_ID selectedId = adapter.getItem(position).id;
				
				if (selectedId == SAVE_IMAGE_ID.SAVE_IMAGE) {
										
					Toast msg = Toast.makeText(mContext, getString(R.string.image_saved) + " " + folder, Toast.LENGTH_LONG);
					// Centers the toast and halves its default offsets; the same pattern repeats
					// for each error toast below.
					msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
			        msg.show();			        
				}
				else if (selectedId == SAVE_IMAGE_ID.WHATSAPP) {
					
					try{

						Intent shareIntent = new Intent();
						File downloadedPic= new File(imagePath);
						shareIntent.setType("image/*");
						shareIntent.setAction(Intent.ACTION_SEND);
						shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(downloadedPic));
						shareIntent.putExtra(Intent.EXTRA_TEXT, message);
						// setPackage limits the send to that single app; if it is not installed,
						// startActivity throws ActivityNotFoundException, which the catch turns
						// into a toast.
						shareIntent.setPackage("com.whatsapp");
						startActivity(shareIntent);						
						
					} catch (Exception e) {

						Toast msg = Toast.makeText(mContext, getString(R.string.no_whatsapp_app), Toast.LENGTH_LONG);
						msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
				        msg.show();			        

					}
				}
				else if (selectedId == SAVE_IMAGE_ID.INSTAGRAM) {

					try{
													
						Intent instagram= new Intent(Intent.ACTION_SEND);
						instagram.setType("image/*");
						instagram.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
						// Unlike the other shares, this one sends twitterMessage as the text
						// instead of message.
						instagram.putExtra(Intent.EXTRA_TEXT, twitterMessage);
						instagram.setPackage("com.instagram.android");
						startActivity(instagram);
						
					} catch (Exception e) {

						Toast msg = Toast.makeText(mContext, getString(R.string.no_instagram_app), Toast.LENGTH_LONG);
						msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
				        msg.show();			        
					}
				}
				else if (selectedId == SAVE_IMAGE_ID.FACEBOOK) {

					  // The posting activity gets the path and the sample size, so it can decode
					  // the file at the same scale as the preview.
					  Intent intent = new Intent(mContext, FacebookActivity.class);  

					if (imagePath != null) {
						
						intent.putExtra("insamplesize", insampleSize);
						intent.putExtra("imagePath", imagePath);
						startActivity(intent);
					}					

				}
				else if (selectedId == SAVE_IMAGE_ID.EMAIL) {
										
					try {
					
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setType("application/image");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
					emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
					
					// A chooser lets the user pick any app that accepts the send; when none can,
					// the catch shows no_email_intent.
					startActivity(Intent.createChooser(emailIntent,
							getString(R.string.save_image_send_email)));
					} catch (Exception e) {
						Toast msg = Toast.makeText(mContext, getString(R.string.no_email_intent), Toast.LENGTH_LONG);
						msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
				        msg.show();	
					}
									
				}
				else if (selectedId == SAVE_IMAGE_ID.SHARE) {										
									

					try {
					
					Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
					// FLAG_ACTIVITY_NEW_TASK opens the receiving app in its own task rather than
					// on this activity's stack.
					picMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					picMessageIntent.setType("image/jpeg");
					
					if (imagePath != null) {																	
						picMessageIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));			  											
						startActivity(picMessageIntent);										
					}					
										
				} catch (Exception e) {
					Toast msg = Toast.makeText(mContext, getString(R.string.no_email_intent), Toast.LENGTH_LONG);
					msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
			        msg.show();	
				}

				}
				else if (selectedId == SAVE_IMAGE_ID.TWITTER) {

					Intent intent = new Intent(mContext, TwitterMainActivity.class);  

										
					if (imagePath != null) {
												
						intent.putExtra("imagePath", imagePath);
						intent.putExtra("insamplesize", insampleSize);
						intent.putExtra("twitter_message", twitterMessage);
						startActivity(intent);
					}	

				}
				else if (selectedId == SAVE_IMAGE_ID.REMOVE_ADS) {

					String url; 

					// When getAmazonMarket returns true the amzn scheme is used, otherwise the
					// market scheme; RECOMMAND_1, RECOMMAND_2, MORE_APPS and RATE choose the same
					// way.
					if (ImageUtility.getAmazonMarket(mContext)) {
						url = "amzn://apps/android?p=" + proVersionUrl;
					}
					else {
						url = "market://details?id=" + proVersionUrl;
					}
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					
				}
				else if (selectedId == SAVE_IMAGE_ID.INSTAGRAM_FOLLOW) {
					ImageUtility.launchInstagram(mContext);					
				}
				else if (selectedId == SAVE_IMAGE_ID.FB_LIKE) {
					ImageUtility.launchFacebook(mContext, FacebookLike.class, urlFacebookLike);					
				}
				else if (selectedId == SAVE_IMAGE_ID.TWITTER_FOLLOW) {

					ImageUtility.followTwitter(activity);					
				}
				else if (selectedId == SAVE_IMAGE_ID.CONTACT) {
					sendEmail();
				}
				else if (selectedId == SAVE_IMAGE_ID.RECOMMAND_1) {

					String url; 

					if (ImageUtility.getAmazonMarket(mContext)) {
						url = "amzn://apps/android?p=" + recommendUrlFirst;
					}
					else {
						url = "market://details?id=" + recommendUrlFirst;
					}
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
				else if (selectedId == SAVE_IMAGE_ID.RECOMMAND_2) {

					String url; 

					if (ImageUtility.getAmazonMarket(mContext)) {
						url = "amzn://apps/android?p=" + recommendUrlSecond;
					}
					else {
						url = "market://details?id=" + recommendUrlSecond;
					}
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}

				else if (selectedId == SAVE_IMAGE_ID.MORE_APPS) {
										 
					if (ImageUtility.getAmazonMarket(mContext)) {
												
						final String amazonMoreAppUrl = "amzn://apps/android?p="
				                + getPackageName().toLowerCase(Locale.ENGLISH) + "&showAll=1";
				        Intent intent = new Intent(Intent.ACTION_VIEW);
				        intent.setData(Uri.parse(amazonMoreAppUrl));
				        startActivity(intent);
					}
					else {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://search?q=pub:Lyrebird Studio"));
						startActivity(intent);
					}
				}
				else if (selectedId == SAVE_IMAGE_ID.RATE) {

					Intent intentRateMe = new Intent(Intent.ACTION_VIEW);
					
					// The rate link always points at this app's own lowercased package name.
					if (ImageUtility.getAmazonMarket(mContext)) {
												
						intentRateMe.setData(Uri.parse
								("amzn://apps/android?p="+getPackageName().toLowerCase(Locale.ENGLISH)));
					}
					else {
						
						intentRateMe.setData(Uri.parse
							("market://details?id="+getPackageName().toLowerCase(Locale.ENGLISH)));
					}

					startActivity(intentRateMe);

				}

			}
		});
		
		
		// Fetching the tracker here ensures it exists before onStart reports the activity start.
		getGoogleAnalyticsTracker();

		// The prompt is considered after 5 launches and only once half a day has passed since
		// install (dayToMilliSeconds(0.5)); RetryPolicy.INCREMENTAL controls when it asks again
		// after being dismissed.
		AppRate.with(this)
				.initialLaunchCount(5)
				.minInterval(5000L)
				.retryPolicy(RetryPolicy.INCREMENTAL)	
				.theme(AppRateTheme.YELLOW)
				.installedSince(dayToMilliSeconds(0.5))
				.checkAndShow();
	}	

	/**
	 * Reads the label resource id from the application info and resolves it through getString, so
	 * the name follows the device locale.
	 */
	public static String getApplicationName(Context context) {
		int stringId = context.getApplicationInfo().labelRes;
		return context.getString(stringId);
	}

	/**
	 * Multiplies a day count by 86,400,000, e.g. 0.5 gives 24 * 0.5 * 3600 * 1000 = 43,200,000 ms;
	 * the long cast drops any fraction of a millisecond.
	 */
	public static long dayToMilliSeconds(double day) {
		return (long)(24 * day * 60 * 60 * 1000);
	}

	/**
	 * Sends the text and image file with ACTION_SEND, sent straight to a matching app when one is
	 * found and through a chooser otherwise.
	 */
	private void sendShareTwit(final String twitterMessage, final String fileName) {
		
		try {
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);  		
     	    File imageFile = new File(fileName); 
      	    
     	    tweetIntent.putExtra(Intent.EXTRA_TEXT, twitterMessage);
      	    tweetIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));  
			tweetIntent.setType("image/jpeg");  
			
			
			PackageManager pm = getPackageManager();  
	        // Lists the activities that can take this image send, keeping only those that match
	        // MATCH_DEFAULT_ONLY.
	        List<ResolveInfo> lract = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);  
	        boolean resolved = false;  
	        for(ResolveInfo ri:lract){  
	          // The first activity whose class name contains the checked substring becomes the
	          // explicit target, and the loop stops there.
	          if(ri.activityInfo.name.contains("twitter")){  
	                 tweetIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);  
	                 resolved = true;  
	                 break;  
	          }  
	        }  
	        if(!resolved){  
	              // no Twitter client found, let the user pick an app
	              tweetIntent = Intent.createChooser(tweetIntent, getString(R.string.save_image_choose_one));                                
	        } 
			
			startActivity(tweetIntent);
			
		} catch (ActivityNotFoundException e) {
			// Reached when startActivity finds no activity at all for the intent.
			Toast.makeText(this, getString(R.string.save_image_no_twitter_app), Toast.LENGTH_SHORT).show();
		}
	}

	private void getGoogleAnalyticsTracker() {
		// Get tracker.
		((MyApplicationForGoogleAnalytics) getApplication()).getTracker(
				MyApplicationForGoogleAnalytics.TrackerName.APP_TRACKER);

	}


	/**
	 * Paired with stopHitGoogleAnalyticsTracker through onStart and onStop, so each visible period
	 * is reported as one start and one stop.
	 */
	private void hitGoogleAnalyticsTracker() {
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	private void stopHitGoogleAnalyticsTracker() {
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}	

		
	@Override
	public void onStart() {
		hitGoogleAnalyticsTracker();
	    super.onStart();
		
	}
	
	@Override
	  public void onStop() {
		stopHitGoogleAnalyticsTracker();
	    super.onStop();
		

	  }		
	
	@Override
	protected void onResume() {

		super.onResume();

	}
	
		
	@Override
	public void onDestroy() {
		
		// removeAllViews then destroy releases the banner's child views and its ad resources.
		if (adWhirlLayout != null) {
			adWhirlLayout.removeAllViews();
			adWhirlLayout.destroy();
		}
		
		// The view is cleared before the bitmap is recycled so it never draws a recycled bitmap.
		if(imageSaveImageView != null) {
			imageSaveImageView.setImageDrawable(null);					
		}
		
		if (screenshot != null) {
			screenshot.recycle();
		}		
		screenshot = null;        ///free the memory			
				
				
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		
		// Shows the interstitial only when it was actually requested in onCreate;
		// displayInterstitial then checks that it has loaded.
		if (shouldShowAds && showInterstitialAd) {			
			displayInterstitial();
		}			

		// The caller always receives RESULT_OK, whether or not an ad was shown.
		setResult(RESULT_OK);		
		finish();
	}
	
	/**
	 * Does nothing when the interstitial was never created or has not finished loading.
	 */
	public void displayInterstitial() {
		if (interstitial != null) {
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	}	
	
	/**
	 * Opens a chooser for a message to the support address, with the app name and version as the
	 * subject and device build details in the body.
	 */
	private void sendEmail() {
		

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("application/octet-stream");
		           
		send.putExtra(Intent.EXTRA_EMAIL, new String[] { 
				getString(R.string.email_address) 
				});

				
		String appName = getString(R.string.app_name);
		String versionName = "";
		
		// If the package cannot be found, versionName stays empty and the subject is the app name
		// followed by a space.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		 
		send.putExtra(android.content.Intent.EXTRA_SUBJECT, appName + " " + versionName );
		
		String text = "";
		      
		// Leading blank lines leave room for the user's own text above the device details.
		text += "\n\n\n\n\n";		
		text += getString(R.string.email_using_custom_rom) + "\n";
		text += "--------------------\n";
		text += getString(R.string.email_do_not_edit_message) + "\n\n";
		// Each line records one android.os.Build field so support can identify the device and
		// firmware.
		text += "BOARD: " + android.os.Build.BOARD + "\n";
		text += "BRAND: " + android.os.Build.BRAND + "\n";
		text += "CPU_ABI: " + android.os.Build.CPU_ABI + "\n";
		text += "DEVICE: " + android.os.Build.DEVICE + "\n";
		text += "DISPLAY: " + android.os.Build.DISPLAY + "\n";
		text += "FINGERPRINT: " + android.os.Build.FINGERPRINT + "\n";
		text += "HOST: " + android.os.Build.HOST + "\n";		
		text += "ID: " + android.os.Build.ID + "\n";		
		text += "MANUFACTURER: " + android.os.Build.MANUFACTURER + "\n";		
		text += "MODEL: " + android.os.Build.MODEL + "\n";		
		text += "PRODUCT: " + android.os.Build.PRODUCT + "\n";		
		text += "TAGS: " + android.os.Build.TAGS + "\n";		                                        
		text += "TIME: " + android.os.Build.TIME + "\n";		
		text += "TYPE: " + android.os.Build.TYPE + "\n";		
		text += "USER: " + android.os.Build.USER + "\n";		
		text += "VERSION.CODENAME: " + android.os.Build.VERSION.CODENAME +"\n";		
		text += "VERSION.INCREMENTAL: " + android.os.Build.VERSION.INCREMENTAL +"\n";
		text += "VERSION.RELEASE: " + android.os.Build.VERSION.RELEASE +"\n";		
		text += "VERSION.SDK: " + android.os.Build.VERSION.SDK +"\n";		
		text += "VERSION.SDK_INT: " + android.os.Build.VERSION.SDK_INT +"\n";		
		
		send.putExtra(android.content.Intent.EXTRA_TEXT, text);				

		startActivity(Intent.createChooser(send, getString(R.string.save_image_send_email)));
		
	}

}
