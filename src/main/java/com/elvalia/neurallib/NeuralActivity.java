/*
 * Turns a photo into a styled artwork by posting it to a remote styling server, then shows the
 * result over the original with adjustable opacity and a watermark, and saves, shares or caches
 * it. A tap on a style in the horizontal list starts a NeuralNetworkTask, which serves the style
 * from a per-photo disk cache or makes an HTTP request and decodes the reply into filterBitmap.
 * While a request runs, a timed progress ring and a rotating pair of native ad pages are shown,
 * and a finished request is held back until minAdDuration has passed. MyView composites source,
 * filter and watermark both on screen and into saveBitmap, which SaveImageTask writes to disk.
 * Shared activity fields (URL, port, uid, lastIndex, counter, progress) carry state between the
 * tasks, the view and the timers.
 */
package com.elvalia.neurallib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.common_libs.MyAsyncTask2;

import imageloader.ImageUtility;
import imageloader.MD5;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import neuralads.AdmobNativeAdvancedHelperSaveImage;
import neuralads.FacebookNativeAdHelperSaveLib;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import progressviews.CircleProgressBar;

public class NeuralActivity extends FragmentActivity {

    /**
     * Modes passed to SaveImageTask; they decide post-save behaviour. SAVE_MODE_CACHE skips
     * resizing, the media scan and every toast; SAVE_MODE_EXIT finishes the activity after a
     * successful save.
     */
    final static int SAVE_MODE_SHARE = 0;
    final static int SAVE_MODE_SAVE = 1;
    final static int SAVE_MODE_INS = 2;
    final static int SAVE_MODE_FACE = 3;
    final static int SAVE_MODE_CACHE = 4;
    final static int SAVE_MODE_EXIT = 5;
    private static final String ANDROID_MARKET_URI_PREFIX = "market://details?id=";
    private static final String GOOGLE_PLAY_STORE_URI_PREFIX = "https://play.google.com/store/apps/details?id=";
    /**
     * Subdirectory where the downloaded config file is stored and searched for when the download
     * fails.
     */
    public static final String folderName = "/artconfig";
    public static final String TAG = NeuralActivity.class.getSimpleName();
    /**
     * Besides real status codes, these values are reused as internal task results. HTTP_BUSY is
     * also returned for 403 or 404, and HTTP_NOT_HANDLED for network failure or exhausted retries.
     * HTTP_NOT_OK asks for a retry with the photo uploaded again.
     */
    public final static int HTTP_OK = 200;
    public final static int HTTP_FORBIDDEN = 403;
    public final static int HTTP_NOT_FOUND = 404;
    public final static int HTTP_NOT_OK = 406;
    public final static int HTTP_BUSY = 500;
    public final static int HTTP_NOT_HANDLED = 409;
    /**
     * Name of the config file resolved against the server URL and looked up in folderName as a
     * fallback.
     */
    public static final String CONFIG_INF = "config.inf";
    /**
     * Key for Encrypter.decode of ENCODED_CONFIG_URL in onCreate; the decoded value is later
     * replaced by the address built from SERVER_URL_PROPERTY.
     */
    public static final String CONFIG_KEY = "ZZ7Ao28vMSwVb8dI";
    public static final String ENCODED_CONFIG_URL = "Mi5DMVUdFxo0IRI0C0oAOi4vUygAHFYTOXwENwxZEGY5NVknBlUWHyM1";
    public static final String ENCODED_IP = "VCMZDzM8DQ1HZwJ0TQ5vV3oBYUM8KX0ODUY+GndXUjYDbFQ8DDM1PhgfRmRUKhQ=";
    public static final String IP_KEY = "5QmIZPyh5J7Ey7ZaB";
    /**
     * JVM system property read once in onCreate; when it is absent, DEFAULT_SERVER_URL is parsed
     * instead, so the value must be a URL that HttpUrl.parse accepts.
     */
    public static final String SERVER_URL_PROPERTY = "neural.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8094/";

    /**
     * Created only when the source bitmap loads, so every later use assumes onCreate reached its
     * else branch.
     */
    MyView myview;
    Bitmap sourceBitmap;

    Context context = this;
    CircleProgressBar circleProgressBar;
    FirebaseAnalytics mFirebaseAnalytics;
    AdmobNativeAdvancedHelperSaveImage admobNativeAdvancedHelper;
    FacebookNativeAdHelperSaveLib fnah;
    /**
     * Pager pages in order: index 0 is the FAN container and index 1 the admob container, matching
     * the indices scheduleAds selects.
     */
    int[] resArr2 = {R.id.nativeAdContainerFAN, R.id.nativeAdContainer};
    /**
     * Tint for the progress ring and text, switched by scheduleAds to match whichever ad page is
     * shown.
     */
    int currentColor;
    int colorAdmobNative;
    int colorFANNative;
    TextView textViewProgress;
    AlertDialog saveImageAlert;
    /**
     * Written by MyView.onSizeChanged and read by onDraw and the drag math; both stay 0 until the
     * first layout.
     */
    float viewWidth;
    float viewHeight;
    private MyViewPager simpleViewSwitcher;
    Bitmap btmWaterMark;
    /**
     * True until the first style request, which is also the only request sent with the photo
     * itself; later requests rely on the server already holding the image for this uid.
     */
    boolean showBottomMenu = true;
    TextView textview;
    View bottomMenu;
    /**
     * Position, in the shuffled styleList, of the most recent selection. Task results for any
     * other position are not shown, and -1 means no style picked yet.
     */
    int lastIndex = -1;
    OkHttpClient client;
    /**
     * Host and port for styling requests. They are set from the server property in onCreate and
     * overwritten when the config file is read.
     */
    String URL = "";
    int port = 8080;
    /**
     * Random per-activity session id, sent as the first path segment of every styling request.
     */
    String uid = "";
    private Handler mHandler;
    private Handler mHandler2;
    private Runnable mTimer;
    /**
     * Retry count for undecodable replies. NeuralNetworkTask reports HTTP_NOT_OK while it is below
     * 5 and HTTP_NOT_HANDLED after that, and a success, busy or not-handled result resets it to 0.
     */
    int counter = 0;
    /**
     * MD5 of the selected image file, used in getCachePath so cached results are keyed by photo
     * content and style rather than by file name.
     */
    String calculatedDigest;
    long startTime;
    long endTime;
    /**
     * Minimum time in milliseconds between the tap and showing a fresh result, so the ad page
     * stays up. readFile replaces it with the config's third field times 1000.
     */
    int minAdDuration = 8000;
    float dx; // float to hold difference
    int mLastTouchX; // co-ordinate to hold last valid x co-ord

    /**
     * Loaded from the "addWatermark" preference and defaults to true; when false, neither the
     * screen nor saveBitmap gets a watermark.
     */
    boolean drawWatermark = true;
    /**
     * Reused on every draw to avoid allocation: one rectangle in view coordinates, one in
     * filter-bitmap coordinates for the saved image.
     */
    Rect rectWaterMark = new Rect();
    Rect rectWaterMarkSave = new Rect();
    Paint paintWatermark = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint paintWatermarkBitmap = new Paint();
    /**
     * Recolours the watermark backdrop from the new filter image and redraws. The dark vibrant
     * colour wins when the palette has one; otherwise the dark muted colour is used, with the
     * literal as the last fallback.
     */
    Palette.PaletteAsyncListener paletteListener = new Palette.PaletteAsyncListener() {
        @Override
        public void onGenerated(Palette palette) {
            if (palette != null) {
                int color = palette.getDarkMutedColor(0xdd0000);
                color = palette.getDarkVibrantColor(color);
                paintWatermark.setColor(color);
                // Applied after setColor because setColor also replaces the alpha channel.
                paintWatermark.setAlpha(234);
                if (myview != null) {
                    myview.invalidate();
                }
            }
        }
    };

    /**
     * Shared by both timer runnables and written only from their posts, so pushing it past 96 in
     * setTimer2 also ends the setTimer loop.
     */
    int progress = 0;
    String progressMessage0 = "Analyzing photo style.";
    String progressMessage1 = "Drawing outline..";
    String progressMessage2 = "Applying color...";
    String progressMessage3 = "Painting artwork";
    /**
     * Current progress caption, switched by the timer at progress 1, 50, 70 and 77.
     */
    String progressMessageDefault = progressMessage0;

    ///////////////////////////////////////////////////////////////////////////
    // progress
    ///////////////////////////////////////////////////////////////////////////

    final int tmerLimit = 96;

    /**
     * Runs a fake progress count that slows as it rises, because the real request duration is
     * unknown. It reposts itself on mHandler after each step until progress passes tmerLimit, then
     * stops at 97 and waits for setTimer2 or the timeout.
     */
    private void setTimer() {
        progress = 0;
        mTimer = new Runnable() {
            @Override
            public void run() {

                if (progress <= tmerLimit) {
                    progress++;
                    // Delay before the next step. For example, steps 1 to 50 take 60 ms each
                    // (about 3 s), 51 to 70 take 120 ms (2.4 s), 71 to 78 take 250 ms (2 s), 79 to
                    // 85 take 360 ms, and 86 to 96 take 800 ms. Step 97 matches no branch and
                    // keeps 60.
                    int time = 60;

                    if (progress <= 50) {
                        time = 60;
                    } else if (progress <= 70) {
                        time = 120;
                    } else if (progress <= 78) {
                        time = 250;
                    } else if (progress <= 85) {
                        time = 360;
                    } else if (progress <= tmerLimit) {
                        time = 800;
                    }
                    // The runnable already runs on the main-looper handler; this post just queues
                    // the widget updates.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circleProgressBar.setProgress(progress);
                            circleProgressBar.setProgress(progress);
                            circleProgressBar.setText("%" + progress, currentColor);
                            if (progress == 1) {
                                progressMessageDefault = progressMessage0;
                            }
                            if (progress == 50) {
                                progressMessageDefault = progressMessage1;
                            }
                            if (progress == 70) {
                                progressMessageDefault = progressMessage2;
                            }
                            if (progress == 77) {
                                progressMessageDefault = progressMessage3;
                            }
                            textViewProgress.setText(progressMessageDefault);
                        }
                    });
                    // Reposting happens only inside the limit check, so the loop ends by itself
                    // once progress exceeds 96.
                    mHandler.postDelayed(this, time);
                }
            }
        };
        mHandler.postDelayed(mTimer, 10);
    }

    /**
     * Quickly completes the ring after a successful result, adding 4 every 3 ms. For example, from
     * 60 it goes 64, 68 … 100, 104, which is 11 steps. It then hides the progress view, cancels
     * the timeout and switches ads.
     */
    private void setTimer2() {
        mTimer = new Runnable() {
            @Override
            public void run() {

                if (progress <= 100) {
                    progress += 4;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circleProgressBar.setProgress(progress);
                            circleProgressBar.setProgress(progress);
                            circleProgressBar.setText("% " + progress, Color.DKGRAY);
                        }
                    });
                    // Posted before the overflow check, but the next run sees progress above 100
                    // and does nothing, so the loop ends.
                    mHandler2.postDelayed(this, 3);
                    if (progress > 100) {
                        findViewById(R.id.progress_view_container).setVisibility(View.INVISIBLE);
                        removeCallback();
                        scheduleAds();
                    }
                }
            }
        };
        mHandler2.postDelayed(mTimer, 1);
    }

    ///////////////////////////////////////////////////////////////////////////
    // progress
    ///////////////////////////////////////////////////////////////////////////

    String imagePathCurrent;
    boolean noMediaAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_neural);
        // The decoded values are computed here but then replaced by the server property below.
        Encrypter enc = new Encrypter();
        String config_key = CONFIG_KEY;
        String ecnoded_url = ENCODED_CONFIG_URL;
        String configUrl = enc.decode(ecnoded_url, config_key);
        String ip_key = IP_KEY;
        String encodedIP = ENCODED_IP;
        URL = enc.decode(encodedIP, ip_key);
        // The setting neural.server.url (a server on this machine by default) takes precedence over the encoded
        // addresses: the config and the styling requests go to it.
        HttpUrl serverUrl = HttpUrl.parse(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
        configUrl = serverUrl.resolve(CONFIG_INF).toString();
        URL = serverUrl.host();
        port = serverUrl.port();

        // Parses the first line of the config file, either freshly downloaded or left from an
        // earlier run, into URL, port and minAdDuration.
        ImageUtility.StickerJSONDownloadListener listener = new ImageUtility.StickerJSONDownloadListener() {
            @Override
            public void onStickerJSONDownloaded(String path) {
                readFile(path);
            }

            @Override
            public void onStickerJSONDownloadFailed() {
                // On a failed download, looks for a config file kept from an earlier run in
                // folderName and reads it if present.
                File dir = ImageUtility.getDirectory(context, "", folderName);
                final File[] files = dir.listFiles();
                for (File tmp : files) {
                    if (tmp.getName().equals(CONFIG_INF)) {
                        readFile(tmp.getAbsolutePath());
                    }
                }
            }

            // Expects "host,port" or "host,port,seconds" on the first line. For example,
            // "host,9000,5" sets URL "host", port 9000 and minAdDuration 5000. An empty line, a
            // missing comma or a null line leaves the values unchanged, and a parse error keeps
            // whatever fields were assigned before it.
            private void readFile(String path) {
                String line = "";
                try {
                    InputStream f = new FileInputStream(path);
                    InputStreamReader inputreader = new InputStreamReader(f);
                    BufferedReader r = new BufferedReader(inputreader);
                    line = r.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (line != null) {
                    if (!line.isEmpty()) {
                        if (line.contains(",")) {
                            try {
                                URL = line.split(",")[0];
                                port = Integer.parseInt(line.split(",")[1]);
                                if (line.split(",").length > 2) {
                                    minAdDuration = Integer.parseInt(line.split(",")[2]) * 1000;
                                } else {
                                    // No third field means the 8 s default, so a value from an
                                    // earlier config does not carry over.
                                    minAdDuration = 8000; // default duration 8 second
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        };

        /*************** get config **************/
        ImageUtility.downloadJSON(context, configUrl, folderName, listener);

        // getting data from intent
        Bundle extras = getIntent().getExtras();
        // Both extras come from the launching intent. MAX_SIZE limits the decoded bitmap size so
        // that large photos do not exhaust memory.
        String selectedImagePath = extras.getString("selectedImagePath");
        int MAX_SIZE = extras.getInt("MAX_SIZE");
        sourceBitmap = ImageUtility.decodeBitmapFromFile(selectedImagePath, MAX_SIZE);
        if (sourceBitmap != null) {
            Log.e(TAG, "source bitmap width = " + sourceBitmap.getWidth());
            Log.e(TAG, "source bitmap height = " + sourceBitmap.getHeight());
        }
        imagePathCurrent = selectedImagePath;
        // If the photo cannot be decoded, the activity closes right away and none of the views,
        // handlers, client or ads below are set up.
        if (sourceBitmap == null) {
            Toast msg = Toast.makeText(context, getString(R.string.save_image_lib_loading_error_message), Toast.LENGTH_LONG);
            msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
            msg.show();
            finish();
        } else {
            // loading my view
            myview = new MyView(this);
            myview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.relativeLayout);
            frameLayout.addView(myview, 0);
            // menu
            textview = (TextView) findViewById(R.id.menu_label);
            textview.bringToFront();

            // random session id
            uid = randomTextGenerator();

            // loading recycler view
            RecyclerView recyclerViewNeural = (RecyclerView) findViewById(R.id.recycler_view_neural);
            LinearLayoutManager layoutManagerPattern = new LinearLayoutManager(context);
            layoutManagerPattern.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewNeural.setLayoutManager(layoutManagerPattern);
            // Randomises the order in which styles are shown. Adapter positions, lastIndex and
            // analytics item names all refer to this shuffled order, while cache files use the
            // stable styleId.
            NeuralHelper.shuffleArray(styleList);
            NeuralHelper.shuffleArray(styleList);
            NeuralAdapter neuralAdapter = new NeuralAdapter(styleList, new NeuralAdapter.NeuralIndexChangedListener() {
                @Override
                public void onIndexChanged(int position) {
                    // Checked on every tap; without a network only a toast is shown and lastIndex
                    // stays unchanged.
                    boolean isConnected = NeuralHelper.isNetworkAvailable(context);
                    if (isConnected) {
                        if (showBottomMenu) {
                            findViewById(R.id.tv_choose_filter).setVisibility(View.GONE);
                        }
                        startTime = System.currentTimeMillis();
                        // Passes showBottomMenu before it is cleared, so only the first request of
                        // the session uploads the photo.
                        new NeuralNetworkTask(position, showBottomMenu).execute();
                        showBottomMenu = false;
                        lastIndex = position;
                        // Each new selection resets the filter opacity to fully opaque, undoing
                        // any earlier drag.
                        myview.progress = 255; // opacity 255
                    } else {
                        Toast msg = Toast.makeText(context, "You need to connected to internet to use this app!", Toast.LENGTH_LONG);
                        msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                        msg.show();
                    }
                }
            }, 0, getResources().getColor(R.color.colorAccent));
            recyclerViewNeural.setAdapter(neuralAdapter);
            recyclerViewNeural.setItemAnimator(new DefaultItemAnimator());

            // calculating digest for caching
            calculatedDigest = MD5.calculateMD5(new File(selectedImagePath));
            bottomMenu = findViewById(R.id.neural_tool_menu);

            // Native ads load only on API 16 and above; below that both helpers stay null and
            // scheduleAds skips them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                loadNativeAds();
            }
            // Cookies persist in shared preferences across launches, so server session cookies
            // outlive the activity. Connect, read and write each allow CONNECTION_TIME_OUT
            // seconds.
            ClearableCookieJar cookieJar =
                    new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));
            client = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .build();

            // Separate handlers keep the two progress animations independent: the slow counter on
            // mHandler, the finishing sweep on mHandler2.
            mHandler = new Handler();
            mHandler2 = new Handler();
            circleProgressBar = (CircleProgressBar) findViewById(R.id.circle_progress);
            //////////////////////////////////////////////////////////////////////////////////////
            colorAdmobNative = getResources().getColor(R.color.admob_neural_native_ad_button_color);
            colorFANNative = getResources().getColor(R.color.fan_button_green);
            currentColor = colorAdmobNative;
            textViewProgress = (TextView) findViewById(R.id.text_view_progress);
            simpleViewSwitcher = (MyViewPager) findViewById(R.id.simpleViewSwitcher);
            simpleViewSwitcher.setAdapter(new CustomPagerAdapter(this, resArr2));
            simpleViewSwitcher.setCurrentItem(1); // 1 shows the admob container first
            //////////////////////////////////////////////////////////////////////////////////////
            btmWaterMark = BitmapFactory.decodeResource(getResources(), R.drawable.neural_watermark);
            paintWatermarkBitmap.setFilterBitmap(true);

            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
            drawWatermark = SP.getBoolean("addWatermark", true);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    /**
     * Builds a 20-character id from 36 lowercase letters and digits, picked with java.util.Random.
     */
    private String randomTextGenerator() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * For example, digest "abc" and style "style53" give "abc_style53.jpg" inside the "/neural/"
     * directory.
     */
    public String getCachePath(String styleId) {
        return NeuralHelper.getDirectoryPath(context, "/neural/") + calculatedDigest + "_" + styleId + ".jpg";
    }

    /**
     * Returns true, after showing a toast, when no styled image has arrived yet; saving is blocked
     * until then.
     */
    boolean noFilterSelectedWarning() {
        boolean result = true;
        if (filterBitmap == null) {
            Toast msg = Toast.makeText(context, "Please select a filter first!", Toast.LENGTH_LONG);
            msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
            msg.show();
        } else {
            result = false;
        }
        return result;
    }

    Bitmap filterBitmap;

    /**
     * Uses the current time in milliseconds as the file name, so each save creates a new file
     * unless two saves fall in the same millisecond.
     */
    String generatePath() {
        String twitterUploadFile = String.valueOf(System.currentTimeMillis());
        return Environment.getExternalStorageDirectory().toString() + getString(R.string.directory) + twitterUploadFile + ".jpg";
    }

    /**
     * Dispatches the share, save, back and rate buttons by view id. The four save buttons differ
     * only in the save mode passed on.
     */
    public void myClickHandler(View view) {
        int view_id = view.getId();
        if (view_id == R.id.share_instagram) {
            saveFilter(SAVE_MODE_INS);
        } else if (view_id == R.id.share_others) {
            saveFilter(SAVE_MODE_SHARE);
        } else if (view_id == R.id.share_face) {
            saveFilter(SAVE_MODE_FACE);
        } else if (view_id == R.id.share_save) {
            saveFilter(SAVE_MODE_SAVE);
        } else if (view_id == R.id.neural_back) {
            onBackPressed();
        } else if (view_id == R.id.share_rate) {
            // Reads the package name from this app's own PackageInfo; if the lookup throws, it
            // stays empty.
            String packageName = "";
            PackageManager manager = getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                packageName = info.packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            openPlayStoreToRate(this, packageName);
        }
    }

    /**
     * Saves myview.saveBitmap, which holds whatever MyView last composited (source, filter at the
     * current opacity, watermark). Analytics runs after the save task is started, and its
     * exceptions are swallowed so logging can never block a save.
     */
    void saveFilter(int mode) {
        if (!noFilterSelectedWarning()) {
            String resultPath = generatePath();
            new SaveImageTask(myview.saveBitmap, resultPath, mode).execute();
            try {
                if (mFirebaseAnalytics == null) {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                }
                // Analytics is only logged once a style has been chosen; the item name is the
                // shuffled position and the category is the save mode.
                if (lastIndex >= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, styleList[lastIndex].styleId);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + lastIndex);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "" + mode);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "saved_image_6");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
            } catch (Exception e) {

            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Progress code
    ///////////////////////////////////////////////////////////////////////////

    Handler handler = new Handler();
    /**
     * Fallback that hides the progress view as a failure and brings the menu back if no result
     * arrives within adRemovalTimeOut.
     */
    Runnable runnableAdremove = new Runnable() {
        @Override
        public void run() {
            dismissDialogView(false);
            bottomMenu.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 39.5 s, after which a still-running request has its progress view dropped.
     */
    final int adRemovalTimeOut = 39500;

    /**
     * Armed only when a request actually goes to the server, because onPreExecute calls it only on
     * a cache miss.
     */
    public void timerDelayRemoveDialog() {
        if (handler != null) {
            if (runnableAdremove != null) {
                handler.postDelayed(runnableAdremove, adRemovalTimeOut);
            }
        }
    }

    /**
     * Cancels only the timeout runnable; the progress timers are not affected.
     */
    public void removeCallback() {
        if (handler != null) {
            if (runnableAdremove != null) {
                handler.removeCallbacks(runnableAdremove);
            }
        }
    }

    /**
     * Shows the progress overlay and restarts the slow counter from 0.
     */
    void showDialogView() {
        View v = findViewById(R.id.progress_view_container);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            setTimer();
        }
    }

    /**
     * Success plays the finishing sweep, which hides the view and schedules ads itself. Failure
     * hides at once and schedules ads directly, so both paths end in scheduleAds exactly once.
     */
    void dismissDialogView(boolean isSuccess) {
        View v = findViewById(R.id.progress_view_container);
        if (v != null) {
            if (isSuccess) {
                setTimer2();
            } else {
                removeCallback();
                v.setVisibility(View.INVISIBLE);
                scheduleAds();
            }
        }
    }

    /**
     * Switches to the other ad page by the parity of alternateAds: odd shows FAN (page 0), even
     * shows admob (page 1). The counter advances only when the chosen helper has its next ad
     * loaded. For example, with alternateAds 0 and an admob ad ready it shows page 1 and becomes
     * 1; if the next FAN ad is not loaded, the page stays put.
     */
    void scheduleAds() {
        if (alternateAds % 2 == 1 && fnah != null && fnah.isNextAdLoaded) {
            simpleViewSwitcher.setCurrentItem(0);
            fnah.refreshAds();
            alternateAds++;
            currentColor = colorFANNative;

            Log.e(TAG, "setDisplayedChild 0");
        } else if (alternateAds % 2 == 0 && admobNativeAdvancedHelper != null && admobNativeAdvancedHelper.isNextAdLoaded) {
            simpleViewSwitcher.setCurrentItem(1);
            admobNativeAdvancedHelper.refreshAds();
            alternateAds++;
            currentColor = colorAdmobNative;

            Log.e(TAG, "setDisplayedChild 1");
        }
        // Independent of the alternation, a helper in an error state is asked to load again so it
        // can take part in a later switch.
        if (fnah != null) {
            if (fnah.isError) {
                fnah.refreshAds();
            }
        }
        if (admobNativeAdvancedHelper != null) {
            if (admobNativeAdvancedHelper.isError) {
                admobNativeAdvancedHelper.refreshAds();
            }
        }
        // Keeps the progress ring and caption colour in step with the ad page now showing.
        circleProgressBar.setProgressColor(currentColor);
        textViewProgress.setTextColor(currentColor);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ads code
    ///////////////////////////////////////////////////////////////////////////

    int alternateAds = 0;

    /**
     * Both helpers are created up front so each can preload its next ad before scheduleAds needs
     * it.
     */
    void loadNativeAds() {
        loadNativeAdmobAds();
        loadNativeFANAds();
    }

    void loadNativeAdmobAds() {
        Log.e(TAG, "AdmobNativeAdvancedHelperSaveImage");
        admobNativeAdvancedHelper = new AdmobNativeAdvancedHelperSaveImage(this);
        admobNativeAdvancedHelper.setAdmobNativeAdvancedAdLoadListener(new AdmobNativeAdvancedHelperSaveImage.AdmobNativeAdvancedAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "admob ad loaded");
            }

            @Override
            public void onAdFailed() {
                Log.e(TAG, "admob native onAdFailed");
            }
        });


    }

    void loadNativeFANAds() {
        String facebookNativeAdId = getString(R.string.facebook_neural_native_ad_id);
        int fanNativeLayoutId = R.layout.neural_fan_native_ad_unit;
        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainerFAN);
        // The helper fills the FAN page container from resArr2 using the given layout.
        fnah = new FacebookNativeAdHelperSaveLib(nativeAdContainer, context, facebookNativeAdId, fanNativeLayoutId);
        fnah.setFacebookNativeAdListener(new FacebookNativeAdHelperSaveLib.FacebookNativeAdListener() {
            @Override
            public void onFANAdLoaded() {
                Log.e(TAG, "FAN ad loaded");
            }

            @Override
            public void onFANError() {
                Log.e(TAG, "onFANError");
            }
        });
    }

    /**
     * Offers save and exit, stay, or leave without saving. Yes goes through saveFilter, so with no
     * filter selected it only shows the warning and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        View v = findViewById(R.id.progress_view_container);
        // back is ignored while the progress view is shown
        if (v == null || v.getVisibility() != View.VISIBLE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.save_image_lib_save_image_message))
                    .setCancelable(true)
                    .setPositiveButton(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The activity is finished by SaveImageTask only after the file is
                            // written successfully.
                            saveFilter(SAVE_MODE_EXIT);
                        }
                    })
                    .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNeutralButton(getString(R.string.save_image_lib_save_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            saveImageAlert = builder.create();
            saveImageAlert.show();
        }
    }

    /**
     * Dismisses the save prompt when the activity is no longer visible, so it is not left attached
     * to a stopped window.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (saveImageAlert != null) {
            saveImageAlert.dismiss();
        }
    }

    /**
     * Tries the market: URI first and, if no app handles it, opens the web store page. A null
     * package name is replaced by the activity's own.
     */
    public static void openPlayStoreToRate(@NonNull Activity activity, @Nullable String packageName) {
        if (packageName == null) {
            packageName = activity.getPackageName();
        }
        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, getAndroidMarketUriForPackageName(packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, getGooglePlayStoreUriForPackageName(packageName)));
        } finally {
            // Runs on both paths, so the fade transition applies whichever intent started.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Uses package name to create a Uri to be used with an Intent to open the Google Play Store app.
     */
    @NonNull
    private static Uri getAndroidMarketUriForPackageName(
            @NonNull String packageName) {
        return Uri.parse(ANDROID_MARKET_URI_PREFIX + packageName);
    }

    /**
     * Uses package name to create a Uri to be used with an Intent to open Google Play Store in a
     * mobile web browser.
     */
    @NonNull
    private static Uri getGooglePlayStoreUriForPackageName(
            @NonNull String packageName) {
        return Uri.parse(GOOGLE_PLAY_STORE_URI_PREFIX + packageName);
    }

    /**
     * Writes a bitmap as JPEG off the main thread and then runs the mode-specific follow-up on the
     * main thread. The background step returns the caught exception, or null for success.
     */
    private class SaveImageTask extends MyAsyncTask2<Object, Object, Object> {
        Bitmap bitmap;
        String savePath;
        int saveMode;
        String TAG = "SaveImageTask";

        SaveImageTask(Bitmap bmp, String path, int mode) {
            bitmap = bmp;
            savePath = path;
            saveMode = mode;
        }

        @Override
        protected Object doInBackground(Object... arg0) {

            // A null bitmap writes nothing and still counts as success; in cache mode this happens
            // when a request produced no image.
            if (bitmap != null) {
                try {
                    File file = new File(savePath);
                    file.getParentFile().mkdirs();
                    OutputStream fOut = new FileOutputStream(file);
                    // User-facing saves of a 720-wide image are upscaled to 960x960, which squares
                    // it; cache saves keep the exact bytes that will be decoded later.
                    if (saveMode != SAVE_MODE_CACHE) {
                        if (bitmap.getWidth() == 720) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, 960, 960, true);
                        }
                    }
                    // Quality 90 for both saved and cached files; the upload in NeuralNetworkTask
                    // uses 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    return e;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // In cache mode a failure is silent, because the cache is only an optimisation.
            if (result != null) {
                if (saveMode != SAVE_MODE_CACHE) {
                    Toast msg = Toast.makeText(context, "Image could not be saved!", Toast.LENGTH_LONG);
                    msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                    msg.show();
                }
                return;
            }
            if (saveMode != SAVE_MODE_CACHE) {
                // Registers the new file with the media scanner so it shows in the gallery; cache
                // files stay out of it.
                new MyMediaScannerConnectionClient(getApplicationContext(), new File(savePath), null);
            }
            if (saveMode == SAVE_MODE_SHARE) {
                try {
                    Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // NEW_TASK lets the chooser target open in its own task.
                    picMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    picMessageIntent.setType("image/jpeg");
                    if (savePath != null) {
                        picMessageIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(savePath)));
                        startActivity(picMessageIntent);
                    }
                } catch (Exception e) {
                    Toast msg = Toast.makeText(context, getString(R.string.save_image_lib_no_email_app), Toast.LENGTH_LONG);
                    msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                    msg.show();
                }
            }
            if (saveMode == SAVE_MODE_SAVE) {
                Toast msg = Toast.makeText(context, "Image saved in gallery!", Toast.LENGTH_LONG);
                msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                msg.show();
            }

            if (saveMode == SAVE_MODE_INS) {
                try {
                    Intent instagram = new Intent(Intent.ACTION_SEND);
                    instagram.setType("image/*");
                    instagram.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savePath)));
                    instagram.setPackage("com.instagram.android");
                    startActivity(instagram);
                } catch (Exception e) {
                    Toast msg = Toast.makeText(context, getString(R.string.no_instagram_app), Toast.LENGTH_LONG);
                    msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                    msg.show();
                }
            }

            if (saveMode == SAVE_MODE_FACE) {
                try {
                    Intent intentFace = new Intent(Intent.ACTION_SEND);
                    intentFace.setType("image/*");
                    intentFace.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savePath)));
                    intentFace.setPackage("com.facebook.katana");
                    startActivity(intentFace);
                } catch (Exception e) {
                    Toast msg = Toast.makeText(context, getString(R.string.no_face_app), Toast.LENGTH_LONG);
                    msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                    msg.show();
                }
            }

            // Save-and-exit finishes only here, after a successful write; a failed write returns
            // earlier and keeps the activity open.
            if (saveMode == SAVE_MODE_EXIT) {
                Toast msg = Toast.makeText(context, "Image saved in gallery!", Toast.LENGTH_LONG);
                msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2, msg.getYOffset() / 2);
                msg.show();
                finish();
            }
        }
    }

    /**
     * One-shot media scanner client: connects in its constructor, scans the file once connected
     * and disconnects when the scan finishes.
     */
    final class MyMediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private String mFilename;
        private MediaScannerConnection mConn;
        private String mMimetype;

        public MyMediaScannerConnectionClient(Context ctx, File file, String mimetype) {
            mFilename = file.getAbsolutePath();
            mConn = new MediaScannerConnection(ctx, this);
            mConn.connect();
        }

        /**
         * scanFile must wait for this callback because the connection is asynchronous.
         */
        @Override
        public void onMediaScannerConnected() {
            mConn.scanFile(mFilename, mMimetype);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mConn.disconnect();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // VIEW
    ///////////////////////////////////////////////////////////////////////////

    public class MyView extends View {

        /**
         * filterDst is the view-sized destination for both images; filterSrc and sourceSrc are
         * full-bitmap source rectangles updated on each draw.
         */
        Rect filterSrc, filterDst, sourceSrc;
        Bitmap saveBitmap;
        Canvas saveCanvas;
        /**
         * Filter opacity from 0 to 255, changed by horizontal drags and reset to 255 on every new
         * selection.
         */
        float progress = 255;
        Paint paint = new Paint();
        Rect rectWaterVtm = new Rect();

        public MyView(Context context) {
            super(context);
            filterSrc = new Rect();
            filterDst = new Rect();
            sourceSrc = new Rect();
            // Mutable copy of the source, so saveCanvas can redraw the composite at full
            // resolution. It assumes sourceBitmap is non-null, which onCreate guarantees before
            // constructing the view.
            saveBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
            if (saveBitmap != null && !saveBitmap.isRecycled()) {
                saveCanvas = new Canvas(saveBitmap);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The filter layer's alpha follows the drag value; the source itself is always drawn
            // opaque.
            paint.setAlpha((int) progress);
            filterDst.right = (int) viewWidth;
            filterDst.bottom = (int) viewHeight;
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                sourceSrc.right = sourceBitmap.getWidth();
                sourceSrc.bottom = sourceBitmap.getHeight();
                canvas.drawBitmap(sourceBitmap, sourceSrc, filterDst, null);
                // Every draw first repaints the source into saveBitmap at native size, so the
                // saved image always reflects the current opacity and watermark.
                saveCanvas.drawBitmap(sourceBitmap, 0, 0, null);
            }
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                filterSrc.right = filterBitmap.getWidth();
                filterSrc.bottom = filterBitmap.getHeight();
                canvas.drawBitmap(filterBitmap, filterSrc, filterDst, paint);
                // Drawn at 0,0 without scaling, so the saved composite lines up only when the
                // filter bitmap has the source's dimensions.
                saveCanvas.drawBitmap(filterBitmap, 0, 0, paint);
            }
            if (drawWatermark) {
                rectWaterVtm.set(0, 0, btmWaterMark.getWidth(), btmWaterMark.getHeight());
                // Bottom-right box one fifth of the width wide and one tenth of the width high.
                // For example, a 1000x1000 view gives (800, 900, 1000, 1000).
                rectWaterMark.set(
                        filterDst.right - filterDst.width() / 5,
                        filterDst.bottom - filterDst.width() / 10,
                        filterDst.right,
                        filterDst.bottom);
                canvas.drawRect(rectWaterMark, paintWatermark);
                canvas.drawBitmap(
                        btmWaterMark,
                        rectWaterVtm,
                        rectWaterMark,
                        paintWatermarkBitmap);

                // The same proportions in filter-bitmap coordinates; until a filter has been
                // drawn, filterSrc is all zeros and this box is empty.
                rectWaterMarkSave.set(filterSrc.right - filterSrc.width() / 5,
                        filterSrc.bottom - filterSrc.width() / 10,
                        filterSrc.right,
                        filterSrc.bottom);
                saveCanvas.drawRect(rectWaterMarkSave, paintWatermark);
                saveCanvas.drawBitmap(
                        btmWaterMark,
                        rectWaterVtm,
                        rectWaterMarkSave,
                        paintWatermarkBitmap);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec for both dimensions, so the view is measured square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

        @Override
        protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
            super.onSizeChanged(xNew, yNew, xOld, yOld);
            // Stores the size in the activity fields that onDraw and the drag math read.
            viewWidth = xNew;
            viewHeight = yNew;

        }

        /**
         * Horizontal drags change filter opacity, and a percentage label shows while touching once
         * a style is chosen. Returning true for every event keeps the move and up events coming to
         * this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final int x = (int) ev.getX();
                    mLastTouchX = x;
                    if (lastIndex != -1) {
                        textview.setVisibility(View.VISIBLE);
                        // Shows opacity as a percentage, for example 255 gives 100 and 127 gives
                        // 49.
                        textview.setText("% " + (int) (progress * 100 / 255));
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    // With two or more pointers dx is not recomputed and keeps its previous value.
                    if (ev.getPointerCount() < 2) {
                        final int xTouch = (int) ev.getX(0);
                        dx = xTouch - mLastTouchX;
                        mLastTouchX = xTouch;
                    }
                    if (dx < 0) {
                        // 350 units per full view width, more than the 255 range, so dragging
                        // about three quarters of the width across covers all of it. For example,
                        // with width 1000 and dx -100, opacity drops by 35.
                        progress = progress + 350 * dx / viewWidth;
                        progress = progress < 0 ? 0 : progress;
                    } else {
                        // Increases only while below 255 and are clamped there; decreases clamp at
                        // 0.
                        if (progress < 255) {
                            progress = progress + 350 * dx / viewWidth;
                            progress = progress > 255 ? 255 : progress;
                        }
                    }
                    if (lastIndex != -1) {
                        textview.setText("% " + (int) (progress * 100 / 255));
                    }
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                    textview.setVisibility(View.INVISIBLE);
                    break;
            }
            return true;
        }
    }

    /**
     * Fetches one style result, from the disk cache or the server. On the main thread it then
     * shows the result, retries, or reports busy, and caches the bitmap. Results for a position
     * other than lastIndex are cached but not displayed.
     */
    private class NeuralNetworkTask extends AsyncTask<Void, Void, Integer> {
        boolean isSendPic;
        int position;
        Bitmap bmp;
        int responseCode;

        NeuralNetworkTask(int position, boolean isSendPic) {
            this.position = position;
            this.isSendPic = isSendPic;
        }

        @Override
        protected void onPreExecute() {
            // The progress overlay and timeout appear only on a cache miss, so cached styles
            // switch without the ad wait.
            String savePath = getCachePath(styleList[position].getStyleId());
            File f = new File(savePath);
            if (!f.exists()) {
                showDialogView();
                timerDelayRemoveDialog();
            }
            // The bottom menu hides for every request and comes back in onPostExecute.
            bottomMenu.setVisibility(View.INVISIBLE);
        }

        @Override
        protected Integer doInBackground(Void... args) {
            Integer result = 0;
            boolean isCacheHandled = false;
            String savePath = getCachePath(styleList[position].getStyleId());
            File f = new File(savePath);
            if (f.exists()) {
                // A cache file that fails to decode falls through to a network request.
                bmp = BitmapFactory.decodeFile(savePath);
                Log.e(TAG, "file is cached " + position);
                if (bmp != null) {
                    isCacheHandled = true;
                }
            }

            if (!isCacheHandled) {
                RequestBody formBody;
                // The first request uploads the photo as a JPEG; later ones send a "nopic"
                // placeholder, relying on the server session tied to uid and the cookie jar.
                if (isSendPic) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    formBody = RequestBody.create(MediaType.parse("image/jpg"), stream.toByteArray());
                } else {
                    formBody = RequestBody.create(MediaType.parse("text/plain"), "nopic");
                }
                // Request path is /uid/styleId/packageName on the configured host and port, always
                // over plain http.
                HttpUrl url = new HttpUrl.Builder()
                        .scheme("http")
                        .host(URL)
                        .port(port)
                        .addPathSegment(uid)
                        .addPathSegment(styleList[position].getStyleId())
                        .addPathSegment(context.getPackageName())
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
                Response response;
                try {
                    // Runs synchronously on the task's background thread; any IOException,
                    // including a timeout, counts as not handled.
                    response = client.newCall(request).execute();
                } catch (IOException e) {
                    return HTTP_NOT_HANDLED;
                }
                // Forbidden and not-found replies are both reported as a busy server.
                if (response.code() == HTTP_NOT_FOUND || response.code() == HTTP_FORBIDDEN) {
                    return HTTP_BUSY;
                }
                bmp = BitmapFactory.decodeStream(response.body().byteStream());

                if (bmp == null) {
                    // An undecodable body retries with a fresh upload while counter is below 5.
                    // Starting from 0 that gives the first attempt plus five retries before
                    // HTTP_NOT_HANDLED.
                    result = counter < 5 ? HTTP_NOT_OK : HTTP_NOT_HANDLED;
                } else {
                    // With a decodable image the raw status becomes the result, so for example a
                    // 500 reply carrying an image lands in the busy branch.
                    result = responseCode = response.code();
                    if (responseCode == HTTP_OK) { // if successful
                        // Mark time
                        endTime = System.currentTimeMillis();
                        long time = endTime - startTime;
                        Log.e(TAG, "duration " + time);
                        // Sleeps off the rest of minAdDuration on the background thread. For
                        // example, with 8000 ms and a 3000 ms request it sleeps 5000 ms before
                        // returning.
                        if (time >= 0 && time < minAdDuration) { // keep the ad visible for at least minAdDuration
                            try {
                                Log.e(TAG, "sleeping like a baby!");
                                Thread.sleep(minAdDuration - time);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                result = HTTP_OK;
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The success sweep runs only when this result is for the latest selection; otherwise
            // the overlay is hidden as a failure.
            dismissDialogView(result == HTTP_OK && lastIndex == position);
            if (lastIndex == position) {
                bottomMenu.setVisibility(View.VISIBLE);
            }

            // Swaps in the new bitmap, recolours the watermark and redraws. The old filter is
            // recycled afterwards, and not when it is the same object.
            if (result == HTTP_OK && lastIndex == position) {
                counter = 0;
                Bitmap temp = filterBitmap;
                filterBitmap = bmp;
                if (filterBitmap != null && !filterBitmap.isRecycled()) {
                    Palette.from(filterBitmap).generate(paletteListener);
                }
                myview.invalidate();
                if (temp != null && temp != filterBitmap) {
                    temp.recycle();
                }
            } else if (result == HTTP_NOT_OK) {
                counter++;
                // Retries with the photo uploaded again, keeping the incremented counter so the
                // limit in doInBackground is reached.
                new NeuralNetworkTask(position, true).execute();
                bottomMenu.setVisibility(View.VISIBLE);

            } else if (result == HTTP_BUSY) {
                counter = 0;
                Context context = NeuralActivity.this.context;
                new AlertDialog.Builder(context)
                        .setMessage("Servers are too busy, please try again later.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            } else if (result == HTTP_NOT_HANDLED) {
                // Initialises the reporting client before reporting the session, style, retry
                // count and last status as a wrapped throwable.
                Bugsnag.init(context);
                String s = uid
                        + "/"
                        + styleList[position].getStyleId()
                        + " counter=" + counter
                        + " response=" + responseCode;
                Throwable throwable = new Throwable(s);
                Bugsnag.notify(new Throwable("SERVER_BUSY", throwable));
                counter = 0;
                Toast msg = Toast.makeText(context,
                        "Servers are too busy, please try again after a few minutes.",
                        Toast.LENGTH_LONG);
                msg.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, msg.getXOffset() / 2,
                        msg.getYOffset() / 2);
                msg.show();
                bottomMenu.setVisibility(View.VISIBLE);
            }

            String savePath = getCachePath(styleList[position].getStyleId());
            // Runs after every outcome, caching bmp under this style's key; a null bmp writes
            // nothing, and a cache hit is written again.
            new SaveImageTask(bmp, savePath, SAVE_MODE_CACHE).execute(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Applied separately to connect, read and write in the OkHttp client.
     */
    static final int CONNECTION_TIME_OUT = 60; // seconds

    /**
     * One selectable style: the server-side id, its thumbnail drawable and either a caption or a
     * label flag.
     */
    public class StyleModel {
        private String styleId;
        private int drawable;
        private boolean hasLabel = false;
        private String imageViewText;

        /**
         * Caption constructor; hasLabel stays false. Every entry in styleList uses this form.
         */
        StyleModel(String style, int drawable, String text) {
            this.styleId = style;
            this.drawable = drawable;
            this.imageViewText = text;
        }

        /**
         * Label constructor; the caption stays null.
         */
        StyleModel(String style, int drawable, boolean hasLabel) {
            this.styleId = style;
            this.drawable = drawable;
            this.hasLabel = hasLabel;
        }

        public String getStyleId() {
            return styleId;
        }

        public int getDrawable() {
            return drawable;
        }

        public boolean getHasLabel() {
            return hasLabel;
        }

        public String getText() {
            return imageViewText;
        }
    }

    /**
     * Base64 combined with a repeating-key XOR. Because XOR undoes itself, decode and encode share
     * enrcyptWithKey and differ only in which side the Base64 step is on.
     */
    private class Encrypter {
        public String decode(String s, String key) {
            // Bytes become a String through the platform default charset.
            return new String(enrcyptWithKey(base64Decode(s), key.getBytes()));
        }

        public String encode(String s, String key) {
            return base64Encode(enrcyptWithKey(s.getBytes(), key.getBytes()));
        }

        private byte[] enrcyptWithKey(byte[] a, byte[] key) {
            byte[] out = new byte[a.length];

            for (int i = 0; i < a.length; i++) {
                // The key repeats cyclically; with a 16-byte key, input byte 17 is combined with
                // key byte 1.
                out[i] = (byte) (a[i] ^ key[i % key.length]);
            }
            return out;
        }

        private byte[] base64Decode(String s) {
            return Base64.decode(s, Base64.DEFAULT);
        }

        private String base64Encode(byte[] bytes) {
            // Base64.DEFAULT inserts line breaks, so all whitespace is removed to give a
            // single-line string.
            return Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll("\\s", "");
        }
    }

    /**
     * Initial style order, shuffled in onCreate; positions used elsewhere refer to the shuffled
     * array, while styleId stays stable for caching and requests.
     */
    StyleModel[] styleList = {
            new StyleModel("style53", R.drawable.s53, "Rainbow"),
            new StyleModel("style57", R.drawable.s57, "Surprise"),
            new StyleModel("style51", R.drawable.s51, "Forest"),
            new StyleModel("style25", R.drawable.s25, "Distance"),
            new StyleModel("style11", R.drawable.s11, "Kinetic"),
            new StyleModel("style16", R.drawable.s16, "Despair"),
            new StyleModel("style5", R.drawable.s5, "Linear"),
            new StyleModel("style35", R.drawable.s35, "Landscape"),
            new StyleModel("style58", R.drawable.s58, "Lacrima"),
            new StyleModel("style47", R.drawable.s47, "Singularity"),
            new StyleModel("style37", R.drawable.s37, "Aviator"),
            new StyleModel("style54", R.drawable.s54, "Childhood"),
            new StyleModel("style55", R.drawable.s55, "Dreams"),
            new StyleModel("style19", R.drawable.s19, "Projection"),
            new StyleModel("style45", R.drawable.s45, "Innocence"),
            new StyleModel("style18", R.drawable.s18, "Retrospect"),
            new StyleModel("style12", R.drawable.s12, "Dialogue"),
            new StyleModel("style6", R.drawable.s6, "Vision"),
            new StyleModel("style41", R.drawable.s41, "Zone"),
            new StyleModel("style8", R.drawable.s8, "Cosmic"),
            new StyleModel("style1", R.drawable.s1, "Poetry"),
            new StyleModel("style26", R.drawable.s26, "Ellipse"),
            new StyleModel("style2", R.drawable.s2, "Elegance"),
            new StyleModel("style44", R.drawable.s44, "Manifesto"),
            new StyleModel("style17", R.drawable.s17, "Experience"),
            new StyleModel("style52", R.drawable.s52, "Shadow"),
            new StyleModel("style46", R.drawable.s46, "Sentiment"),
            new StyleModel("style15", R.drawable.s15, "Sketch"),
            new StyleModel("style29", R.drawable.s29, "Substance"),
            new StyleModel("style43", R.drawable.s43, "Desire"),
            new StyleModel("style30", R.drawable.s30, "Transform"),
            new StyleModel("style34", R.drawable.s34, "Formation"),
            new StyleModel("style48", R.drawable.s48, "Absence"),
            new StyleModel("style38", R.drawable.s38, "Superhero"),
            new StyleModel("style56", R.drawable.s56, "Galaxy"),
            new StyleModel("style13", R.drawable.s13, "Limitation"),
            new StyleModel("style4", R.drawable.s4, "Intensity"),
            new StyleModel("style9", R.drawable.s9, "Joke"),
            new StyleModel("style14", R.drawable.s14, "Deformation"),
            new StyleModel("style31", R.drawable.s31, "Unique"),
            new StyleModel("style50", R.drawable.s50, "Fountain"),
            new StyleModel("style10", R.drawable.s10, "Mosaic"),
            new StyleModel("style32", R.drawable.s32, "Passenger"),
            new StyleModel("style42", R.drawable.s42, "Boundry"),
            new StyleModel("style28", R.drawable.s28, "Present"),
            new StyleModel("style36", R.drawable.s36, "Departure"),
            new StyleModel("style49", R.drawable.s49, "Flash"),
            new StyleModel("style24", R.drawable.s24, "Dimension"),
            new StyleModel("style7", R.drawable.s7, "Abstract"),
            new StyleModel("style21", R.drawable.s21, "Venus")
    };
}
