/*
 * Checks three promotion screens under Robolectric: the full-screen promo built from a
 * FullScreenModel, the new-apps dialog and the like page's WebView. promo builds the model by
 * writing a parcel and reading it back through the model's CREATOR, so the activity receives a
 * parcelled model in its intent. Clicks are followed through the activity shadow's next started
 * intent and through the default shared preferences the screens write to.
 */
package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.facebook.FacebookLike;
import com.elvalia.mirrorfree.R;
import com.elvalia.promodialog.FullScreenModel;
import com.elvalia.promodialog.FullScreenText;
import com.elvalia.promodialog.NewAppsFragment;
import com.elvalia.promodialog.PromoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {

    /** A promo as the parcel carries it: ad id, colours and flags, URLs, no paddings, one English text. */
    private static FullScreenModel promo(String adId, String actionUrl) {
        // Values are written in exactly the order CREATOR reads them; one missing or extra value
        // shifts every field after it.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(adId);
        for (int value : new int[]{1, 0xFFFFFFFF}) parcel.writeInt(value);
        parcel.writeByte((byte) 1);
        for (int value : new int[]{0, 0xFF000000, View.VISIBLE, 0, View.VISIBLE, 0, 0xFF000000, View.VISIBLE,
                0, 0xFF808080, View.VISIBLE, 0xFF29D697, View.VISIBLE}) parcel.writeInt(value);
        parcel.writeString("http://127.0.0.1:1/icon.png");
        parcel.writeString(actionUrl);
        parcel.writeString("com.example.promoted");
        for (int i = 0; i < 7; i++) parcel.writeIntArray(null);
        parcel.writeTypedArray(new FullScreenText[]{
                new FullScreenText("en", "Header", "Sub header", "Message", "Install", "http://127.0.0.1:1/image.png")}, 0);
        // Rewinds to the start so CREATOR reads from the first written value.
        parcel.setDataPosition(0);
        FullScreenModel model = FullScreenModel.CREATOR.createFromParcel(parcel);
        // The model is already built, so the parcel can go back to the pool.
        parcel.recycle();
        return model;
    }

    @Test
    public void fullScreenPromoShowsItsTextsAndOpensTheStoreLinkWithTheReferrer() {
        // A device creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = new Intent();
        // The promo travels as the fs_model extra, with ad id ad7.
        intent.putExtra("fs_model", promo("ad7", "market://details?id=com.example.promoted"));
        ActivityController<PromoActivity> controller = Robolectric.buildActivity(PromoActivity.class, intent).setup();
        PromoActivity activity = controller.get();

        assertEquals("Header", ((TextView) activity.findViewById(R.id.fs_promo_header)).getText().toString());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.fs_button_action)).getText().toString());

        activity.findViewById(R.id.fs_button_action).performClick();

        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The store URL gains a referrer whose value is utm_source= followed by the package, an
        // underscore and the ad id, with the = encoded as %3D.
        assertEquals("market://details?id=com.example.promoted&referrer=utm_source%3Dcom.elvalia.mirrorfree_ad7",
                browse.getDataString());
        // The click stores the ad id in the fs_clicked_promos set; with the null default, contains
        // would throw if the set had never been written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getStringSet("fs_clicked_promos", null).contains("ad7"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newAppsDialogRotatesItsPromoAndOpensThatAppsStorePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commit writes synchronously, so the counter is 14 before the dialog reads it; showing
        // raises it to 15, and the test expects that count to pick the mirror app's promo.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putInt("promo_count", 14).commit();

        NewAppsFragment dialog = new NewAppsFragment();
        dialog.show(host.getSupportFragmentManager(), "new_apps");
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals(host.getString(R.string.title_mirror_image),
                ((TextView) view.findViewById(R.id.textView_title)).getText().toString());
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(host).getInt("promo_count", 0));

        view.findViewById(R.id.button_promo_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("market://details?id=com.elvalia.mirror",
                shadowOf(host).getNextStartedActivity().getDataString());
        // After the click the dialog is either being removed or already detached.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void likePageLoadsTheRedirectPageOrTheTwitterPage() {
        FacebookLike like = Robolectric.buildActivity(FacebookLike.class).setup().get();
        // The WebView is the first child of the content frame.
        WebView web = (WebView) ((android.view.ViewGroup) like.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(like.getString(R.string.facebook_redirect_url), shadowOf(web).getLastLoadedUrl());

        // With the isTwitter extra set, the activity's redirectUrl is the other page.
        Intent twitter = new Intent().putExtra("isTwitter", true);
        FacebookLike twitterLike = Robolectric.buildActivity(FacebookLike.class, twitter).setup().get();
        assertEquals("https://twitter.com/sampleapps", twitterLike.redirectUrl);
    }
}
