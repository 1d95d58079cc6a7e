/*
 * Opens the terms of use and the privacy policy, whose addresses come from string resources, in
 * whichever app handles a view intent for them.
 */
package pa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.homepagelib.R

/**
 * The app's legal pages, opened in the browser.
 */
object LegalPages {

    fun openTermsOfUse(activity: AppCompatActivity) {
        open(activity, activity.getString(R.string.hometpl_terms_url))
    }

    fun openPrivacyPolicy(activity: Activity) {
        open(activity, activity.getString(R.string.hometpl_privacy_url))
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app can view the address.
     */
    private fun open(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
