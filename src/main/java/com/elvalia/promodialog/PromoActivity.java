/*
 * Shows a promotional dialog built from a FullScreenModel passed in the launching intent. onCreate
 * sizes the window and reads the model, the clicked-promo set and the show count from the extras,
 * and then populateViews styles each view and starts the image downloads. A tap on the button,
 * image or icon opens the model's link, saves the ad id to shared preferences and closes the
 * screen. onDestroy sends the outcome to Firebase Analytics, using promoTapped and fullScreenText
 * set earlier in the lifecycle.
 */
package com.elvalia.promodialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import lib.common.files.FileUtils;
import lib.common.core.AppUtils;
import lib.common.core.ViewIds;
import lib.common.core.Layouts;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

public class PromoActivity extends AppCompatActivity {

    /**
     * Chosen in populateViews and read later by the analytics; it stays null if onCreate closed
     * the screen before populating.
     */
    public FullScreenText fullScreenText;

    /**
     * Set only by a promo tap, and decides whether onDestroy logs the extra tapped event.
     */
    public boolean promoTapped = false;
    public HashSet<String> clickedPromos;
    public FullScreenModel fullScreenModel;

    public Context context = this;
    public String actionUrl;
    public ViewGroup layoutContainer;
    public ViewGroup contentContainer;
    public ViewGroup subContainer;
    public TextView headerView;
    public TextView messageView;
    public TextView subHeaderView;
    public ImageView promoImageView;
    public ImageView iconView;
    public Button actionButton;

    public String imagePath;
    public String iconPath;
    public int showCount;

    public static File getPromoButtonFile(Context context) {
        return FileUtils.getFile("fsPromo", context, "/promo_button/");
    }

    /**
     * The button, the promo image and the icon all lead to the same action, while the close button
     * only finishes.
     */
    public void myClickHandler(View view) {
        int id = view.getId();

        if (id == ViewIds.fs_button_action || id == ViewIds.fs_promo_imageview || id == ViewIds.fs_promo_icon) {

            // Builds the link from the action URL, the referrer tag, "_" and the ad id, so the
            // destination can tell which promo sent the user.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl + AppUtils.getReferrerTag(context) + "_" + fullScreenModel.adId));
            startActivity(browse);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            // The intent may carry no clicked set, so an empty one is created before adding.
            if (clickedPromos == null) {
                clickedPromos = new HashSet<>();
            }

            Log.e("PromoActivity", "clicked set" + clickedPromos.toString());
            clickedPromos.add(fullScreenModel.adId);
            Log.e("PromoActivity", "clicked set" + clickedPromos.toString());
            editor.putStringSet("fs_clicked_promos", clickedPromos);
            // apply writes asynchronously, so the activity can finish at once without waiting on
            // disk.
            editor.apply();

            // Set before finish so that onDestroy, which sends the analytics, sees the tap.
            promoTapped = true;
            finish();

        } else if (id == ViewIds.fs_promo_close_button) {
            finish();
        }
    }

    /**
     * Back closes the dialog only when the model allows cancelling; otherwise the key is ignored
     * and only the close button or a promo tap dismisses it.
     */
    public void onBackPressed() {
        if (fullScreenModel.cancellable) {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle bundle) {

        // Window features must be requested before the content view is set, so this runs first.
        requestWindowFeature(1);

        super.onCreate(bundle);

        setContentView(Layouts.promo_layout);

        Point size = new Point();

        Display displayWindow = ((WindowManager) this.getApplication().getSystemService("window")).getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            displayWindow.getRealSize(size);
        } else {
            displayWindow.getSize(size);
        }

        int height = size.y;
        int width = size.x;

        // Bases the width on the shorter display side so the dialog fits in either orientation.
        if (height > width) {
            height = width;
        }

        // The width is 90 percent of the shorter side: on a 1080 by 2340 display that side is
        // 1080, so the window is 972 pixels wide.
        getWindow().setLayout(0 + ((int) (((float) height) * 0.9f)), -2);

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();

        fullScreenModel = (FullScreenModel) extras.getParcelable("fs_model");
        clickedPromos = (HashSet<String>) extras.getSerializable("clicked_set");
        showCount = extras.getInt("show_count", 1);

        // Without a model there is nothing to show, so the screen closes before any views are
        // looked up. onDestroy still runs, which is why the analytics code checks for null.
        if (fullScreenModel == null) {
            finish();
            return;
        }

        headerView = (TextView) findViewById(ViewIds.fs_promo_header);
        subHeaderView = (TextView) findViewById(ViewIds.fs_sub_header);
        messageView = (TextView) findViewById(ViewIds.fs_message);
        promoImageView = (ImageView) findViewById(ViewIds.fs_promo_imageview);
        iconView = (ImageView) findViewById(ViewIds.fs_promo_icon);
        actionButton = (Button) findViewById(ViewIds.fs_button_action);
        layoutContainer = (ViewGroup) findViewById(ViewIds.fs_promo_layout);
        contentContainer = (ViewGroup) findViewById(ViewIds.fs_promo_content_container);
        subContainer = (ViewGroup) findViewById(ViewIds.fs_promo_sub_container);

        populateViews();
    }

    public void onDestroy() {
        sendPromoAnalytics();
        super.onDestroy();
    }

    /**
     * Needs a non-null fullScreenModel and the view fields set in onCreate. It applies colors,
     * sizes, visibilities, padding and margins, and then starts the downloads.
     */
    public void populateViews() {

        layoutContainer.setBackgroundColor(fullScreenModel.layoutBgColor);

        int[] layoutPaddingDp = fullScreenModel.getLayoutPaddingDp(context);
        if (layoutPaddingDp != null) {
            layoutContainer.setPadding(layoutPaddingDp[0], layoutPaddingDp[1], layoutPaddingDp[2], layoutPaddingDp[3]);
        }

        // A phone set to French gets the "fr" entry if one exists; otherwise it gets the first
        // entry.
        fullScreenText = fullScreenModel.getFullScreenText(Locale.getDefault().getLanguage());

        headerView.setText(fullScreenText.getHeader());
        headerView.setTextColor(fullScreenModel.headerColor);

        float headerSizeDp = fullScreenModel.getHeaderSizeDp(context);
        if (headerSizeDp > 0F) {
            headerView.setTextSize(headerSizeDp);
        }
        headerView.setVisibility(fullScreenModel.headerVisibility);

        subHeaderView.setText(fullScreenText.getSubHeader());
        subHeaderView.setTextColor(fullScreenModel.subHeaderColor);

        float subHeaderSizeDp = fullScreenModel.getSubHeaderSizeDp(context);
        if (subHeaderSizeDp > 0F) {
            subHeaderView.setTextSize(subHeaderSizeDp);
        }

        subHeaderView.setVisibility(fullScreenModel.subHeaderVisibility);

        messageView.setText(fullScreenText.getMessage());
        messageView.setTextColor(fullScreenModel.messageColor);

        float messageSizeDp = fullScreenModel.getMessageSizeDp(context);
        if (messageSizeDp > 0F) {
            messageView.setTextSize(messageSizeDp);
        }

        messageView.setVisibility(fullScreenModel.messageVisibility);

        // Any local file is shown first and is replaced when the downloaded image reaches the
        // target below.
        Bitmap promoBitmap = BitmapFactory.decodeFile(imagePath);
        promoImageView.setImageBitmap(promoBitmap);

        int[] imagePadding = fullScreenModel.getImagePaddingDp(context);
        if (imagePadding != null) {
            promoImageView.setPadding(imagePadding[0], imagePadding[1], imagePadding[2], imagePadding[3]);
        }

        Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
        iconView.setImageBitmap(iconBitmap);
        iconView.setVisibility(fullScreenModel.iconVisibility);

        int[] iconPadding = fullScreenModel.getIconPaddingDp(context);
        if (iconPadding != null) {
            iconView.setPadding(iconPadding[0], iconPadding[1], iconPadding[2], iconPadding[3]);
        }

        int[] iconMargin = fullScreenModel.getIconMarginDp(context);
        if (iconMargin != null) {
            // The cast needs the icon's parent to give it margin-capable params; the margins are
            // changed in place on that params object.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
            marginLayoutParams.setMargins(iconMargin[0], iconMargin[1], iconMargin[2], iconMargin[3]);
        }

        if (fullScreenModel.iconSize > 0) {
            iconView.getLayoutParams().width = fullScreenModel.iconSize;
            iconView.getLayoutParams().height = fullScreenModel.iconSize;
        }

        actionButton.setText(fullScreenText.getButtonText());
        actionButton.setBackgroundColor(fullScreenModel.buttonColor);
        actionButton.setVisibility(fullScreenModel.buttonVisibility);

        int[] buttonMargin = fullScreenModel.getButtonMarginDp(context);
        if (buttonMargin != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
            marginLayoutParams2.setMargins(buttonMargin[0], buttonMargin[1], buttonMargin[2], buttonMargin[3]);
        }

        int[] containerMargin = fullScreenModel.getContainerMarginDp(context);
        if (containerMargin != null) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
            mp.setMargins(containerMargin[0], containerMargin[1], containerMargin[2], containerMargin[3]);
        }

        int[] subContainerMargin = fullScreenModel.getSubContainerMarginDp(context);
        if (subContainerMargin != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) subContainer.getLayoutParams();
            marginLayoutParams.setMargins(subContainerMargin[0], subContainerMargin[1], subContainerMargin[2], subContainerMargin[3]);
        }

        actionUrl = fullScreenModel.actionUrl;

        // Load the icon into its view
        RequestCreator iconRequestCreator = Picasso.get().load(fullScreenModel.iconUrl);
        // fit resizes the image to the view's measured bounds. The context tag marks both requests
        // as belonging to this activity, so they can be paused or cancelled by tag.
        iconRequestCreator.fit();
        iconRequestCreator.tag(context);
        iconRequestCreator.into(iconView);

        // Uses a Target rather than loading straight into the view, so a re-layout can be
        // requested once the bitmap is set, since the image can change the dialog's height.
        // Failures leave whatever bitmap was already shown.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom lf) {
                Log.e("PromoActivity", "promo image downloaded!");
                promoImageView.setImageBitmap(bitmap);
                layoutContainer.requestLayout();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable drawable) {
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };

        // The image link comes from the localized text, so each language can show its own image.
        RequestCreator requestCreator = Picasso.get().load(fullScreenText.imageUrl);
        requestCreator.tag(context);
        requestCreator.into(target);

        // Keep a strong reference to the target while the image loads
        promoImageView.setTag(target);

    }

    /**
     * Logs "fs_promo" on every close with promo_opened always true, and logs "fs_promo_tapped"
     * only after a tap. The null checks cover a screen that closed before the model or text were
     * set.
     */
    public void sendPromoAnalytics() {

        Bundle bundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (fullScreenModel != null) {
            bundle.putString("package_name", fullScreenModel.packageName);
        }

        bundle.putBoolean("promo_tapped", promoTapped);
        bundle.putBoolean("promo_opened", true);

        if (fullScreenModel != null) {
            bundle.putString("ad_id", fullScreenModel.adId);
        }

        if (fullScreenText != null) {
            bundle.putString("lang", fullScreenText.getLanguage());
        }

        bundle.putInt("show_count", showCount);

        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("fs_promo", bundle);

            if (promoTapped) {
                Bundle tappedEventBundle = new Bundle();

                if (fullScreenModel != null) {
                    tappedEventBundle.putString("package_name", fullScreenModel.packageName);
                    tappedEventBundle.putString("ad_id", fullScreenModel.adId);
                }

                if (fullScreenText != null) {
                    tappedEventBundle.putString("lang", fullScreenText.getLanguage());
                }

                mFirebaseAnalytics.logEvent("fs_promo_tapped", tappedEventBundle);
            }
        }
    }
}
