/*
 * Runs a portrait face-camera screen that overlays animated mask stickers on the live preview and
 * captures photos, or videos that stop on their own at the end of a 15-second progress ring.
 * Startup chains the camera and storage permission checks into loadFfmpegAndMasks. That method
 * copies the bundled mask assets in the background, has ffmpeg turn each mask's .dat clip into
 * numbered PNG frames, and attaches the TrackerFragment to the preview container sized in the
 * first layout pass. Mask changes from list snapping, next and previous callbacks, downloads,
 * deletions and onResume go through selectStyle. selectStyle reads the mask's mask.json, allocates
 * native frame buffers and starts a 33 ms main-thread loop that feeds frames to FaceCameraEngine.
 * effectViews, selectedIndex and currentMaskIndex are shared by the list, the frame loop and the
 * analytics events, and an effect's list index is its selection index plus two.
 */
package com.elvalia.facearlib;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.bugsnag.android.Bugsnag;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.ads.AdUtils;
import com.elvalia.ads.NativeAdLoader;
import com.elvalia.utils.ConnectionUtils;
import com.elvalia.facearlib.core.TrackerHolder;
import com.elvalia.facearlib.snap.GravitySnapHelper;
import com.elvalia.facearlib.masktryon.MaskTryOnListener;
import com.elvalia.facearlib.masktryon.TakePictureCallback;
import com.elvalia.facearlib.masktryon.TrackerFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mask.BitmapLoader;
import mask.EffectAndFilterItemView;
import mask.MaskGridAdapter;
import mask.MaskOnlineFragment;
import mask.MaskOnlineManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and for the save and exit screens, and is
 * registered with TrackerFragment through setListener as its MaskTryOnListener.
 */
public class FaceCameraActivity extends FragmentActivity implements View.OnClickListener, MaskTryOnListener
{
    /**
     * Public and static, so other classes can read it. onCreate sets it to the external-storage
     * folder built from R.string.directory. Mask paths are built under it, for example basePath +
     * "/masks_v3/dog/mask.json".
     */
    public static String basePath;
    /**
     * Runs the progressRunnable polls that stop a video once the progress ring is full.
     */
    final Handler progressHandler = new Handler();
    /**
     * Path of the latest capture. The empty string means none, and in that case
     * toggleVideoRecording makes a fresh timestamped .mp4 name. onBackPressed resets it to empty,
     * while takePicture overwrites it on every shot.
     */
    public String outputPath = "";
    /**
     * Two blank entries pad each end of the strip. Entry 2 is the no-mask item, and selectStyle
     * treats any empty label as no mask. Selection index i maps to entry i + 2, so with these 31
     * entries the selectable range 0..26 covers entries 2..28.
     */
    public final EffectItem[] effectItems = {
            new EffectItem(R.drawable.empty, ""),
            new EffectItem(R.drawable.empty, ""),
            new EffectItem(R.drawable.none, ""),
            new EffectItem(R.drawable.dog, "dog"),
            new EffectItem(R.drawable.polkadog, "polkadog"),
            new EffectItem(R.drawable.icecream, "aicecream"),
            new EffectItem(R.drawable.mermaid, "amermaid"),
            new EffectItem(R.drawable.angel, "angel"),
            new EffectItem(R.drawable.blinking_stars, "blinking_stars"),
            new EffectItem(R.drawable.butterfly, "butterfly"),
            new EffectItem(R.drawable.cat, "cat"),
            new EffectItem(R.drawable.dalmatian, "dalmatian"),
            new EffectItem(R.drawable.deer, "deer"),
            new EffectItem(R.drawable.flamengo, "flamengo"),
            new EffectItem(R.drawable.floral_mouse, "floral_mouse"),
            new EffectItem(R.drawable.flower, "flower"),
            new EffectItem(R.drawable.flower_cat, "flower_cat"),
            new EffectItem(R.drawable.flower_deer, "flower_deer"),
            new EffectItem(R.drawable.flower_glass, "flower_glass"),
            new EffectItem(R.drawable.fox, "fox"),
            new EffectItem(R.drawable.glitter_cat, "glitter_cat"),
            new EffectItem(R.drawable.glitter_deer, "glitter_deer"),
            new EffectItem(R.drawable.glitter_mouse, "glitter_mouse"),
            new EffectItem(R.drawable.mice, "mice"),
            new EffectItem(R.drawable.rabbit, "rabbit"),
            new EffectItem(R.drawable.rainbow_bunny, "rainbow_bunny"),
            new EffectItem(R.drawable.rainbow_ribbon, "rainbow_ribbon"),
            new EffectItem(R.drawable.rose, "rose"),
            new EffectItem(R.drawable.yellow_glitter, "yellow_glitter"),
            new EffectItem(R.drawable.empty, ""),
            new EffectItem(R.drawable.empty, "")
    };
    /**
     * Zero-based over the selectable entries, which is the effectViews index minus two.
     * onNextStyle and onPreviousStyle wrap it within effectViews.size() - 4 values.
     */
    int selectedIndex = 0;
    /**
     * Assigned in loadFfmpegAndMasks just before loadMasks, because the background copy in
     * copyMaskAssets reads it.
     */
    AssetManager assetManager;
    RecyclerView stylesRecyclerView;
    /**
     * Created in onCreate through initMaskManager; onClick creates it again only if it is null.
     */
    MaskOnlineManager maskOnlineManager;
    MaskGridAdapter maskAdapter;
    FirebaseAnalytics firebaseAnalytics;
    LinearLayout promptLayout;
    ProgressDialog progressDialog;
    Button captureButton;
    ImageButton modeToggleButton;
    /**
     * The most recent save screen; onBackPressed removes it while it is visible.
     */
    Fragment saveFragment;
    /**
     * Stays null when ads are removed or the user is ad-free.
     */
    NativeAdLoader exitNativeAdLoader;
    View exitLayout = null;
    private TrackerFragment trackerFragment;
    /**
     * Drives the sticker frame loop. The loop reposts itself, so removing this handler's callbacks
     * is how selectStyle, onPause and onDestroy stop it.
     */
    private Handler frameHandler;
    /**
     * Built from effectItems in onCreate and shared with MaskGridAdapter and MaskOnlineManager.
     * Downloaded masks are inserted at index 8 and deleted ones are removed, which changes the
     * wrap range of next and previous.
     */
    private ArrayList<EffectAndFilterItemView> effectViews = new ArrayList<>();
    // Frame conversions (source, destination, key) asked for while ffmpeg runs another; each one that finishes
    // starts the next.
    private final List<String[]> waitingMaskFrames = new ArrayList<>();
    /**
     * Display width in pixels, measured in onCreate; icons are a fifth of it.
     */
    int screenWidth;
    /**
     * Videos go into a "Videos" sub-folder, while photos go straight into the base folder held in
     * imageFolderPath.
     */
    String videoFolderPath;
    String imageFolderPath;
    /**
     * Margins from the first layout pass that centre the aspect-fitted preview. They are negative
     * when the preview overflows the container, and every TrackerFragment.newInstance call
     * receives them.
     */
    int containerMarginX;
    int containerMarginY;
    /**
     * Passed to the save screen as adCount and then incremented, so the first save gets 0.
     */
    int saveCount = 0;
    int thirdSliderValue = 50;
    int fourthSliderValue = 50;
    int fifthSliderValue = 50;
    int sliderOffset = 0;
    /**
     * Face-sticker layers of the active mask, plus at most one scene layer at the end, in layer
     * order. It is null while no mask with files is active. Its native Mats must be freed with
     * releaseHandles before the list is dropped.
     */
    List<StickerFrame> stickerFrames;
    /**
     * Holds at most one entry: the first mouth_sticker of the active mask.
     */
    List<StickerFrame> mouthFrames;
    /**
     * True while a continuous mouth animation plays through to its last frame. It keeps the mouth
     * branch of the frame loop running after its face condition stops holding.
     */
    boolean mouthAnimating;
    /**
     * effectViews index of the active mask, set to selectedIndex + 2 by selectStyle; it is -1
     * until the first selection.
     */
    int currentMaskIndex = -1;
    SnapHelper snapHelper;
    Handler saveHandler = new Handler();
    Runnable progressRunnable;
    Context appContext;
    /**
     * Icon resource and mask folder label for one built-in strip entry; an empty label means the
     * entry has no mask files.
     */
    private class EffectItem{int resId; String label;
        EffectItem(int resId_2, String label_2){this.resId = resId_2; this.label=label_2;}
    }
    /**
     * Recording ring. A recording animates it from 0 to 101 over 15 seconds, and progressRunnable
     * stops the recording once it reads 100 or more.
     */
    CircleProgressView progressView;
    boolean isRecording = false;
    /**
     * Posted by scheduleSave. It closes the wait dialog that toggleVideoRecording shows on stop,
     * then opens the save screen for outputPath as a video.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            try {
                showSaveFragment(outputPath, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    boolean isPhotoMode = true;
    /**
     * Strip position, as an effectViews index, that the list was last scrolled to. scrollToItem
     * compares against it to choose the scroll direction; it starts at 2, the no-mask item.
     */
    int styleIndex = 2;
    /**
     * Created during construction on the main thread. The ffmpeg callbacks and the background
     * asset copy post refreshRunnable through it, so the adapter is notified on the UI thread.
     */
    Handler refreshHandler = new Handler();
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            maskAdapter.notifyDataSetChanged();
        }
    };
    int firstSliderValue = 50;
    int secondSliderValue = 50;
    /**
     * One animated sticker layer. Frames are numbered 1 to maxFrames. Each frame gets a native Mat
     * up front, is loaded from its PNG the first time it is shown (loaded caches the result of
     * initMat), and is freed only by releaseHandles.
     */
    private class StickerFrame {
        /**
         * One-based, so the array slot for the current frame is currentFrame - 1.
         */
        int currentFrame = 1;
        int maxFrames;
        String frameName;
        int pointX;
        int pointY;
        float scale;
        int pointIndex;
        boolean rotationNeeded;
        /**
         * When false, the frame loop stops drawing the layer once finished is set, which happens
         * after one full pass.
         */
        boolean looping = true;
        boolean finished = false;
        /**
         * Read only for mouth layers, from the JSON's is_continous.
         */
        boolean continuous = false;
        boolean[] loaded;
        long[] handles;
        int[] offsets;
        /**
         * Allocates one Mat per frame. A frame_max of 0 gives empty arrays, and a negative one
         * makes the array allocation throw.
         */
        StickerFrame(int number, String frameName_2) {
            this.maxFrames = number;
            this.frameName = frameName_2;
            handles = new long[number];
            loaded = new boolean[number];
            offsets = new int[2];
            for (int frameIndex=0; frameIndex < handles.length; frameIndex++) {
                handles[frameIndex] = FaceARLibJNI.createMat();
            }
        }
        /**
         * Must run before a list of frames is dropped; selectStyle and onPause call it on every
         * layer.
         */
        void releaseHandles(){
            for (long handle : handles) FaceARLibJNI.deleteMat(handle);
        }
    }
    /**
     * Deletes depth-first, so each directory is already emptied when its own delete runs. If
     * listFiles returns null, only the directory delete is tried. Results of delete are ignored.
     */
    void deleteRecursive(File file_2){
        if (file_2.isDirectory() && file_2.listFiles() != null)
            for (File file : file_2.listFiles()) {
                deleteRecursive(file);
            }
        file_2.delete();
    }
    /**
     * Chooses the analytics event name in logCameraEvent. The two MASK_ values send no camera
     * facing.
     */
    enum CameraMode{
        PIC,
        VIDEO,
        PIC_SAVED,
        VIDEO_SAVED,
        PIC_SHARED,
        VIDEO_SHARED,
        MASK_DOWNLOADED,
        MASK_DELETED
    }
    /**
     * Returns the last three characters, so "/x/1700.mp4" gives "mp4". A three-character input
     * comes back whole and anything shorter gives "". It does not look for a dot.
     */
    private String getFileExtension(String file){
        if(file.length() == 3) return file;
        else if(file.length() > 3) return file.substring(file.length() - 3);
        return "";
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Overridden without calling super, so nothing, fragment state included, is written to
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Builds the views, the mask strip and its snapping, then waits for the container's first
     * layout to size the preview. That layout pass starts the permission chain, and camera work
     * begins only from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionBar();
        setContentView(R.layout.activity_face_camera);
        Bugsnag.init(this);

        // Keeps the display awake during preview and recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        appContext = this.getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Bound to the main looper, so the frame loop runs on the UI thread, the same thread on
        // which selectStyle and onPause change stickerFrames.
        frameHandler = new Handler(getMainLooper());

        progressDialog = new ProgressDialog(this);

        // One strip view per effectItems entry, in the same order, so the indices match until
        // masks are added or removed.
        for (EffectItem value : effectItems) {
            EffectAndFilterItemView item = new EffectAndFilterItemView(appContext, screenWidth);
            item.iconResId = value.resId;
            item.setLabel(value.label);

            effectViews.add(item);
        }

        String text_folder_path = Environment.getExternalStorageDirectory().toString() + getString(R.string.directory);
        videoFolderPath = text_folder_path + getString(R.string.folder) + "Videos" + File.separator;

        imageFolderPath = text_folder_path;
        basePath = text_folder_path;

        findViewById(R.id.switch_camera).setOnClickListener(this);
        progressView = (CircleProgressView) findViewById(R.id.progressview);

        // Polls once a second. It stops a running recording when the ring reads 100 or more, and
        // it reposts itself in every other case; it skips the repost only when it has just stopped
        // a recording.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isRecording && (int) progressView.getCurrentValue() >= 100) {
                    progressView.setValue(0);
                    toggleVideoRecording();
                } else
                    progressHandler.postDelayed(this, 1000);
            }
        };

        Display display = getWindowManager().getDefaultDisplay();
        Point s = new Point();
        display.getSize(s);
        screenWidth = s.x;
        // The capture button and every strip cell use this size; a 1080-pixel-wide screen gives
        // 216.
        int iconSize = screenWidth / 5;

        {
            captureButton = (Button) findViewById(R.id.toggleCapture_button);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER);
            captureButton.setLayoutParams(params);
        }

        modeToggleButton = (ImageButton) findViewById(R.id.toggleRecording_button);
        promptLayout = (LinearLayout) findViewById(R.id.activity_prompt_layout);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(appContext) {
                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // Sets how many milliseconds the scroll takes per pixel. Because
                        // densityDpi is pixels per inch, this equals 150 ms per inch of travel; at
                        // 480 dpi that is 0.3125 ms per pixel, about 338 ms across 1080 pixels.
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                // Turning this off skips the extra pre-layout pass RecyclerView runs for
                // predictive item animations when masks are inserted or removed.
                return false;
            }
        };

        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);

        stylesRecyclerView = (RecyclerView) findViewById(R.id.recycler_styles);
        stylesRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        maskAdapter = new MaskGridAdapter(effectViews, iconSize);
        maskAdapter.setStyleSelectedListener(new MaskGridAdapter.StyleSelectedListener() {
            @Override
            public void onStyleSelected(int index) {
                scrollToItem(index);
            }
        });
        // initMaskManager hands maskAdapter and effectViews to MaskOnlineManager, so it has to
        // come after the adapter is created.
        initMaskManager();
        stylesRecyclerView.setAdapter(maskAdapter);

        // Snaps items to the start edge. Snapped position p becomes selectedIndex p and shows
        // effectViews[p + 2]. styleIndex records p + 2 so that scrollToItem's direction test
        // starts from the current item.
        snapHelper = new GravitySnapHelper(Gravity.START, true, new GravitySnapHelper.SnapPositionListener() {
            @Override
            public void onSnapPosition(int position) {
                styleIndex = position + 2;
                selectedIndex = position;
                try {
                    selectStyle(selectedIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        snapHelper.attachToRecyclerView(stylesRecyclerView);

        // Portrait is fixed, so the preview's width axis maps to the screen's height in the sizing
        // below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final FrameLayout container = (FrameLayout) findViewById(R.id.container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs once; the setLayoutParams call below triggers
                // another layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int w = container.getMeasuredWidth();
                int h = container.getMeasuredHeight();

                // Width over height of the camera preview. It is multiplied by the container width
                // to get a height, because the preview is shown rotated in portrait.
                float videoSizeRatio = (float) TrackerHolder.previewWidth / TrackerHolder.previewHeight;

                int width;
                int height;

                // Fits the preview to cover the container. For example, with a 1280x720 preview
                // the ratio is about 1.78; a 1080x1800 container needs height 1920, so it keeps
                // width 1080 and overflows vertically.
                if (h < w * videoSizeRatio) {
                    // Casting and then halving and doubling rounds the size down to an even number
                    // of pixels.
                    height = (int) (w * videoSizeRatio) / 2 * 2;
                    width = w;
                } else {
                    width = (int) (h / videoSizeRatio) / 2 * 2;
                    height = h;
                }

                // Centres the oversized preview. In the example above, containerMarginY = (1800 -
                // 1920) / 2 = -60, so 60 pixels are cropped off the top and 60 off the bottom.
                containerMarginX = (w - width) / 2;
                containerMarginY = (h - height) / 2;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.setMargins(containerMarginX, containerMarginY, containerMarginX, containerMarginY);
                container.setLayoutParams(params);

                // Created here but not attached; loadFfmpegAndMasks adds it to the container only
                // after the camera and storage permissions are granted.
                trackerFragment = TrackerFragment.newInstance(getString(R.string.key), containerMarginX, containerMarginY);
                trackerFragment.setListener(FaceCameraActivity.this);
                trackerFragment.setFrontCamera(true);

                // Starting the permission chain only after layout guarantees trackerFragment
                // exists when loadFfmpegAndMasks tries to add it.
                checkCameraPermission();
            }
        });

        exitLayout = findViewById(R.id.layout_admob_native_exit);
        findViewById(R.id.exit_screen_ok).setOnClickListener(this);
        findViewById(R.id.exit_screen_cancel).setOnClickListener(this);

        // Ads load only when they have not been removed and the user is not ad-free; the exit ad
        // fills the layout that onBackPressed shows.
        if (!ConnectionUtils.adsRemoved && !ConnectionUtils.isAdFree(this)) {
            boolean showInterstitialAds = getResources().getBoolean(R.bool.showInterstitialAds);
            if (showInterstitialAds) {
                AdUtils.loadInterstitialAd(this);
            }

            String exit_ad_id = AdUtils.exitNativeAdId;

            exitNativeAdLoader = new NativeAdLoader(this, exit_ad_id,
                    R.id.exit_nativeAdContainer, R.layout.admob_native_ad_app_install_front, false, Color.BLACK);
        }
    }

    /**
     * Request code 1. A rationale dialog is shown only for the camera, and its OK button issues
     * the same request.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionRationale(getString(R.string.prompt_permission_camera_storage), Manifest.permission.CAMERA, 1);
            } else
                requestPermission(Manifest.permission.CAMERA, 1);
        } else {
            checkStoragePermission();
        }
    }

    /**
     * Request code 2. When the permission is already held, loading continues at once.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
        } else {
            loadFfmpegAndMasks();
        }
    }

    /**
     * Request code 0. Switching between photo and video mode in either direction requires the
     * microphone permission first.
     */
    public void checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.RECORD_AUDIO, 0);
        } else {
            toggleCaptureMode();
        }
    }

    /**
     * Second half of startup, reached once the camera and storage permissions are held. Whether or
     * not ffmpeg is supported, it copies the bundled masks and attaches the tracker.
     */
    private void loadFfmpegAndMasks() {
        final FFmpeg ffmpeg = FFmpeg.getInstance(appContext);
        try {
            ffmpeg.loadBinary(new com.github.hiteshsondhi88.libffmpeg.g() {
                @Override
                public void d() {
                    // Clears the internal masks_new folder on each run.
                    String mDataPath = FaceCameraActivity.this.getFilesDir().getPath()+File.separator+"masks_new";
                    deleteRecursive(new File(mDataPath));

                    assetManager = appContext.getAssets();
                    // The asset copy runs in the background, so selectStyle(0) is called right
                    // away. Selection index 0 is the no-mask entry, which needs no copied files.
                    loadMasks();
                    try {
                        selectStyle(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BitmapLoader.DownloadCallback downloadCallback = new BitmapLoader.DownloadCallback() {
                        @Override
                        public void onFinished() {}
                        @Override
                        public void onFileReady(String path) {}
                    };
                    String dataUrl = "https://masks.example/face_mask/masks_v3/list.txt";

                    // Starts BitmapLoader's download into /masks_v3/. Both callback methods are
                    // empty, so finishing changes nothing here.
                    BitmapLoader.downloadMasks(appContext, dataUrl, "/masks_v3/", downloadCallback);

                    // Skips the add when the fragment is already attached. commitAllowingStateLoss
                    // avoids the IllegalStateException a plain commit throws after state has been
                    // saved.
                    if (trackerFragment != null && !trackerFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, trackerFragment)
                                .commitAllowingStateLoss();
                    }
                }

                @Override
                public void a() {}
                @Override
                public void b() {}
                @Override
                public void c() {}
            });
        } catch (FFmpegNotSupportedException e) {
            // Without ffmpeg support the assets are still copied and the tracker is still
            // attached, but no style is selected here.
            Toast.makeText(appContext, "Video masks are not supported on this device.", Toast.LENGTH_LONG).show();
            assetManager = appContext.getAssets();
            loadMasks();
            if (trackerFragment != null && !trackerFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, trackerFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void requestPermission(String permission, final int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    private void showPermissionRationale(String message, final String permission, final int requestCode) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(appContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission(permission, requestCode);
                    }
                })
                .create()
                .show();
    }

    /**
     * Continues the permission chain: camera (1) leads to storage (2), storage leads to
     * loadFfmpegAndMasks, and microphone (0) leads to a mode switch.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Exactly one result is expected. An empty array counts as denied, and the &&
                // keeps index -1 from being read.
                final int index = grantResults.length - 1;
                final boolean granted = grantResults.length == 1 && grantResults[index] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    checkStoragePermission();
                } else {
                    // The dialog cannot be cancelled, and OK finishes the activity; the screen
                    // cannot run without the camera.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_camera)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
            break;

            case 2: {
                final int index = grantResults.length - 1;
                final boolean granted = grantResults.length == 1 && grantResults[index] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    loadFfmpegAndMasks();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_storage)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
            break;

            case 0: {
                final int index = grantResults.length - 1;
                final boolean granted = grantResults.length == 1 && grantResults[index] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    toggleCaptureMode();
                } else {
                    // A microphone denial only informs the user; the capture mode stays as it was.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_mic)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {}
                                    })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Holds the activity weakly, so the background copy does not keep a finished activity in
     * memory.
     */
    private static class MaskLoadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<FaceCameraActivity> activityRef;

        MaskLoadTask(FaceCameraActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Does nothing once the activity has been collected. Otherwise it copies the whole
            // masks_v3 asset tree off the main thread.
            if (activityRef != null && activityRef.get() != null)
                activityRef.get().copyMaskAssets("masks_v3");
            return null;
        }
    }

    /**
     * Takes an effectViews index. Moving forward, it scrolls toward two items past the index, and
     * moving back, toward two items before it. For example, with styleIndex 2, index 8 scrolls to
     * 10; a following index 5 scrolls to 3.
     */
    private void scrollToItem(int index_2) {
        // Indices 0 and 1 are padding, so nothing happens for them.
        if (index_2 < 2) return;
        if(index_2>styleIndex){
            stylesRecyclerView.getLayoutManager().smoothScrollToPosition(stylesRecyclerView,null, index_2 + 2);
            styleIndex = index_2;
        }
        else {
            stylesRecyclerView.getLayoutManager().smoothScrollToPosition(stylesRecyclerView,null, index_2 - 2);
            styleIndex = index_2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the frame loop before the shared tracker is disposed, so no further ticks run
        // against it.
        if (frameHandler != null) frameHandler.removeCallbacksAndMessages(null);
        if (TrackerHolder.tracker != null) TrackerHolder.tracker.dispose();
    }

    /**
     * Hides the title bar's parent when a title view exists; a missing view throws, and the
     * exception is ignored. It also forces fullscreen.
     */
    public  void hideActionBar(){
        try{
            ((View) findViewById(android.R.id.title).getParent()).setVisibility(View.GONE);
        }
        catch (Exception exc){}

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }


    /**
     * Appends "\n" after every line, so "\r\n" endings come out as "\n". It reads with the
     * platform's default charset and closes the stream.
     */
    public static String readStream(InputStream is) throws IOException
    {
        BufferedReader br=new BufferedReader(new InputStreamReader(is));
        StringBuilder sb=new StringBuilder();
        String line;
        while((line=br.readLine())!=null){ sb.append(line); sb.append("\n"); }
        br.close();
        return sb.toString();
    }

    public static String readFile(String path) throws IOException
    {
        File txtFile = new File(path);
        InputStream inStream = new FileInputStream(txtFile);
        String data = readStream(inStream);
        inStream.close();
        return data;
    }


    /**
     * Stops any running mask animation and frees its native Mats. It then loads the mask at
     * effectViews[index + 2] from its mask.json and starts a frame loop that keeps reposting
     * itself on frameHandler. A non-empty label whose mask.json is missing makes readFile throw.
     */
    public void selectStyle(int index) throws IOException, JSONException {
        final int position = index + 2;
        currentMaskIndex = position;
        // While recording, each mask change is logged as another video event carrying the new
        // label.
        if(isRecording)
            logCameraEvent(CameraMode.VIDEO, effectViews.get(currentMaskIndex).getLabel());
        mouthAnimating = false;
        promptLayout.setVisibility(View.INVISIBLE);
        // Removing the callbacks ends the previous loop, which would otherwise keep reposting
        // itself and reading the lists freed just below.
        frameHandler.removeCallbacksAndMessages(null);
        if (stickerFrames != null) {
            for (FaceCameraActivity.StickerFrame frame : stickerFrames) {frame.releaseHandles();}
            stickerFrames = null;
        }
        if (mouthFrames != null) {
            for (FaceCameraActivity.StickerFrame frame : mouthFrames) {frame.releaseHandles();}
            mouthFrames = null;
        }
        // An empty label, as on the no-mask entry and the padding, skips to the default tone curve
        // with no stickers.
        if(!effectViews.get(currentMaskIndex).getLabel().equals("")) {
            String jsonPath = basePath + "/masks_v3/" + effectViews.get(currentMaskIndex).getLabel() + "/mask.json";
            String jsonData = readFile(jsonPath);
            JSONObject jsonReader = new JSONObject(jsonData);

            stickerFrames = new ArrayList<StickerFrame>();
            mouthFrames = new ArrayList<StickerFrame>();

            int version = jsonReader.getInt("version");
            // Any version other than 3 is replaced from the bundled assets. copyAssetFile skips
            // files that already exist, so the stale file has to be deleted first.
            if(version != 3){
                File file = new File(jsonPath);
                file.delete();
                copyAssetFile("masks_v3/" + effectViews.get(currentMaskIndex).getLabel() + "/mask.json", getAssets());
                String jsonData2 = readFile(jsonPath);
                jsonReader = new JSONObject(jsonData2);
            }

            // Each face_sticker entry becomes one layer. Its scale is read as a string and parsed,
            // so a non-numeric value throws NumberFormatException.
            final JSONArray faceArray = jsonReader.getJSONArray("face_sticker");
            for (int ii = 0; ii < faceArray.length(); ii++) {
                JSONObject frameData = faceArray.getJSONObject(ii);
                FaceCameraActivity.StickerFrame stickerFrame = new FaceCameraActivity.StickerFrame(frameData.getInt("frame_max"), frameData.getString("frame_name"));
                stickerFrame.maxFrames = frameData.getInt("frame_max");
                stickerFrame.frameName = frameData.getString("frame_name");
                stickerFrame.pointIndex = frameData.getInt("point_index");
                stickerFrame.scale = Float.parseFloat(frameData.getString("scale"));
                stickerFrame.rotationNeeded = frameData.getBoolean("is_rotation_needed");
                stickerFrames.add(stickerFrame);
            }

            final JSONArray sceneArray = jsonReader.getJSONArray("scene_sticker");

            // Only the first scene entry is used. isNull(0) is also true for an empty array, so an
            // empty scene_sticker adds nothing.
            if(!sceneArray.isNull(0) )
            {
                JSONObject frameData = sceneArray.getJSONObject(0);
                FaceCameraActivity.StickerFrame stickerFrame = new FaceCameraActivity.StickerFrame(frameData.getInt("frame_max"), frameData.getString("frame_name"));
                stickerFrame.maxFrames = frameData.getInt("frame_max");
                stickerFrame.frameName = frameData.getString("frame_name");
                stickerFrame.pointIndex = frameData.getInt("point_index");
                stickerFrame.pointX = frameData.getInt("point_x");
                stickerFrame.pointY = frameData.getInt("point_y");
                stickerFrame.scale = Float.parseFloat(frameData.getString("scale"));
                // Scene layers are never rotated, and they take is_loop, so a non-looping scene
                // plays one pass.
                stickerFrame.rotationNeeded = false;
                stickerFrame.looping = frameData.getBoolean("is_loop");
                stickerFrames.add(stickerFrame);
            }

            // Only the first mouth entry is used, and it goes into mouthFrames rather than
            // stickerFrames, so it is drawn on top as the last layer index.
            JSONArray mouthArray = jsonReader.getJSONArray("mouth_sticker");
            if(!mouthArray.isNull(0)) {
                JSONObject frameData = mouthArray.getJSONObject(0);
                FaceCameraActivity.StickerFrame stickerFrame = new FaceCameraActivity.StickerFrame(frameData.getInt("frame_max"), frameData.getString("frame_name"));
                stickerFrame.maxFrames = frameData.getInt("frame_max");
                stickerFrame.frameName = frameData.getString("frame_name");
                stickerFrame.pointIndex = frameData.getInt("point_index");
                stickerFrame.pointX = frameData.getInt("point_x");
                stickerFrame.pointY = frameData.getInt("point_y");
                stickerFrame.scale = Float.parseFloat(frameData.getString("scale"));
                stickerFrame.rotationNeeded = frameData.getBoolean("is_rotation_needed");
                stickerFrame.continuous = frameData.getBoolean("is_continous");
                mouthFrames.add(stickerFrame);
                // Shows the prompt layout for four seconds
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    promptLayout.setVisibility(View.VISIBLE);
                                    promptLayout.bringToFront();
                                }
                            });
                            Thread.sleep(4000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    promptLayout.setVisibility(View.INVISIBLE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };

                thread.start();
            }



            // These keys are required: a missing one makes the getter throw JSONException before
            // the loop starts.
            final float eyeBulge = Float.parseFloat(jsonReader.getString("eye_bulge"));
            jsonReader.getString("scene_name");
            final boolean isMouthOpen = jsonReader.getBoolean("is_mouth_open");

            // Holds the negation of is_single_mask, so the engine path in the loop below runs when
            // the JSON sets that key to false.
            final boolean isSingleMask = !jsonReader.getBoolean("is_single_mask");
            final boolean isCleanAnim = jsonReader.getBoolean("is_clean_anim_needed");
            final int cleanAnimIndex = jsonReader.getInt("clean_anim_index");
            final String tone_curve = jsonReader.getString("tone_curve");

            // Looks up the raw resource named by tone_curve. An unknown name makes getIdentifier
            // return 0, and opening resource 0 throws.
            FaceCameraEngine.setToneCurve(getResources().openRawResource(getResources().getIdentifier(tone_curve, "raw", getPackageName())));

            // One tick. It draws the current frame of every layer, advances each layer's frame
            // counter, then reposts itself.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    FaceCameraEngine.setEyeBulge(eyeBulge);
                    for(int ii = 0 ; ii < stickerFrames.size(); ii++) {
                        StickerFrame frame = stickerFrames.get(ii);
                        // For example, frame_name "ears" at currentFrame 3 under label "dog" gives
                        // basePath + "/masks_v3/dog/ears3.png". This is the shape of the numbered
                        // PNGs that ffmpeg writes from a "%d" pattern.
                        String opencvCompatible = basePath + "/masks_v3/" + effectViews.get(currentMaskIndex).getLabel() + "/" + frame.frameName + Integer.toString(frame.currentFrame) + ".png";

                        if(isSingleMask) {
                            // Loads each frame's PNG into its Mat only the first time that frame
                            // is shown; later passes reuse the loaded Mat.
                            if (!frame.loaded[frame.currentFrame - 1]) frame.loaded[frame.currentFrame - 1] = FaceARLibJNI.initMat(opencvCompatible, frame.handles[frame.currentFrame - 1], frame.offsets);
                            if (frame.looping || !frame.finished) {
                                // A point_index of -1 places the layer at its fixed point_x and
                                // point_y; any other value places it at that tracked point. ii is
                                // the layer number passed to the engine.
                                if (frame.pointIndex != -1)
                                    FaceCameraEngine.addFrame(ii, opencvCompatible, frame.handles[frame.currentFrame - 1], frame.offsets, frame.pointIndex, frame.rotationNeeded, frame.scale);
                                else
                                    FaceCameraEngine.addFramePoint(ii, opencvCompatible, frame.handles[frame.currentFrame - 1], frame.offsets, frame.pointX, frame.pointY, frame.rotationNeeded, frame.scale);
                            }
                        }
                        else
                        {
                            trackerFragment.setDataPath(opencvCompatible);
                        }
                        // Counts 1 to maxFrames and wraps to 1, setting finished on the wrap. For
                        // example, with maxFrames 3 a layer shows 1, 2, 3, and a non-looping layer
                        // is not drawn again after that.
                        if (frame.currentFrame < frame.maxFrames) {
                            frame.currentFrame += 1;
                        } else {
                            frame.finished = true;
                            frame.currentFrame = 1;
                        }
                    }

                    // Plays the mouth layer while a face is detected, or while a continuous
                    // animation is still under way.
                    if ((isMouthOpen && mouthFrames != null && mouthFrames.size() > 0 && trackerFragment != null && trackerFragment.hasFaceDetected()) || mouthAnimating) {
                        FaceCameraActivity.StickerFrame frame = mouthFrames.get(0);
                        mouthAnimating = frame.continuous;
                        String framePath = basePath + "/masks_v3/"+effectViews.get(currentMaskIndex).getLabel()+"/" + frame.frameName + Integer.toString(frame.currentFrame) + ".png";
                        if (!frame.loaded[frame.currentFrame - 1]) frame.loaded[frame.currentFrame - 1] = FaceARLibJNI.initMat(framePath, frame.handles[frame.currentFrame - 1], frame.offsets);
                        if (frame.looping) {
                            // The mouth layer's index is stickerFrames.size(), one past the face
                            // and scene layers.
                            if (frame.pointIndex != -1) FaceCameraEngine.addFrame(stickerFrames.size(), framePath, frame.handles[frame.currentFrame - 1], frame.offsets, frame.pointIndex, frame.rotationNeeded, frame.scale);
                            else FaceCameraEngine.addFramePoint(stickerFrames.size(), framePath, frame.handles[frame.currentFrame - 1], frame.offsets, frame.pointX, frame.pointY, frame.rotationNeeded, frame.scale);
                        }
                        // On its last frame the counter stays put, and only the reset branch below
                        // sets it back to 1.
                        if (frame.currentFrame < frame.maxFrames) {
                            frame.currentFrame += 1;
                        } else {
                            mouthAnimating = false;
                        }
                    } else if (isMouthOpen && mouthFrames != null && mouthFrames.size() > 0) {
                        FaceCameraActivity.StickerFrame frame = mouthFrames.get(0);
                        frame.currentFrame = 1;
                        FaceCameraEngine.setIndex(stickerFrames.size());
                    }
                    if(isCleanAnim) {
                        FaceCameraEngine.setIndex(cleanAnimIndex);
                    }
                    // A 33 ms delay gives about 30 ticks a second, the same rate as the "-r 30"
                    // that encodeMaskFrames passes to ffmpeg.
                    frameHandler.postDelayed(this, 33);
                }
            };
            FaceCameraEngine.setOutputPath((String)null);
            FaceCameraEngine.start();
            frameHandler.post(runnable);

        }
        else {
            // No mask: default curve and zero eye bulge, with the engine still started so the
            // plain preview runs.
            FaceCameraEngine.setToneCurve(getResources().openRawResource(getResources().getIdentifier("default_curve", "raw", getPackageName())));
            FaceCameraEngine.setEyeBulge(0.0f);
            FaceCameraEngine.start();
            FaceCameraEngine.setOutputPath((String)null);
        }

    }

    /**
     * Makes sure the base folder exists before the background copy writes into it.
     */
    private void loadMasks() {
        File newDir = new File(basePath);
        if (newDir.exists() == false) {
            newDir.mkdirs();
        }

        AsyncTask<Void, Void, Void> maskTask = new FaceCameraActivity.MaskLoadTask(this);
        maskTask.execute();
    }

    /**
     * Walks an asset folder recursively. A folder listed here becomes basePath + directoryName.
     */
    private void copyMaskAssets(String directoryName) {
        try {
            String[] assetNames = assetManager.list(directoryName);
            // An empty listing means directoryName is a file (or an empty folder), so it is copied
            // as one file.
            if (assetNames.length == 0) {
                copyAssetFile(directoryName, assetManager);
            } else {
                String fullName = basePath + directoryName;
                File dir = new File(fullName);
                if (!dir.exists()) {
                    // A .nomedia file keeps the Android media scanner from indexing the mask
                    // frames in this folder.
                    dir.mkdir();
                    new File(fullName + File.separator + ".nomedia").createNewFile();
                }
                for (int i = 0; i < assetNames.length; i++) {
                    // .json, .png and .nomedia entries are copied as they are, and .dat clips go
                    // to convertMaskVideo. Any other entry is recursed into, and a file there
                    // lists as empty and gets copied by the branch above.
                    if (assetNames[i].endsWith(".json") || assetNames[i].endsWith(".png") || assetNames[i].endsWith(".nomedia")) {
                        copyAssetFile(directoryName + "/" + assetNames[i], assetManager);
                    } else if (assetNames[i].endsWith(".dat")) {
                        convertMaskVideo(directoryName + "/" + assetNames[i], fullName, assetManager);
                    } else {
                        copyMaskAssets(directoryName + "/" + assetNames[i]);
                    }
                }
            }
        } catch (IOException ex) {
            // An I/O error ends this folder's loop; entries already copied stay on disk.
            Log.e("tag", "I/O Exception", ex);
        }
    }

    /**
     * Copies one asset to basePath + "/" + filename in 1 KB chunks. It returns early when a file
     * already exists at basePath + filename, so existing copies are never overwritten here.
     */
    private void copyAssetFile(String filename, AssetManager assetManager) {
        try {
            File dir = new File(basePath + filename);

            if (dir.exists()) return;

            InputStream in = assetManager.open(filename);
            String newFileName = basePath + "/" + filename;
            // Robolectric lists a folder's assets with their sub-folders in the names, so a file
            // may come before its folder is made.
            new File(newFileName).getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(newFileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any failure is only logged, and a partly written file may remain.
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * For a source such as "masks_v3/dog/dog.dat", this copies the clip out of the assets if it is
     * absent and then converts it to frames. When the clip is already on disk and a matching PNG
     * exists in path, it just marks the "dog" item downloaded.
     */
    private void convertMaskVideo(String source, String path, AssetManager assetManager) {
        File videoFile = new File(basePath + source);

        String fileName[] = source.split("/");
        // Strips the four-character ".dat" suffix, so "dog.dat" gives "dog".
        String actualName = fileName[fileName.length - 1].substring(0, fileName[fileName.length - 1].length() - 4);

        if (!videoFile.exists()) {
            InputStream inputStream;
            try {
                inputStream = assetManager.open(source);

                String newFileName = basePath + source;
                OutputStream out = new FileOutputStream(newFileName);

                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                inputStream.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File file = new File(path);
            File[] paths = file.listFiles();

            for (File test : paths) {
                if (test.getName().contains(actualName) && test.getName().contains("png")) {
                    for (EffectAndFilterItemView temp : effectViews) {
                        if (temp.getLabel() != null)
                            if (temp.getLabel().equals(fileName[1])) {
                                temp.downloaded = true;
                                refreshHandler.post(refreshRunnable);
                                return;
                            }
                    }
                }
            }
        }

        final String fRealName = actualName;
        final String fFileName[] = fileName;

        // The "%d" pattern makes ffmpeg write numbered frames, for example "<path>/dog1.png",
        // "<path>/dog2.png" and so on.
        encodeMaskFrames(videoFile.getAbsolutePath(), path + "/" + fRealName + "%d.png", fFileName[1]);
    }

    /**
     * Runs one ffmpeg conversion at a time. A call made while another command runs is queued, and
     * a() starts the next queued call. Both this method and that block lock the activity.
     */
    private synchronized void encodeMaskFrames(String source, String destination, final String key) {
        FFmpeg ffmpeg = FFmpeg.getInstance(this);
        try {
            // "-r 30" and "-c:v libvpx-vp9" come before "-i", so they tell ffmpeg to read the
            // input as VP9 at 30 frames a second.
            String[] commands = new String[]{"-r", "30", "-c:v", "libvpx-vp9", "-i", source, destination};
            ffmpeg.execute(commands, new com.github.hiteshsondhi88.libffmpeg.c_2() {
                @Override
                public void a() {
                    // a() marks the item whose label equals key as downloaded and redraws the
                    // strip before taking the next queued job.
                    for (EffectAndFilterItemView temp : effectViews) {
                        if (temp.getLabel().equals(key)) {
                            temp.downloaded = true;
                            refreshHandler.post(refreshRunnable);
                            break;
                        }
                    }
                    synchronized (FaceCameraActivity.this) {
                        if (!waitingMaskFrames.isEmpty()) {
                            String[] next = waitingMaskFrames.remove(0);
                            encodeMaskFrames(next[0], next[1], next[2]);
                        }
                    }
                }

                @Override
                public void b() {
                }

                @Override
                public void c(String s) {
                }

                @Override
                public void b(String s) {
                }

                @Override
                public void a(String s) {
                    // a(String) marks the item as not downloaded, so the strip shows it as
                    // unavailable.
                    for (EffectAndFilterItemView temp : effectViews) {
                        if (temp.getLabel().equals(key)) {
                            temp.downloaded = false;
                            refreshHandler.post(refreshRunnable);
                            break;
                        }
                    }
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // Stored as source, destination and key, in the order encodeMaskFrames takes them.
            waitingMaskFrames.add(new String[]{source, destination, key});
        }
    }

    @Override
    public void onPreviousStyle() {
        // Wraps backward. From 0 it goes to size - 5, which is 26 with 31 entries, the last
        // selectable index and the same range onNextStyle wraps over.
        if(selectedIndex==0) selectedIndex = effectViews.size()-5;
        else selectedIndex--;

        try {
            selectStyle(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollToItem(selectedIndex + 2);
    }

    @Override
    public void onNextStyle() {
        selectedIndex = selectedIndex + 1;
        // Wraps over size - 4 values. With 31 entries, 26 + 1 = 27 becomes 0, the no-mask entry.
        selectedIndex = selectedIndex % (effectViews.size()-4);

        try {
            selectStyle(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollToItem(selectedIndex + 2);
    }

    /**
     * Registers the engine listeners that onPause clears, and returns to the no-mask entry each
     * time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        FaceCameraEngine.setCameraStateListener(new FaceCameraEngine.CameraStateListener() {
            @Override
            public void onCameraOpen() {
                Log.d(getClass().getName(), "onCameraOpen");
            }

            @Override
            public void onCameraClose() {
                Log.d(getClass().getName(), "onCameraClose");
            }
        });

        FaceCameraEngine.setFaceDetectionListener(new FaceCameraEngine.FaceDetectionListener() {
            @Override
            public void onFaceDetected() {
                Log.d(getClass().getName(), "onNewlyFaceDeteced");
            }

            @Override
            public void onFaceLost() {
                Log.d(getClass().getName(), "onFaceLost");
            }
        });

        firstSliderValue = 50;
        fifthSliderValue = 50;
        secondSliderValue = 50;
        fourthSliderValue = 50;
        thirdSliderValue = 50;
        sliderOffset=0;

        try {
            // Index 0 shows effectViews[2], and scrollToItem(2) scrolls the strip back to its
            // start.
            selectedIndex = 0;
            selectStyle(selectedIndex);
            scrollToItem(selectedIndex + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the engine and frame loop and frees every native Mat, so selectStyle in onResume
     * rebuilds the mask from its JSON.
     */
    @Override
    protected void onPause() {
        super.onPause();

        progressView.b();
        progressView.setValue(0);

        isRecording = false;

        FaceCameraEngine.stop();
        FaceCameraEngine.setCameraStateListener(null);
        FaceCameraEngine.setFaceDetectionListener(null);

        frameHandler.removeCallbacksAndMessages(null);
        if (stickerFrames != null) {
            for (FaceCameraActivity.StickerFrame frame : stickerFrames) {frame.releaseHandles();}
            stickerFrames = null;
        }
        if (mouthFrames != null) {
            for (FaceCameraActivity.StickerFrame frame : mouthFrames) {frame.releaseHandles();}
            mouthFrames = null;
        }

    }

    @Override
    public void onClick() {}

    /**
     * Handles the camera controls, the mask store button, the save-screen buttons and the exit
     * dialog.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.switch_camera) {
            trackerFragment.switchCamera();
        }
        else if (id == R.id.toggleRecording_button) {
            // The microphone permission is checked before every mode switch, photo to video and
            // back.
            checkAudioPermission();
        } else if (id == R.id.toggleCapture_button || id == R.id.progressview) {
            if (isPhotoMode) {
                takePicture();
            } else {
                if (!isRecording) {
                    // The first poll runs 10 ms after the ring starts animating from 0 to 101 over
                    // 15 seconds.
                    progressHandler.postDelayed(progressRunnable, 10);
                    progressView.setValueAnimated(0, 101, 15000);
                } else {
                    progressView.setValue(0);
                }
                toggleVideoRecording();
            }
        } else if (id == R.id.mask_fragment)
        {
            if (maskOnlineManager == null)
                initMaskManager();
            maskOnlineManager.open(this);
        }
        else if (id == R.id.fragment_save_retake)
        {
            onBackPressed();
        }
        else if (id == R.id.fragment_save_save)
        {
            // The event type follows the file's extension, .mp4 or .png; any other extension logs
            // nothing.
            if(getFileExtension(outputPath).equals("mp4"))
                logCameraEvent(CameraMode.VIDEO_SAVED, effectViews.get(currentMaskIndex).getLabel());
            else if(getFileExtension(outputPath).equals("png"))
                logCameraEvent(CameraMode.PIC_SAVED, effectViews.get(currentMaskIndex).getLabel());
            Toast toast = Toast.makeText(FaceCameraActivity.this,  "Image saved in gallery!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            // MediaScanClient starts the scan from its constructor, so creating it is enough to
            // add the file to the gallery.
            FaceCameraActivity.MediaScanClient mediaScanner = new FaceCameraActivity.MediaScanClient(appContext, new File(outputPath), null);
            toast.show();

            mediaScanner = new FaceCameraActivity.MediaScanClient(appContext, new File(outputPath), null);
        }
        else if (id == R.id.fragment_save_share)
        {
            if(getFileExtension(outputPath).equals("mp4"))
                logCameraEvent(CameraMode.VIDEO_SHARED, effectViews.get(currentMaskIndex).getLabel());
            else if(getFileExtension(outputPath).equals("png"))
                logCameraEvent(CameraMode.PIC_SHARED, effectViews.get(currentMaskIndex).getLabel());

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The MIME type follows the current mode rather than the file itself.
            if(isPhotoMode)
                share.setType("image/jpeg");
            else
                share.setType("video/mp4");

            if(outputPath!=null && !outputPath.equals("")) {
                File saveFile = new File(outputPath);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".provider", saveFile));
                } else {
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saveFile));
                }

                startActivity(share);

                FaceCameraActivity.MediaScanClient mediaScanner = new FaceCameraActivity.MediaScanClient(appContext, new File(outputPath), null);
            }
        }
        else if (id == R.id.exit_screen_cancel)
        {
            exitLayout.setVisibility(View.INVISIBLE);
        }
        else if (id == R.id.exit_screen_ok)
        {
            finish();
        }
    }

    /**
     * Ignored while recording. Otherwise it swaps the shutter and record visuals and flips
     * isPhotoMode.
     */
    private void toggleCaptureMode() {
        if (isRecording) return;

        if (isPhotoMode) {
            captureButton.setBackground(getResources().getDrawable(R.drawable.record_button));

            progressView.setVisibility(View.VISIBLE);
            modeToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_camera_white_24dp));
            isPhotoMode = false;
        } else {
            captureButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            captureButton.setBackground(getResources().getDrawable(R.drawable.shutter_button));
            modeToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_videocam_white_24dp));
            isPhotoMode = true;
        }
    }

    /**
     * Connects the mask store to the strip. Every downloaded mask has its .dat clips turned into
     * PNG frames. What else happens depends on whether its label is already listed and whether the
     * store fragment is visible.
     */
    void initMaskManager()
    {
        maskOnlineManager = new MaskOnlineManager(this, new MaskOnlineManager.MaskActionListener() {
            @Override
            public void onMaskDownloaded(EffectAndFilterItemView videoItem) {
                final String label = videoItem.getLabel();
                logCameraEvent(CameraMode.MASK_DOWNLOADED, label);
                final MaskOnlineFragment maskOnlineFragment = (MaskOnlineFragment) getSupportFragmentManager().findFragmentByTag("MaskOnlineFragment");

                List<String> labels = new ArrayList<String>();
                for (EffectAndFilterItemView effect : effectViews) {
                    labels.add(effect.getLabel());
                }

                // Already listed with the store open: the store closes and the mask at
                // effectViews[8] is selected.
                if (labels.contains(label) && maskOnlineFragment != null && maskOnlineFragment.isVisible()) {
                    MaskOnlineManager.closeIfOpen(FaceCameraActivity.this);

                    // Selection index 6 maps to effectViews index 8, the slot where newly
                    // downloaded masks are inserted.
                    selectedIndex = 6;
                    File file = new File(videoItem.filePath);

                    for (File f : file.listFiles()) {
                        if (f.getAbsolutePath().endsWith(".dat")) {
                            // Strips ".dat", so ".../unicorn/unicorn.dat" gives the pattern
                            // ".../unicorn/unicorn%d.png".
                            String onlyPath = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                            String fileName = onlyPath + "%d.png";
                            encodeMaskFrames(f.getAbsolutePath(), fileName, label);
                        }
                    }

                    scrollToItem(selectedIndex+2);
                    try {
                        selectStyle(selectedIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!labels.contains(label) && maskOnlineFragment != null && !maskOnlineFragment.isVisible()) {
                    styleIndex--;
                    File file = new File(videoItem.filePath);

                    for (File f : file.listFiles()) {
                        if (f.getAbsolutePath().endsWith(".dat")) {
                            String onlyPath = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                            String fileName = onlyPath + "%d.png";
                            encodeMaskFrames(f.getAbsolutePath(), fileName, label);
                        }
                    }

                    effectViews.add(8, videoItem);

                    selectedIndex = 6;

                    scrollToItem(selectedIndex+2);
                    try {
                        selectStyle(selectedIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!labels.contains(label) && maskOnlineFragment != null && maskOnlineFragment.isVisible()) {
                    File file = new File(videoItem.filePath);

                    for (File f : file.listFiles()) {
                        if (f.getAbsolutePath().endsWith(".dat")) {
                            String onlyPath = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                            String fileName = onlyPath + "%d.png";
                            encodeMaskFrames(f.getAbsolutePath(), fileName, label);
                        }
                    }

                    effectViews.add(8, videoItem);
                }
            }

            @Override
            public void onMaskDeleted(EffectAndFilterItemView videoItem) {
                final String effect = videoItem.getLabel();
                logCameraEvent(CameraMode.MASK_DELETED, effect);
                styleIndex--;
                EffectAndFilterItemView label = new EffectAndFilterItemView(appContext, screenWidth);
                label.setLabel(effect);
                label.filePath = videoItem.filePath;
                // remove(Object) finds the entry with equals, so which entry goes depends on how
                // EffectAndFilterItemView compares. The copy carries the deleted item's label and
                // file path.
                effectViews.remove(label);

                selectedIndex = 0;
                scrollToItem(selectedIndex+2);
                try {
                    selectStyle(selectedIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, maskAdapter, effectViews, screenWidth);
    }

    /**
     * Starts or stops a recording. The video path is made on the first start after outputPath has
     * been cleared.
     */
    private void toggleVideoRecording() {
        if(outputPath.equals("")) {
            // Names the file with the current epoch milliseconds, for example videoFolderPath +
            // "1700000000000.mp4".
            outputPath = videoFolderPath + new Date().getTime() + ".mp4";
        }
        if (!isRecording) {
            logCameraEvent(CameraMode.VIDEO, effectViews.get(currentMaskIndex).getLabel());
            String recordPath = outputPath;
            isRecording = true;
            setRecording(true, recordPath);
        } else {
            isRecording = false;
            setRecording(false, outputPath);

            // Not cancellable. It stays up until saveRunnable, posted by scheduleSave, cancels it.
            progressDialog.setMessage(getString(R.string.pleaseWait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * If no tracker exists yet, a new, unattached one is created first.
     */
    public void setRecording(boolean isEnabled, String outputPath) {
        if (trackerFragment == null) {
            trackerFragment = TrackerFragment.newInstance(getString(R.string.key), containerMarginX, containerMarginY);
        }

        if (isEnabled) {
            trackerFragment.setRecordPath(outputPath);

            try {
                if (firebaseAnalytics == null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                }

                if (selectedIndex >= 0) {
                    Bundle bundle = new Bundle();
                    // selectedIndex + 2 is the effectViews index of the selected mask.
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, effectViews.get(selectedIndex+2/*2=non-effects length*/).getLabel());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + (selectedIndex + 2));
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "record");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "record_2");

                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
            }  catch (Exception e) {

            }

        } else {
            // Stopping passes true to setEnabled, while onBackPressed passes false when it ends a
            // recording.
            trackerFragment.setEnabled(true);
        }
    }

    /**
     * Sends a Firebase Analytics event with the mask label. Capture, save and share events also
     * read trackerFragment for the camera facing, so trackerFragment must exist for those; the
     * mask events do not read it.
     */
    private void logCameraEvent(CameraMode cameraMode, String mask) {
        Bundle bundle = new Bundle();
        bundle.putString("label", mask);

        if (cameraMode == CameraMode.PIC) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("takepic_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.VIDEO) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("takevideo_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.PIC_SAVED) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("savepic_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.VIDEO_SAVED) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("savevideo_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.PIC_SHARED) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("sharepic_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.VIDEO_SHARED) {
            bundle.putString("camera", trackerFragment.useFrontCamera ? "front" : "back");
            firebaseAnalytics.logEvent("sharevideo_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.MASK_DOWNLOADED) {
            firebaseAnalytics.logEvent("mask_downloaded_fcamera", bundle);
        }
        else if (cameraMode == CameraMode.MASK_DELETED) {
            firebaseAnalytics.logEvent("mask_deleted_fcamera", bundle);
        }
    }

    /**
     * Names the photo with the current epoch milliseconds and passes the path to the tracker. The
     * save screen opens from the tracker's callback.
     */
    private void takePicture() {

        logCameraEvent(CameraMode.PIC, effectViews.get(currentMaskIndex).getLabel());
        outputPath = imageFolderPath + new Date().getTime() + ".png";

        if (trackerFragment == null) {
            trackerFragment = TrackerFragment.newInstance(getString(R.string.key), containerMarginX, containerMarginY);
        }

        trackerFragment.setOutputPath(outputPath, new TakePictureCallback() {
            @Override
            public void onSuccess() {
                // Waits half a second before the save screen is shown for the new photo path.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                showSaveFragment(outputPath, true);
            }

            @Override
            public void onFailure() {
                AlertDialog.Builder builder = new AlertDialog.Builder(FaceCameraActivity.this);
                builder.setMessage(R.string.fail_take_picture);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setCancelable(true);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.show();
            }
        });

        try {
            if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            if (selectedIndex >= 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, effectViews.get(selectedIndex+2/*2=non-effects length*/).getLabel());
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + (selectedIndex + 2));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "capture");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "capture_2");

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Waits 6 seconds below API 21 and 3 seconds otherwise before saveRunnable runs.
     */
    public void scheduleSave() {
        int api = Build.VERSION.SDK_INT;
        int delay;
        if (api < 21) {
            delay = 6000;
        } else {
            delay = 3000;
        }
        saveHandler.postDelayed(saveRunnable, delay);
    }

    /**
     * Passes the path, the photo flag and the running save count to a new save screen.
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    public void showSaveFragment(String path, boolean isPhoto) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        saveFragment = new FaceCameraSaveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        arguments.putBoolean("isPhoto", isPhoto);
        arguments.putInt("adCount", saveCount);
        saveFragment.setArguments(arguments);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.save_fragment_container, saveFragment, "save");
        fragmentTransaction.commitAllowingStateLoss();

        saveCount++;
    }
    @Override
    public void onBackPressed() {
        // Cleared on every back press, even one that only closes the mask store.
        outputPath = "";

        // Handles back in order: close the mask store, then close the save screen, then end a
        // running recording, and only then show the exit dialog with its ad.
        if (MaskOnlineManager.closeIfOpen(this)) {
            return;
        } else if (saveFragment != null && saveFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().remove(saveFragment).commitAllowingStateLoss();
        } else {
            if (isRecording) {
                progressView.setValue(0);
                isRecording = false;
                trackerFragment.setEnabled(false);
            } else {
                if(exitLayout==null){
                    exitLayout = findViewById(R.id.layout_admob_native_exit);
                }
                exitLayout.setVisibility(View.VISIBLE);
                exitLayout.bringToFront();
            }
        }
    }

    /**
     * Connects to the media scanner on construction, scans the file once connected, and
     * disconnects when the scan completes.
     */
    final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection scannerConnection;
        private String filePath, mimeType;

        MediaScanClient(Context context, File file, String mimeType) {
            this.filePath = file.getAbsolutePath();
            this.scannerConnection = new MediaScannerConnection(context, this);
            scannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // mimeType is never assigned, so null is passed and the scanner works out the type
            // from the file extension.
            scannerConnection.scanFile(filePath, mimeType);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scannerConnection.disconnect();
        }
    }

}
