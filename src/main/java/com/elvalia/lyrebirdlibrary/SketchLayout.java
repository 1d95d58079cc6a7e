/*
 * Hosts a sketch-effect picker: an inflated panel of mode buttons, three seek bars and a color
 * list that control how a server-produced SVG line drawing is rendered over a source bitmap.
 * Before any mode is chosen, the host must call setBitmap, setServerUrl, setViewParams and
 * setOnSketchResponseListener. processSketch then uploads the bitmap as JPEG, caches the returned
 * SVG, renders it into sketchBitmap with CSS built from the current color and width fields, and
 * reports onSketchReady on the main thread. drawSketch, called with the caller's canvas and
 * transform, places sketchBitmap using per-mode offset matrices that the seek bars move. Style
 * changes re-render the cached SVG; only reprocess forces a new upload.
 */
package com.elvalia.lyrebirdlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.ui.Anims;
import app.library.ui.ColorAdapter;
import app.library.ui.Ids;
import app.library.ui.Layouts;
import app.library.ui.Strings;
import app.library.ui.Styleables;
import app.library.ui.Styles;

import androidx.appcompat.app.AlertDialog;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.elvalia.neurallib.NeuralJNI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SketchLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Callbacks for results and redraw requests; every call made by processSketch is posted to the
     * main-thread handler, while the NONE button and the position seek bars call onSketchReady
     * directly.
     */
    public interface SketchResponseListener{
        public void onSketchReady();
        public void onSketchError(String errorMessage);
    }

    /**
     * Required by processSketch: when it is null the request is skipped and no callback can be
     * delivered.
     */
    public SketchResponseListener listener;

    public void setOnSketchResponseListener(SketchResponseListener listener){
        this.listener = listener;
    }



    /**
     * NONE makes drawSketch draw nothing; GLOW shares drawSingle and differs only in the glow
     * values put into the rendering CSS.
     */
    public enum SketchMode{NONE,SINGLE,BW,DOUBLE,GLOW,FLIP,GLITCH};

    /**
     * Shown by processSketch when no network is reported; created in init and dismissed on detach.
     */
    public AlertDialog errorDialog;

    public Context context;
    /**
     * Parsed server result, cached so later style changes re-render without a new upload;
     * reprocess clears it to force a fresh request.
     */
    public SVG svg;
    public ColorAdapter colorAdapter;
    public OkHttpClient httpClient;
    public Handler handler;
    /**
     * Draws into sketchBitmap; created by renderSvg on its first call.
     */
    public Canvas bitmapCanvas;
    /**
     * Transparent ARGB_8888 target of renderSvg, sized like sourceBitmap; the draw methods copy it
     * onto the caller's canvas.
     */
    public Bitmap sketchBitmap;
    /**
     * Offsets applied after the caller's matrix: leftMatrix for the main copy, rightMatrix for the
     * DOUBLE second copy, glitchMatrix for the GLITCH second copy, and drawMatrix as scratch for
     * the concatenation. All stay null until setViewParams runs.
     */
    public Matrix leftMatrix, rightMatrix, glitchMatrix, drawMatrix;
    public Dialog progressDialog;


    /**
     * Color strings are inserted verbatim into the rendering CSS, so they must be valid CSS color
     * values.
     */
    public String strokeColor = "#ffffff";
    public String glowColor = "transparent";


    /**
     * Position values where 50 means no offset; setViewParams and the seek bar listener turn them
     * into translations.
     */
    public int splitProgress = 30;
    public int intensityProgress = 50;
    public int strokeProgress = 0;
    /**
     * glowProgress and strokeProgress persist across mode switches, while each mode button resets
     * splitProgress and intensityProgress.
     */
    public int glowProgress = 25;
    /**
     * Scales the 50 in the glitch offset formula; 1.02 matches seek bar progress 15 through 1 -
     * (progress - 25) / 500.
     */
    public float glitchScale = 1.02f;

    public SeekBar seekBarOne;
    public SeekBar seekBarTwo;
    public SeekBar seekBarThree;
    public String serverUrl;


    public int viewWidth,viewHeight;
    /**
     * strokeWidth and glowWidth include the server scale, and renderSvg divides by scale again, so
     * the CSS receives base / scale plus the progress terms.
     */
    public float baseStroke, strokeWidth, glowBase, glowWidth;
    public SketchMode sketchMode = SketchMode.NONE;
    /**
     * Read from the X-Scale response header; defaults to 1.
     */
    public float scale = 1f;
    public int bgColor;
    /**
     * Highlight color for the chosen mode button, taken from the selectedItemColor attribute,
     * default blue.
     */
    public int selectedColor;
    /**
     * Either none or a color string containing a hyphen, set when the color list returns such an
     * entry.
     */
    public String gradientColors = "none";
    public Animation slideInAnimation;

    public Animation slideOutAnimation;
    public int glitchColorA;
    public int glitchColorB;
    /**
     * Per-mode index: NONE 0, SINGLE 1, GLOW 2, GLITCH 3, BW 4, DOUBLE 5, FLIP 6, which is not the
     * order of the branches in onClick.
     */
    public int selectedIndex;

    public RecyclerView colorRecyclerView;

    public Bitmap sourceBitmap;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint glitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawFlip to mirror sketchBitmap horizontally.
     */
    public Matrix flipMatrix = new Matrix();


    /**
     * Either a full URL, used as is, or a bare host name from which processSketch builds an http
     * URL.
     */
    public void setServerUrl(String url){
        this.serverUrl = url;
    }
    /**
     * Must run before any mode button or seek bar is used, because it creates the matrices they
     * update. Translations map progress 50 to zero: with viewWidth 1000 and splitProgress 30,
     * leftMatrix moves by 1000 * (30 - 50) / 100 = -200, rightMatrix by 1000 * (100 - 30 - 50) /
     * 100 = +200, and glitchMatrix by 1000 * (30 - 1.02 * 50) / 100 = -210. Vertical offsets start
     * at zero here.
     */
    public void setViewParams(int width, int height, float stroke){
        this.viewWidth = width;
        this.viewHeight = height;
        this.leftMatrix = new Matrix();
        leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
        this.rightMatrix = new Matrix();
        rightMatrix.setTranslate(viewWidth * ((100 - splitProgress - 50f) / 100f), 0);
        this.glitchMatrix = new Matrix();
        glitchMatrix.setTranslate(viewWidth * ((splitProgress - glitchScale * 50f) / 100f), 0);
        this.drawMatrix = new Matrix();

        // The glow base is six times the stroke, so stroke 2 gives glowBase 12; with glowProgress
        // 25 and scale 1, a later glowWidth is 12 + 25 * 1 * 6 = 162.
        this.baseStroke = stroke;
        this.glowBase = stroke * 6;
        this.strokeWidth = baseStroke;
        this.glowWidth = glowBase;
    }

    public void setActivity(Activity activity){

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public SketchMode getSketchMode() {
        return sketchMode;
    }

    /**
     * Stores the reference only; processSketch rejects it when null or recycled, and renderSvg
     * sizes sketchBitmap from it.
     */
    public void setBitmap(Bitmap sourceBitmap){
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * Discards the cached SVG so that processSketch uploads the bitmap again; does nothing while
     * NONE is selected.
     */
    public void reprocess(){
        if(sketchMode != SketchMode.NONE){
            svg = null;
            processSketch();
        }
    }

    /**
     * Checks run in order. With no network and the error dialog not yet shown, it shows the dialog
     * and stops. A missing bitmap, URL or listener dismisses the progress dialog and reports an
     * empty error. Otherwise it either uploads for a new SVG or re-renders the cached one. When
     * offline with the error dialog already showing, the first check fails and the method goes on
     * to attempt the request.
     */
    public void processSketch(){
        if(!isNetworkAvailable(context) && !errorDialog.isShowing()){
            errorDialog.show();
            return;
        }
        // The error is reported through a main-thread post, so the progress dialog is dismissed on
        // the UI thread even when this method was reached from elsewhere.
        if(sourceBitmap == null || sourceBitmap.isRecycled() || serverUrl == null || serverUrl.isEmpty() || listener == null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(progressDialog!= null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    if(listener != null){
                        listener.onSketchError("");
                    }
                }
            });
            return;
        }
        // A null svg means there is no result yet for the current bitmap, so a request is needed;
        // otherwise the cached SVG is re-rendered.
        if(svg == null){
            if(progressDialog!= null && !progressDialog.isShowing()){
                progressDialog.show();
            }

            // Compression happens on the calling thread, before the call is queued.
            RequestBody multipartBody = buildMultipartBody(sourceBitmap);

            // A full address set as serverUrl (the setting) takes precedence over the built one.
            HttpUrl url = HttpUrl.parse(serverUrl);
            // HttpUrl.parse returns null for anything that is not an absolute http or https URL,
            // so a bare host value becomes an http URL on that host with the path segments sketch
            // and the value of NeuralJNI.getPathSegment().
            if(url == null){
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                urlBuilder.scheme("http");
                urlBuilder.host(serverUrl);
                urlBuilder.addPathSegment("sketch");
                urlBuilder.addPathSegment(NeuralJNI.getPathSegment());

                url = urlBuilder.build();
            }

            // Fallbacks sent when package info cannot be read; any exception is swallowed so the
            // request still goes out.
            String appName = "com.example.unknown";
            String appVersion = "unknown";
            try {
                appName = context.getApplicationContext().getPackageName();
                appVersion = context.getApplicationContext().getPackageManager().getPackageInfo(appName, 0).versionName;
            } catch (Exception e) {}

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // A fresh random UUID for every request.
            requestBuilder.addHeader("X-Sketch-Token", UUID.randomUUID().toString());
            requestBuilder.addHeader("X-app-name", appName);
            requestBuilder.addHeader("X-app-version", appVersion);
            requestBuilder.post(multipartBody);
            Request request = requestBuilder.build();

            // enqueue runs the call on OkHttp's worker threads, which is why every listener call
            // inside the callback is posted to handler.
            httpClient.newCall(request).enqueue(new Callback() {
                // Network or I/O failure: the exception message, which may be null, is passed to
                // onSketchError.
                @Override
                public void onFailure(Call call, final IOException exception) {
                    if(progressDialog!= null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSketchError(exception.getMessage());
                        }
                    });
                }

                // A 213 status reports the Strings.sketch_datetime_adjust text. Otherwise only a
                // body whose content type contains svg, in any letter case, is parsed; anything
                // else reports Strings.error.
                @Override
                public void onResponse(Call call, Response response) {
                    if(progressDialog!= null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    if(response.code() == 213){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSketchError(context.getResources().getString(Strings.sketch_datetime_adjust));
                            }
                        });
                        return;
                    }
                    ResponseBody body;
                    if((body = response.body()) != null && body.contentType() != null && body.contentType().toString().toLowerCase().contains("svg")){
                        try {
                            // The scale is read before parsing so both widths are recomputed from
                            // the stored progress values; with baseStroke 2, strokeProgress 10 and
                            // X-Scale 2, strokeWidth becomes 2 + 10 * 2 = 22.
                            scale = Float.parseFloat(response.header("X-Scale", "1.0"));
                            glowWidth = glowBase + glowProgress * scale * 6;
                            strokeWidth = baseStroke + strokeProgress * scale;
                            // Parsing runs on the network thread; only rendering and the listener
                            // call are posted.
                            svg = SVG.getFromInputStream(response.body().byteStream());
                            // The document size is forced to the source bitmap's pixel size so the
                            // rendering fills a sketchBitmap of the same dimensions.
                            svg.setDocumentWidth(sourceBitmap.getWidth());
                            svg.setDocumentHeight(sourceBitmap.getHeight());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    renderSvg();
                                    listener.onSketchReady();
                                }
                            });
                        }catch (SVGParseException e){
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSketchError(context.getResources().getString(Strings.error));
                                }
                            });
                        }
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSketchError(context.getResources().getString(Strings.error));
                            }
                        });
                    }
                }
            });
            return;
        }else{
            // Cached result: no request is made, only a re-render with the current style fields.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    renderSvg();
                    listener.onSketchReady();
                }
            });
            return;
        }
    }

    /**
     * Every click on a mode button first clears all highlights and check marks, then marks the
     * clicked button. Clicking the active mode only toggles the detail panel with the slide
     * animations. A new mode resets the position values, color selection and CSS colors, sets
     * sketchMode and calls processSketch, which re-renders the cached SVG or fetches one.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        findViewById(Ids.fl_item_none_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_single_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_bw_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_double_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_glow_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_glitch_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.fl_item_flip_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.iv_item_none_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_single_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_bw_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_double_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_glow_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_glitch_sketch).setVisibility(View.GONE);
        findViewById(Ids.iv_item_flip_sketch).setVisibility(View.GONE);

        // NONE resets state without rendering: it calls onSketchReady directly, so drawSketch then
        // draws nothing, and it hides the detail panel.
        if(id == Ids.fl_item_none_sketch){
            selectedIndex = 0;
            sketchMode = SketchMode.NONE;
            splitProgress = 30;
            intensityProgress = 50;
            gradientColors = "none";
            strokeColor = "#ffffff";
            glowColor = "transparent";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(0);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            listener.onSketchReady();
            findViewById(Ids.fl_item_none_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_none_sketch).setVisibility(View.VISIBLE);
            findViewById(Ids.detail_container_sketch).setVisibility(View.GONE);
        }else if(id == Ids.fl_item_single_sketch){
            selectedIndex = 1;
            findViewById(Ids.fl_item_single_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_single_sketch).setVisibility(View.VISIBLE);
            // Flags passed to setColorMode: GLITCH uses (true, false), GLOW uses (false, true) and
            // the other modes use (false, false).
            colorAdapter.setColorMode(false,false);

            // Re-clicking the active mode toggles the detail panel instead of reprocessing; the
            // return skips the resets below.
            if(sketchMode.equals(SketchMode.SINGLE)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }

            splitProgress = 30;
            intensityProgress = 50;
            // seekBarThree shows the stored strokeProgress; setProgress from code reports fromUser
            // false, so the seek bar listener ignores it.
            seekBarThree.setProgress(strokeProgress);
            // The width follows the stored strokeProgress and the last server scale.
            strokeWidth = baseStroke + strokeProgress * scale;

            // Only the horizontal part is set, which drops any vertical offset left by seekBarTwo;
            // a split of 30 gives -20% of viewWidth.
            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
            gradientColors = "none";
            strokeColor = "#ffffff";
            glowColor = "transparent";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(0);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            // sketchMode is set just before processSketch so the re-render uses this mode's CSS,
            // such as the glitch width factor.
            sketchMode = SketchMode.SINGLE;
            processSketch();
        }else if(id == Ids.fl_item_bw_sketch){
            selectedIndex = 4;
            findViewById(Ids.fl_item_bw_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_bw_sketch).setVisibility(View.VISIBLE);
            colorAdapter.setColorMode(false,false);

            if(sketchMode.equals(SketchMode.BW)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }

            // BW centres the sketch, because a split of 50 gives a zero offset.
            splitProgress = 50;
            intensityProgress = 50;
            seekBarThree.setProgress(strokeProgress);
            strokeWidth = baseStroke + strokeProgress * scale;

            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
            gradientColors = "none";
            // Black strokes for the white background that drawBlackAndWhite paints.
            strokeColor = "#000000";
            glowColor = "transparent";
            if(colorAdapter != null){
                // Position 8 of the color list is selected, while the list itself scrolls to the
                // start.
                colorAdapter.setSelectedPosition(8);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);

            sketchMode = SketchMode.BW;
            processSketch();

        }else if(id == Ids.fl_item_double_sketch){
            selectedIndex = 5;
            findViewById(Ids.fl_item_double_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_double_sketch).setVisibility(View.VISIBLE);
            colorAdapter.setColorMode(false,false);

            if(sketchMode.equals(SketchMode.DOUBLE)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }

            // A split of 20 places the two copies at -30% and +30% of viewWidth, for example -300
            // and +300 for a width of 1000.
            splitProgress = 20;
            intensityProgress = 50;
            seekBarThree.setProgress(strokeProgress);
            strokeWidth = baseStroke + strokeProgress * scale;

            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
            rightMatrix.setTranslate(viewWidth * ((100 - splitProgress - 50f) / 100f), 0);
            gradientColors = "none";
            strokeColor = "#ffffff";
            glowColor = "transparent";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(0);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            sketchMode = SketchMode.DOUBLE;
            processSketch();
        }else if(id == Ids.fl_item_glow_sketch){
            selectedIndex = 2;
            findViewById(Ids.fl_item_glow_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_glow_sketch).setVisibility(View.VISIBLE);
            colorAdapter.setColorMode(false,true);
            if(sketchMode.equals(SketchMode.GLOW)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }

            splitProgress = 30;
            intensityProgress = 50;
            // In GLOW, seekBarThree edits glowProgress instead of strokeProgress.
            seekBarThree.setProgress(glowProgress);
            glowWidth = glowBase + glowProgress * scale * 6;

            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
            gradientColors = "none";
            strokeColor = "#ffffff";
            // GLOW keeps white strokes and colors only the glow; list position 5 is selected.
            glowColor = "#f961b4";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(5);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            sketchMode = SketchMode.GLOW;
            processSketch();

        }else if(id == Ids.fl_item_glitch_sketch){
            selectedIndex = 3;
            findViewById(Ids.fl_item_glitch_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_glitch_sketch).setVisibility(View.VISIBLE);
            colorAdapter.setColorMode(true,false);
            if(sketchMode.equals(SketchMode.GLITCH)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }
            splitProgress = 30;
            intensityProgress = 50;
            // GLITCH resets the scale of its second copy and takes the first pair from
            // ColorAdapter.glitchColorPairs.
            glitchScale = 1.02f;
            glitchColorA = ColorAdapter.glitchColorPairs[0][0];
            glitchColorB = ColorAdapter.glitchColorPairs[0][1];
            // 15 corresponds to glitchScale 1.02 under 1 - (15 - 25) / 500; because it is set from
            // code, it does not itself change glitchScale.
            seekBarThree.setProgress(15);
            strokeWidth = baseStroke + strokeProgress * scale;

            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);
            // With viewWidth 1000 the second copy sits at 1000 * (30 - 51) / 100 = -210, which is
            // 10 pixels left of the first copy at -200.
            glitchMatrix.setTranslate(viewWidth * ((splitProgress - glitchScale * 50f) / 100f), 0);
            gradientColors = "none";
            strokeColor = "#ffffff";
            glowColor = "transparent";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(0);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            sketchMode = SketchMode.GLITCH;
            processSketch();
        }else if(id == Ids.fl_item_flip_sketch){
            selectedIndex = 6;
            findViewById(Ids.fl_item_flip_sketch).setBackgroundColor(selectedColor);
            findViewById(Ids.iv_item_flip_sketch).setVisibility(View.VISIBLE);
            colorAdapter.setColorMode(false,false);
            if(sketchMode.equals(SketchMode.FLIP)){
                LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
                if(detailContainerSketch.getVisibility() == View.GONE){
                    detailContainerSketch.setVisibility(View.VISIBLE);
                    detailContainerSketch.startAnimation(slideInAnimation);
                }else if(detailContainerSketch.getVisibility() == View.VISIBLE){
                    detailContainerSketch.setVisibility(View.GONE);
                    detailContainerSketch.startAnimation(slideOutAnimation);
                }
                return;
            }

            // FLIP leaves the right and glitch matrices untouched and offsets the mirrored copy
            // only through leftMatrix.
            splitProgress = 30;
            intensityProgress = 50;
            gradientColors = "none";
            strokeColor = "#ffffff";
            glowColor = "transparent";
            if(colorAdapter != null){
                colorAdapter.setSelectedPosition(0);
                if(colorRecyclerView != null){
                    colorRecyclerView.scrollToPosition(0);
                }
            }
            seekBarThree.setProgress(strokeProgress);
            strokeWidth = baseStroke + strokeProgress * scale;

            leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), 0);

            seekBarOne.setProgress(splitProgress);
            seekBarTwo.setProgress(intensityProgress);
            sketchMode = SketchMode.FLIP;
            processSketch();
        }
    }

    /**
     * Takes the caller's canvas and its current transform. Draws nothing until an SVG has been
     * received, or while the mode is NONE. Each mode method concatenates canvasMatrix with its own
     * offset matrix.
     */
    public void drawSketch(Canvas canvas, Matrix canvasMatrix){
        if(svg != null){
            switch (sketchMode){
                case SINGLE:
                case GLOW:
                    drawSingle(canvas, canvasMatrix);
                    break;
                case BW:
                    drawBlackAndWhite(canvas, canvasMatrix);
                    break;
                case DOUBLE:
                    drawDouble(canvas, canvasMatrix);
                    break;
                case GLITCH:
                    drawGlitch(canvas, canvasMatrix);
                    break;
                case FLIP:
                    drawFlip(canvas,canvasMatrix);
                    break;
            }
        }
    }

    /**
     * Mirrors about the bitmap's centre: setScale(-1, 1, w/2, h/2) maps x to w - x, so with width
     * 800, column 0 lands at 800 and column 800 at 0, keeping the image in place.
     */
    public final void drawFlip(Canvas canvas, Matrix canvasMatrix) {
        canvas.save();
        drawMatrix.setConcat(canvasMatrix, leftMatrix);
        canvas.concat(drawMatrix);

        // Recomputed on every draw from the current bitmap size; when the bitmap is null the
        // previous flipMatrix is kept but not used.
        if(sketchBitmap != null){
            RectF rectF = new RectF(0, 0, sketchBitmap.getWidth(), sketchBitmap.getHeight());
            flipMatrix.setScale(-1.0f, 1.0f, rectF.width() / 2, rectF.height() / 2);
        }

        if(sketchBitmap != null && !sketchBitmap.isRecycled()){
            canvas.drawBitmap(sketchBitmap, flipMatrix, null);
        }
        canvas.restore();
    }


    /**
     * Draws the left copy, then restores the saved canvas matrix before applying rightMatrix so
     * the second offset does not stack on the first.
     */
    public final void drawDouble(Canvas canvas, Matrix canvasMatrix){
        canvas.save();
        // Saved before concatenating so that the right copy starts again from the caller's
        // transform.
        Matrix ogMatrix = canvas.getMatrix();
        drawMatrix.setConcat(canvasMatrix, leftMatrix);
        canvas.concat(drawMatrix);
        if(sketchBitmap != null && !sketchBitmap.isRecycled()){
            canvas.drawBitmap(sketchBitmap, 0,0,null);
        }
        // When called through drawSketch this check passes, since only DOUBLE is routed to this
        // method there.
        if(sketchMode.equals(SketchMode.DOUBLE)){
            if(sketchBitmap != null && !sketchBitmap.isRecycled()){
                drawMatrix.reset();
                drawMatrix.setConcat(canvasMatrix, rightMatrix);
                canvas.setMatrix(ogMatrix);
                canvas.concat(drawMatrix);
                canvas.drawBitmap(sketchBitmap,0,0,null);
            }
        }
        canvas.restore();
    }

    /**
     * Shared by SINGLE, GLOW and BW: one copy, moved by leftMatrix on top of the caller's
     * transform.
     */
    public final void drawSingle(Canvas canvas, Matrix canvasMatrix){
        canvas.save();
        drawMatrix.setConcat(canvasMatrix, leftMatrix);
        canvas.concat(drawMatrix);

        if(sketchBitmap != null && !sketchBitmap.isRecycled()){
            canvas.drawBitmap(sketchBitmap, 0,0,null);
        }
        canvas.restore();
    }

    /**
     * The white fill covers the whole canvas because it happens before any transform is applied.
     * Swapping a white strokeColor to black only affects the next renderSvg, because sketchBitmap
     * already holds the rendered strokes.
     */
    public final void drawBlackAndWhite(Canvas canvas, Matrix canvasMatrix){
        canvas.drawColor(0xFFFFFFFF);
        if(strokeColor.equals("#ffffff")){
            strokeColor = "#000000";
        }
        drawSingle(canvas, canvasMatrix);
    }

    /**
     * Builds the glitch from two tinted copies. Each copy is drawn into its own layer and filled
     * with drawColor in SRC_IN mode, which keeps the stroke alpha but replaces the color with
     * glitchColorA or glitchColorB. The second layer is composited with glitchPaint, whose ADD
     * mode from init sums the two colors where the copies overlap.
     */
    public final void drawGlitch(Canvas canvas, Matrix canvasMatrix) {
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);
        // Kept so the glitch copy's offset is applied to the caller's transform rather than on top
        // of leftMatrix.
        Matrix ogMatrix = canvas.getMatrix();
        drawMatrix.setConcat(canvasMatrix, leftMatrix);
        canvas.concat(drawMatrix);
        if(sketchBitmap != null && !sketchBitmap.isRecycled()){
            canvas.saveLayer(null,paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(sketchBitmap, 0,0,paint);
            canvas.drawColor(glitchColorA, PorterDuff.Mode.SRC_IN);
            canvas.restore();
        }
        if(sketchMode.equals(SketchMode.GLITCH)){
            if(sketchBitmap != null && !sketchBitmap.isRecycled()){
                drawMatrix.reset();
                drawMatrix.setConcat(canvasMatrix, glitchMatrix);
                canvas.setMatrix(ogMatrix);
                canvas.concat(drawMatrix);
                // Restoring this layer blends it onto the enclosing layer with ADD.
                canvas.saveLayer(null, glitchPaint, Canvas.ALL_SAVE_FLAG);
                canvas.drawBitmap(sketchBitmap, 0,0,paint);
                canvas.drawColor(glitchColorB, PorterDuff.Mode.SRC_IN);
                canvas.restore();
            }
        }
        // Closes the outer layer, inside which the additive blend combines only the two copies
        // before the result lands on the canvas.
        canvas.restore();
    }



    /**
     * Called from the handler posts in processSketch once svg is set; sourceBitmap must still be
     * valid whenever sketchBitmap has to be allocated.
     */
    public final void renderSvg(){
        // if sketch bitmap is null or recycled
        if(sketchBitmap == null || sketchBitmap.isRecycled()){
            sketchBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Bound to whichever bitmap exists on the first call and reused afterwards.
        if(bitmapCanvas == null){
            bitmapCanvas = new Canvas(sketchBitmap);
        }

        // Clears to transparent so strokes from the previous style do not remain under the new
        // render.
        bitmapCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

        // Width values are divided by scale, undoing the scale factor multiplied into them:
        // strokeWidth 22 with scale 2 gives stroke-width 11, and GLITCH multiplies that by 0.1,
        // giving 1.1.
        RenderOptions renderOptions = new RenderOptions();

        // Render to ARGB_8888 bitmap with specific CSS.
        renderOptions.css("*{" +
                "stroke:" +                strokeColor           + ";" +
                "fill:" +                   strokeColor           + ";" +
                "stroke-width:" +           (strokeWidth / scale) * (sketchMode.equals(SketchMode.GLITCH) ? 0.1f : 1) + ";" +
                "glow-color:" +		        glowColor             + ";" +
                "glow-width:" +             (glowWidth / scale)   + ";" +
                "gradient-colors:" +        gradientColors        +
                "}");

        // Rendering errors are printed and swallowed, leaving a cleared or partly drawn
        // sketchBitmap, while the posting runnable still calls onSketchReady.
        try {
            svg.renderToCanvas(bitmapCanvas, renderOptions);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 in memory and wraps it as the form part named
     * image, with a fixed file name and the image/jpg media type.
     */
    @SuppressLint("WrongThread")
    public final RequestBody buildMultipartBody(Bitmap srcBitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), bos.toByteArray());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("image", "someValue.jpg", fileBody);
        return builder.build();
    }

    /**
     * Shared by all constructors. Inflation comes first because every findViewById below needs the
     * inflated children. The handler is created last, so processSketch must not run before init
     * completes.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        inflate(context, Layouts.sketch_layout, this);
        this.context = context;
        // ADD mode on glitchPaint makes drawGlitch sum the two tinted copies.
        glitchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        progressDialog = createProgressDialog(context);

        // Reads the background and highlight colors, defaulting to black and blue, then recycles
        // the TypedArray.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.SketchLayout);
        bgColor = attributes.getColor(Styleables.SketchLayout_bgColor, Color.BLACK);
        findViewById(Ids.horizontalScrollView_sketch).setBackgroundColor(bgColor);
        findViewById(Ids.detail_container_sketch).setBackgroundColor(bgColor);
        selectedColor = attributes.getColor(Styleables.SketchLayout_selectedItemColor, Color.BLUE);
        attributes.recycle();


        findViewById(Ids.fl_item_none_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_single_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_bw_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_double_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_glow_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_glitch_sketch).setOnClickListener(this);
        findViewById(Ids.fl_item_flip_sketch).setOnClickListener(this);

        seekBarOne = (SeekBar) findViewById(Ids.seekBar1_sketch);
        seekBarTwo = (SeekBar) findViewById(Ids.seekBar2_sketch);
        seekBarThree = (SeekBar)findViewById(Ids.seekBar3_sketch);
        // NONE starts highlighted, matching the initial sketchMode.
        findViewById(Ids.fl_item_none_sketch).setBackgroundColor(selectedColor);
        findViewById(Ids.iv_item_none_sketch).setVisibility(View.VISIBLE);

        slideInAnimation = AnimationUtils.loadAnimation(context, Anims.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(context, Anims.slide_out_right);

        // Only user drags have an effect. seekBarThree changes a rendering width or glitchScale
        // and calls processSketch. seekBarOne and seekBarTwo only move the matrices and ask the
        // listener to redraw, without re-rendering.
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                if (seekBar == seekBarThree) {
                    if(sketchMode.equals(SketchMode.GLOW)){
                        glowProgress = progress;
                        glowWidth = glowBase + glowProgress * scale * 6;
                    }else if(sketchMode.equals(SketchMode.GLITCH)){
                        // Progress 25 gives glitchScale 1.0 and no extra offset; 15 gives 1.02,
                        // and 100 gives 1 - 75 / 500 = 0.85.
                        glitchScale = 1 - ((progress - 25)/500f);
                        // Unlike the mode buttons, seek bar updates also set a vertical offset
                        // from intensityProgress.
                        glitchMatrix.setTranslate(viewWidth * ((splitProgress - glitchScale * 50f) / 100f), viewHeight * ((intensityProgress - 50f) / 100f));
                    }else{
                        strokeProgress = progress;
                        strokeWidth = baseStroke + strokeProgress * scale;
                    }
                    processSketch();

                }else if (seekBar == seekBarOne) {
                    splitProgress = progress;
                    leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), viewHeight * ((intensityProgress - 50f) / 100f));
                    glitchMatrix.setTranslate(viewWidth * ((splitProgress - glitchScale *50f) / 100f), viewHeight * ((intensityProgress - 50f) / 100f));
                    // rightMatrix mirrors leftMatrix in both axes: with viewHeight 2000 and
                    // intensityProgress 70, leftMatrix moves down by 2000 * 20 / 100 = 400 and
                    // rightMatrix moves up by 400.
                    rightMatrix.setTranslate(viewWidth * ((100 - splitProgress - 50f) / 100f), viewHeight * ((100 - intensityProgress - 50f) / 100f));
                    listener.onSketchReady();

                } else if (seekBar == seekBarTwo) {
                    intensityProgress = progress;
                    leftMatrix.setTranslate(viewWidth * ((splitProgress - 50f) / 100f), viewHeight * ((intensityProgress - 50f) / 100f));
                    glitchMatrix.setTranslate(viewWidth * ((splitProgress - glitchScale *50f) / 100f), viewHeight * ((intensityProgress - 50f) / 100f));
                    rightMatrix.setTranslate(viewWidth * ((100 - splitProgress - 50f) / 100f), viewHeight * ((100 - intensityProgress - 50f) / 100f));
                    listener.onSketchReady();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Fades the other controls while dragging so the sketch beneath stays visible;
                // they are restored on release.
                fadeOutControls(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                fadeInControls(seekBar);
            }
        };


        seekBarOne.setOnSeekBarChangeListener(seekBarListener);
        seekBarTwo.setOnSeekBarChangeListener(seekBarListener);
        seekBarThree.setOnSeekBarChangeListener(seekBarListener);


       colorRecyclerView = (RecyclerView) findViewById(Ids.colorRecyclerView_sketch);
        LinearLayoutManager liLayoutManager = new LinearLayoutManager(context);
        liLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecyclerView.setLayoutManager(liLayoutManager);

        // A color tap sets the CSS colors and re-renders; a color string containing a hyphen is
        // also stored as gradientColors, besides being used as the stroke or glow color.
        colorAdapter = new ColorAdapter(new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(String color) {
                if(color.contains("-")){
                    gradientColors = color;
                }else{
                    gradientColors = "none";
                }
                // GLOW keeps white strokes and sends the chosen color to the glow.
                if(sketchMode.equals(SketchMode.GLOW)){
                    strokeColor = "#ffffff";
                    glowColor = color;
                }else {
                    strokeColor = color;
                }
                processSketch();
            }
            // A glitch pair only changes the tint colors used by drawGlitch, yet processSketch
            // still re-renders the cached SVG.
            @Override
            public void onGlitchColorsSelected(int colorA, int colorB) {
                glitchColorA = colorA;
                glitchColorB = colorB;
                processSketch();
            }
        }, selectedColor);

        colorRecyclerView.setAdapter(colorAdapter);

        // 60-second connect, read and write timeouts, and a pool of at most five idle connections
        // kept for 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectionPool(new ConnectionPool(5, 60, TimeUnit.SECONDS));
        httpClient = builder.build();
        // Non-cancelable, so only the OK button closes it; its handler adds nothing to the default
        // dismiss.
        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context, Styles.alertDialogTheme);
        errorBuilder.setMessage(Strings.pip_lib_connection_error);
        errorBuilder.setCancelable(false);
        errorBuilder.setPositiveButton(
                context.getResources().getString(Strings.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        errorDialog = errorBuilder.create();
        // Main-looper handler that all processSketch callbacks post to.
        handler = new Handler(context.getMainLooper());

    }

    /**
     * Each control except the dragged seek bar fades to alpha 0 over 150 ms, and the panel
     * background turns transparent so the sketch beneath shows through.
     */
    public final void fadeOutControls(SeekBar seekBar){
        findViewById(Ids.detail_container_sketch).setBackgroundColor(Color.TRANSPARENT);
        findViewById(Ids.textView1_sketch).animate().setDuration(150).alpha(0.0f).start();
        findViewById(Ids.textView2_sketch).animate().setDuration(150).alpha(0.0f).start();
        findViewById(Ids.textView3_sketch).animate().setDuration(150).alpha(0.0f).start();
        if(seekBar!= findViewById(Ids.seekBar1_sketch)){
            findViewById(Ids.seekBar1_sketch).animate().setDuration(150).alpha(0.0f).start();
        }
        if(seekBar!= findViewById(Ids.seekBar2_sketch)){
            findViewById(Ids.seekBar2_sketch).animate().setDuration(150).alpha(0.0f).start();
        }
        if(seekBar!= findViewById(Ids.seekBar3_sketch)){
            findViewById(Ids.seekBar3_sketch).animate().setDuration(150).alpha(0.0f).start();
        }
    }

    /**
     * Reverses fadeOutControls: restores bgColor and fades the same views back to full alpha.
     */
    public final void fadeInControls(SeekBar seekBar){
        findViewById(Ids.detail_container_sketch).setBackgroundColor(bgColor);
        findViewById(Ids.textView1_sketch).animate().setDuration(150).alpha(1.0f).start();
        findViewById(Ids.textView2_sketch).animate().setDuration(150).alpha(1.0f).start();
        findViewById(Ids.textView3_sketch).animate().setDuration(150).alpha(1.0f).start();
        if(seekBar!= findViewById(Ids.seekBar1_sketch)){
            findViewById(Ids.seekBar1_sketch).animate().setDuration(150).alpha(1.0f).start();
        }
        if(seekBar!= findViewById(Ids.seekBar2_sketch)){
            findViewById(Ids.seekBar2_sketch).animate().setDuration(150).alpha(1.0f).start();
        }
        if(seekBar!= findViewById(Ids.seekBar3_sketch)){
            findViewById(Ids.seekBar3_sketch).animate().setDuration(150).alpha(1.0f).start();
        }
    }

    /**
     * Non-cancelable spinner dialog with a transparent window background, shown while a request is
     * pending.
     */
    public final Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(Layouts.dialog_circular_progressbar);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns true when no ConnectivityManager is available, so the request is attempted anyway;
     * otherwise it requires an active, connected network.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null){
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }else{
            return true;
        }
    }

    /**
     * Dismisses both dialogs so neither stays attached to a window once the layout is removed.
     */
    @Override
    public void onDetachedFromWindow() {
        if(errorDialog.isShowing()){
            errorDialog.dismiss();
        }
        if(progressDialog!= null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Slides the detail panel out, but only when it is visible.
     */
    public void hideDetails() {
        LinearLayout detailContainerSketch = (LinearLayout)findViewById(Ids.detail_container_sketch);
        if(detailContainerSketch.getVisibility() == View.VISIBLE){
            detailContainerSketch.setVisibility(View.GONE);
            detailContainerSketch.startAnimation(slideOutAnimation);
        }
    }

    public void setAdDuration(long duration){
        if(duration > 0){
        }
    }

    /**
     * All constructors funnel into init with whatever attributes were supplied.
     */
    public SketchLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SketchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public SketchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public SketchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }
}
