/*
 * Shows a saved photo, or a looping video, from a file path passed in the fragment arguments, with
 * banner ads, screen tracking and rate-app prompts around it. onCreateView copies the arguments
 * into fields, and onActivityCreated then reads them to pick which view to show and creates the ad
 * manager. onPause stores the video position, and onResume seeks back to it and restarts playback.
 * onDetach releases the ad manager.
 */
package com.elvalia.facearlib;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.elvalia.ads.AdManager;
import com.elvalia.ads.AdUtils;
import utils.NetworkUtils;
import com.elvalia.imagesavelib.ImageSavedActivity;
import com.elvalia.ratelib.AppiraterBase;

import fr.nicolaspomepuy.discreetapprate.AppRate;
import fr.nicolaspomepuy.discreetapprate.AppRateTheme;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

public class FaceCameraSaveFragment extends Fragment {
    String filePath;
    boolean isPhoto;
    int adCount;

    AdManager adManager;

    /**
     * Playback position in milliseconds, taken from the VideoView in onPause and passed to seekTo
     * in onResume.
     */
    int savedPosition;

    VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Expects arguments with the keys path, isPhoto and adCount. If no arguments were set, the
        // bundle is null and the next line throws.
        Bundle bundle = getArguments();
        filePath = bundle.getString("path");
        isPhoto = bundle.getBoolean("isPhoto");
        adCount = bundle.getInt("adCount");
        return inflater.inflate(R.layout.fragment_save, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        ImageView imageView = view.findViewById(R.id.image_view);
        videoView = view.findViewById(R.id.video_view);

        // Only one of the two views is shown. The other is set INVISIBLE, which hides it but keeps
        // its layout space.
        if (isPhoto) {
            videoView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        } else {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);

            //specify the location of media file
            videoView.setVideoPath(filePath);

            videoView.requestFocus();
            videoView.start();
            // VideoView is a SurfaceView, and this places its surface above the window content.
            videoView.setZOrderOnTop(true);

            // Looping is set in the prepared callback because that is where the MediaPlayer behind
            // the VideoView is handed over.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }

        adManager = new AdManager();

        //banner
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            // Banners are requested only when a network is available. The same manager is asked
            // twice, once with a layout id and once with an id taken from AdUtils.
            adManager.loadBanner(getActivity(), R.id.face_banner_ad_id);
            adManager.loadBanner(getActivity(), AdUtils.getAdId(getActivity()));
        }

        AdUtils.trackScreen(getActivity(), AdUtils.screenType, "Face_Camera_Lib_Save");
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position is read whether or not the video is playing, so onResume always has a value
        // to seek to.
        savedPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoView != null) {
            // Seeking first lets playback continue where onPause left it. On the first resume
            // savedPosition is still 0, so playback starts at the beginning.
            videoView.seekTo(savedPosition);
            videoView.requestFocus();
            videoView.start();
            videoView.setZOrderOnTop(true);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }

        // Both rating checks run on every resume: AppiraterBase's own check first, then an AppRate
        // builder built from the values below, which shows a prompt only if its conditions hold.
        AppiraterBase.rateIfNeeded(getActivity());

        AppRate.with(getActivity())
                .initialLaunchCount(7)
                .minInterval(5000L)
                .retryPolicy(RetryPolicy.INCREMENTAL)
                .theme(AppRateTheme.YELLOW)
                .installedSince(ImageSavedActivity.dayToMilliSeconds(0d))
                .checkAndShow();
    }

    @Override
    public void onDetach() {
        // adCount comes from the arguments read in onCreateView.
        Log.e("FaceCameraSaveFragment", "adCount " + adCount);

        super.onDetach();

        //releasing ads
        if (adManager != null) {
            // adManager is still null if the fragment detaches before onActivityCreated has run.
            adManager.release();
        }
    }
}
