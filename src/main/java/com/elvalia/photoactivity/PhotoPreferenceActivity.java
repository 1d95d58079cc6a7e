/*
 * Shows a settings screen: the activity inflates a layout and puts a preference fragment in its
 * content frame, which loads its entries from a preferences resource. The fragment's onCreate
 * wires click handlers for the rate, share, other and version entries. Its onActivityCreated then
 * styles the activity's toolbar and installs it as the support action bar. Store links try a
 * market: URI first and fall back to the web store page.
 */
package com.elvalia.photoactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elvalia.photolib.ChangeLog;

import resources.photo.ids.DrawableIds;
import resources.photo.ids.ViewIds;
import resources.photo.ids.LayoutIds;
import resources.photo.ids.StringIds;
import resources.photo.ids.XmlIds;

import java.util.Locale;

public class PhotoPreferenceActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.prefs_settings);

		// Uses the platform fragment manager because PreferenceFragment is a framework fragment,
		// not an androidx one.
		getFragmentManager()
				.beginTransaction()
				.replace(ViewIds.content_frame, new SettingsPreference())
				.commit();
	}

	public static class SettingsPreference extends PreferenceFragment {
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			final Activity activity = getActivity();

			// Done here, not in onCreate, because the toolbar lives in the activity's layout,
			// which is set by now.
			final Toolbar actionbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
			actionbar.setBackgroundColor(Color.BLACK);
			// -1 is the color int for opaque white, matching the arrow tint.
			actionbar.setTitleTextColor(-1);

			//set custom back button
			Drawable arrow = getResources().getDrawable(
					DrawableIds.ic_arrow_back);
			arrow.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
			actionbar.setNavigationIcon(arrow);

			((AppCompatActivity) activity).setSupportActionBar(actionbar);

			// Set after setSupportActionBar, whose toolbar wrapper installs its own navigation
			// listener; this one replaces it so the arrow only finishes the activity.
			actionbar.setNavigationOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.finish();
				}

			});
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must run before findPreference, which searches the hierarchy loaded here; a missing
			// key returns null.
			addPreferencesFromResource(XmlIds.photo_preferences);
			final Activity activity = getActivity();

			Preference rate = findPreference("rateKey");
			rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference pref) {
					final String appPackageName = activity.getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + appPackageName)));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ appPackageName)));
					}
					return true;
				}
			});

			Preference share = findPreference("shareKey");
			share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference pref) {
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
						// Body is the recommendation text, the web store link with the package
						// name lowercased, then two line breaks.
						intent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.photo_actvity_app_recommand)
								+ "https://play.google.com/store/apps/details?id="
								+ activity.getPackageName().toLowerCase(Locale.ENGLISH) + " \n\n");
						startActivity(Intent.createChooser(intent, getString(StringIds.photo_activity_share_title)));
					} catch (Exception e) {

					}
					return true;
				}
			});

			Preference other = findPreference("otherKey");
			other.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference pref) {
					try {
						// Same market-then-web fallback as the rate entry, aimed at a developer
						// page rather than one app.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://dev?id=DEVELOPER_ID")));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
					}
					return true;
				}
			});

			Preference version = findPreference("version");
			try {
				// Formats app_version with this package's versionName; if the lookup fails the
				// title is set empty.
				version.setTitle(String.format(getString(StringIds.app_version),
						activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName));
			} catch (PackageManager.NameNotFoundException e) {
				version.setTitle("");
			}
			final Context context = getActivity();
			version.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference pref) {
					try {
						// Builds a new ChangeLog on each click and shows its dialog.
						new ChangeLog(context).getDialog().show();
					} catch (android.content.ActivityNotFoundException anfe) {

					}
					return true;
				}
			});
		}
	}
}
