package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elvalia.imagesharelib.ImageShareActivity;
import com.elvalia.maquiagem.MaqHelper;
import com.elvalia.maquiagem.R;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import facelandmarks.FaceLandmarkDetector;
import mask.BitmapLoader;

/**
 * The makeup screen's host: it opens on a photo (extra "selectedImagePath"), finds the faces in it and, when there is
 * more than one, lets FaceSelectActivity choose one; the chosen face's landmarks come from the landmark detector. The
 * makeup items (applied with {@link #applyItem}) are drawn onto the photo by MaqHelper and shown in a MaquiagemView;
 * the fine-tune screen (ManualLandmarkFragment, {@link #showLandmarks}) moves landmarks, and each change comes back
 * through {@link #selectMode}, which draws the makeup again. {@link #save} writes the made-up photo and opens the share
 * screen on it. The tools: a mode (blush, eyeshadow, eye colour), its palette's colours (ColorCircle), the strength
 * (VerticalSeekBar), the fine-tune screen of the mode and save.
 */
public class MaqLayoutActivity extends AppCompatActivity {

    /**
     * FaceSelectActivity is handed the same key as a literal when a face is chosen.
     */
    public static final String EXTRA_IMAGE_PATH = "selectedImagePath";
    static final int REQUEST_SELECT_FACE = 1;
    /** The longest side the photo is worked on at (as FaceSelectActivity loads it). */
    static final int IMAGE_SIZE = 1200;
    /** The blush's pattern (MaqHelper.PatternPaletteBlush's first). */
    static final int BLUSH_SHAPE = 1;

    Bitmap previewBitmap;
    String imagePath;
    /**
     * Four ints per face, read as a Rect's left, top, right and bottom; empty when no face was
     * found.
     */
    int[] faceRects = new int[0];
    Face face;
    MaquiagemModel model;
    MaquiagemView maquiagemView;
    FrameLayout fragmentContainer;
    LinearLayout colorRow;
    VerticalSeekBar strengthBar;
    Bitmap irisBitmap;
    final List<MaquiagemItem> items = new ArrayList<>();
    MaquiagemItem.Modes currentMode = MaquiagemItem.Modes.NONE;

    public static Intent newIntent(Context context, String imagePath) {
        return new Intent(context, MaqLayoutActivity.class).putExtra(EXTRA_IMAGE_PATH, imagePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maq_layout);
        maquiagemView = findViewById(R.id.maq_view);
        fragmentContainer = findViewById(R.id.maq_fragment_container);
        colorRow = findViewById(R.id.maq_color_row);
        strengthBar = findViewById(R.id.maq_strength);
        irisBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.maq_iris);
        findViewById(R.id.maq_mode_blush).setOnClickListener(v -> showTool(MaquiagemItem.Modes.FACE_BLUSH));
        findViewById(R.id.maq_mode_eyelid).setOnClickListener(v -> showTool(MaquiagemItem.Modes.EYELID));
        findViewById(R.id.maq_mode_eye_color).setOnClickListener(v -> showTool(MaquiagemItem.Modes.EYECOLOR));
        findViewById(R.id.maq_fine_tune).setOnClickListener(v -> showLandmarks(currentMode));
        findViewById(R.id.maq_save).setOnClickListener(v -> {
            try {
                save();
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) setStrength(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // No face is chosen yet, so this only builds the blush tool and makes blush the mode;
        // selectMode draws nothing while face is null.
        showTool(MaquiagemItem.Modes.FACE_BLUSH);

        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        previewBitmap = imagePath == null ? null : BitmapLoader.loadBitmap(imagePath, IMAGE_SIZE);
        if (previewBitmap == null) {
            finish();
            return;
        }
        maquiagemView.setImage(previewBitmap);
        faceRects = FaceLandmarkDetector.detectFaces(previewBitmap);
        // With several faces the user chooses one. With exactly one it is taken at once. With
        // none, face and model stay null, so nothing is drawn and the fine-tune screen does not
        // open.
        if (faceRects.length / 4 > 1) {
            Intent intent = new Intent(this, FaceSelectActivity.class);
            intent.putExtra("selectedImagePath", imagePath);
            intent.putExtra("rectFs", faceRects);
            intent.putExtra("faceIndex", 0);
            startActivityForResult(intent, REQUEST_SELECT_FACE);
        } else if (faceRects.length == 4) {
            selectFace(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_FACE) return;
        // FaceSelectActivity answers -1 when no face was accepted.
        int index = data == null ? -1 : data.getIntExtra("result", -1);
        // A cancelled choice, no result or an index outside the found faces closes the screen.
        if (index < 0 || index >= faceRects.length / 4) {
            finish();
            return;
        }
        selectFace(index);
    }

    /** Takes face {@code index}: its landmarks from the detector, the model the fine-tune screen works on. */
    void selectFace(int index) {
        // Face 1 reads entries 4 to 7.
        Rect rect = new Rect(faceRects[index * 4], faceRects[index * 4 + 1], faceRects[index * 4 + 2], faceRects[index * 4 + 3]);
        face = new Face(FaceLandmarkDetector.detectLandmarks(previewBitmap, rect), previewBitmap);
        model = new MaquiagemModel();
        model.setFace(face);
        model.setView(maquiagemView);
        model.setWidth(previewBitmap.getWidth());
        model.setHeight(previewBitmap.getHeight());
        // Draws again with the items already applied, now on the chosen face.
        selectMode(currentMode);
    }

    /**
     * The colours of the mode's palette (MaqHelper) by colour index, the first (code 0) being none; eyeshadow has
     * none (MaqHelper takes the lid's own colour).
     */
    static int[] paletteOf(MaquiagemItem.Modes mode) {
        // Modes without a palette (eyeshadow) give an empty array.
        int[] colors = new int[0];
        if (mode == MaquiagemItem.Modes.FACE_BLUSH) {
            colors = new int[MaqHelper.ColorPaletteBlush.values().length];
            // Indexed by ordinal, so a colour index is the palette entry's ordinal.
            for (MaqHelper.ColorPaletteBlush c : MaqHelper.ColorPaletteBlush.values()) colors[c.ordinal()] = c.getColorCode();
        } else if (mode == MaquiagemItem.Modes.EYECOLOR) {
            colors = new int[MaqHelper.ColorPaletteEyeColor.values().length];
            for (MaqHelper.ColorPaletteEyeColor c : MaqHelper.ColorPaletteEyeColor.values()) colors[c.ordinal()] = c.getColorCode();
        }
        return colors;
    }

    MaquiagemItem itemOf(MaquiagemItem.Modes mode) {
        for (MaquiagemItem item : items) {
            if (item.getMode() == mode) return item;
        }
        return null;
    }

    /** Makes {@code mode} the tool: its palette in the colour row, its item's strength on the bar. */
    void showTool(MaquiagemItem.Modes mode) {
        MaquiagemItem item = itemOf(mode);
        colorRow.removeAllViews();
        int[] colors = paletteOf(mode);
        // Code 0 (none) gets no circle, so child i of the row holds colour index i + 1; pickColor
        // relies on this.
        for (int i = 1; i < colors.length; i++) {
            ColorCircle circle = (ColorCircle) getLayoutInflater().inflate(R.layout.maq_color_item, colorRow, false);
            circle.fillPaint.setColor(colors[i]);
            circle.highlighted = item != null && item.getColorIndex() == i;
            final int colorIndex = i;
            circle.setOnClickListener(v -> pickColor(colorIndex));
            colorRow.addView(circle);
        }
        // Without an item of the mode, the bar keeps the strength it had.
        if (item != null) strengthBar.setProgress(item.getStrength());
        selectMode(mode);
    }

    /** Applies the tool's item in the colour (its palette index) at the bar's strength. */
    void pickColor(int colorIndex) {
        for (int i = 0; i < colorRow.getChildCount(); i++) {
            ColorCircle circle = (ColorCircle) colorRow.getChildAt(i);
            circle.highlighted = i + 1 == colorIndex;
            circle.invalidate();
        }
        applyTool(colorIndex, strengthBar.getProgress());
    }

    /** Applies the tool's item again at the strength; a mode with a palette has its colour picked first. */
    void setStrength(int strength) {
        MaquiagemItem item = itemOf(currentMode);
        if (item != null) {
            applyTool(item.getColorIndex(), strength);
        } else if (paletteOf(currentMode).length == 0) {
            applyTool(0, strength);
        }
    }

    void applyTool(int colorIndex, int strength) {
        MaquiagemItem item = new MaquiagemItem(currentMode, colorIndex, strength);
        // The shape is set on every item, whatever its mode.
        item.setShape(BLUSH_SHAPE);
        applyItem(item);
    }

    public Face getFace() {
        return face;
    }

    /** Adds the item, in place of an earlier one of its mode, and draws the makeup again in its mode. */
    public void applyItem(MaquiagemItem item) {
        // There is at most one item per mode. The drawing order comes from the sort in selectMode,
        // not from this list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMode() == item.getMode()) {
                items.remove(i);
                break;
            }
        }
        items.add(item);
        selectMode(item.getMode());
    }

    /** Opens the fine-tune screen of the mode's landmarks over the picture. */
    public void showLandmarks(MaquiagemItem.Modes mode) {
        // Nothing opens before a face is chosen.
        if (model == null) return;
        currentMode = mode;
        getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainer.getId(), ManualLandmarkFragment.newInstance(model, items, mode))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Makes {@code mode} the current one and draws the photo again with every visible item (landmark and mouth
     * changes first, in the items' mode order), so the picture and the fine-tune screen show the change.
     */
    public void selectMode(MaquiagemItem.Modes mode) {
        currentMode = mode;
        if (face == null) return;
        // A sorted copy, so the order of items is left as it is.
        List<MaquiagemItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, MaquiagemItem.MODE_COMPARATOR);
        // The drawing goes onto a mutable copy of the photo, so a replaced item or a new strength
        // does not pile onto the earlier drawing.
        Bitmap result = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The irises are handed to the view again by applyEyeColor each time an eye-colour item is
        // drawn.
        maquiagemView.clearEyes();
        for (MaquiagemItem item : sorted) {
            if (!item.isVisible) continue;
            switch (item.getMode()) {
                case MANUAL_UPDATE_LANDMARK:
                    Landmark landmark = item.getLandmark();
                    // The moved point is written into the face itself, before the makeup items
                    // that read it.
                    face.getLandmarks().get(landmark.getIndex()).setPoint(landmark.getPoint().x, landmark.getPoint().y);
                    break;
                case MANUAL_UPDATE_MOUTH_OPEN:
                    face.setMouthOpen(item.isSelected());
                    break;
                case FACE_BLUSH:
                    MaqHelper.drawBlush(face, previewBitmap, face.getLeftNoseContour(), item, canvas);
                    MaqHelper.drawBlush(face, previewBitmap, face.getRightNoseContour(), item, canvas);
                    break;
                case EYELID:
                    MaqHelper.drawEyeshadow(previewBitmap, face, item.getStrength(), canvas, true);
                    MaqHelper.drawEyeshadow(previewBitmap, face, item.getStrength(), canvas, false);
                    break;
                case EYECOLOR:
                    // The eye colour goes to the view as irises laid over the picture, not onto
                    // the canvas.
                    MaqHelper.applyEyeColor(irisBitmap, face.getMouthContour(), face.getNoseTip().getPoint(),
                            face.getLowerLip(), face.getChinTip().getPoint(), previewBitmap, item, maquiagemView);
                    break;
                default:
                    break;
            }
        }
        maquiagemView.setImage(result);
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainer.getId());
        // The fine-tune screen is refreshed only while its view exists.
        if (fragment instanceof ManualLandmarkFragment && fragment.getView() != null) {
            ((ManualLandmarkFragment) fragment).refreshLandmarkView();
        }
    }

    /** Writes the made-up photo as a JPEG into the app's pictures folder and opens the share screen on it. */
    public File save() throws IOException {
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable; then a folder in
        // internal storage is used.
        if (folder == null) folder = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // The millisecond time in the name gives each save a file of its own.
        File file = new File(folder, "makeup_" + System.currentTimeMillis() + ".jpg");
        Bitmap result = maquiagemView.getResultBitmap();
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The share screen opens only after the stream is closed, so the file is complete. A write
        // error throws before this and is shown as a toast.
        startActivity(ImageShareActivity.newIntent(this, file.getPath()));
        return file;
    }
}
