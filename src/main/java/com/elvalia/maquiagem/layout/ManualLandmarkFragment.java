/*
 * Shows a face photo in a ManualLandmarkView whose editable landmarks depend on the static
 * editMode, next to a preview image carrying matching guide points. onCreateView builds the
 * landmark list, a padded bounding rectangle and a marker size from the Face. It then wires the
 * callbacks: a touch-down zooms the preview toward the selected guide point, if any, over 20
 * frames, and a touch-up animates it back to the fitted layout. Each landmark update or
 * mouth-switch change is recorded as a MaquiagemItem in the shared static list before editMode is
 * passed to the activity's selectMode. imageMatrix is the one matrix rewritten by the fit, the
 * zoom-in and the zoom-out, and only one animation runnable is kept pending at a time.
 */
package com.elvalia.maquiagem.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalia.maquiagem.MaqHelper;
import com.elvalia.maquiagem.R;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManualLandmarkFragment extends Fragment {

	/**
	 * Its selectedIndex is used directly as an index into featurePoints, so both must list points
	 * in the same order.
	 */
	ManualLandmarkView landmarkView;
	Bitmap bitmap;
	Face face;
	/**
	 * Receives imageMatrix on every fit and animation frame, and its message queue runs the posted
	 * fit and animation runnables.
	 */
	ImageViewLandmark previewImage;
	Matrix imageMatrix = new Matrix();
	MaquiagemView maquiagemView;
	TextView mouthLabel;
	boolean isDragging = false;

	/**
	 * Scratch array for Matrix.getValues; MSCALE_X is read from it to learn the current zoom.
	 */
	float[] matrixValues = new float[9];
	/**
	 * Reused x,y pair: loaded with a guide point in image coordinates, then mapped in place to
	 * view coordinates.
	 */
	float[] pointBuffer = new float[2];

	/**
	 * Scale that fits the whole image into the preview, set by fitImageToPreview; zoom-in frames
	 * compare the current scale against it.
	 */
	float fitScale = 1.0f;

	// guide points shown on the preview image
	List<PointF> featurePoints = new ArrayList<>();


	/**
	 * Set to true by both listeners whenever sharedItems is modified.
	 */
	boolean itemsChanged = false;

	/**
	 * Static, so newInstance sets it for every instance at once; the listeners modify this same
	 * list object that the caller passed in.
	 */
	static List<MaquiagemItem> sharedItems;
	static MaquiagemItem.Modes editMode;
	/**
	 * Intrinsic drawable size, filled by fitImageToPreview; both are zero until that posted
	 * runnable has run.
	 */
	float imageWidth;
	float imageHeight;

	// animation fields
	RectF startRect = new RectF();
	/**
	 * Unscaled image bounds, used as the source rect for setRectToRect in zoom-out frames.
	 */
	RectF imageRect = new RectF();
	/**
	 * Rect interpolated for the current zoom-out frame.
	 */
	RectF targetRect = new RectF();
	/**
	 * Image bounds in view coordinates after the fit; the zoom-out ends exactly on this rect.
	 */
	RectF fitRect = new RectF();
	/**
	 * Frame counter, reset by animateZoom and pre-incremented by each frame.
	 */
	int animationStep = 0;
	/**
	 * With 20 frames, the first posted at once and the rest 15 ms apart, an animation spans about
	 * 19 × 15 = 285 ms of scheduled delay.
	 */
	int animationSteps = 20;
	int frameDelayMs = 15;
	PointF selectedPoint;
	/**
	 * Kept so that starting a new animation can remove the pending frame of the previous one.
	 */
	Runnable animationRunnable;

	// step ratio that zoom increases each frame
	float zoomInScale = 1.0905077f;
	// step ratio that zoom decreases each frame
	float zoomOutScale = 0.91700405f;

	/**
	 * Only the model travels in the argument Bundle; items and mode go into static fields, so a
	 * later call replaces them for any live instance too, and they are not part of the fragment's
	 * arguments.
	 */
	public static ManualLandmarkFragment newInstance(MaquiagemModel model, List<MaquiagemItem> items, MaquiagemItem.Modes mode) {
		sharedItems = items;
		editMode = mode;
		Bundle args = new Bundle();
		args.putParcelable("model", model);
		ManualLandmarkFragment fragment = new ManualLandmarkFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds the screen: reads the model, picks points per editMode, creates and wires
	 * ManualLandmarkView, then sets up the preview and mouth switch. The Bundle must hold a
	 * non-null model, otherwise face stays null and the first landmark access throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.activity_manuel_landmark, container, false);


		FrameLayout viewContainer = (FrameLayout) view.findViewById(R.id.landmark_view_container);
		TextView label = (TextView) view.findViewById(R.id.maq_land_label);
		MaquiagemModel model = getArguments().getParcelable("model");
		if (model != null) {
			// The bitmap is read from the host activity's field, so the fragment must be attached
			// to a MaqLayoutActivity or this cast fails.
			this.bitmap = ((MaqLayoutActivity) getActivity()).previewBitmap;
			face = model.getFace();
			maquiagemView = model.getView();
		}

		// Landmarks handed to ManualLandmarkView; it stays empty for modes that reach the default
		// case.
		List<Landmark> p = new ArrayList<>();
		// Starts inverted, with left/top at 10000 and right/bottom at 0, so the first point
		// scanned replaces each edge; with no points it stays inverted, and coordinates must be
		// below 10000.
		RectF rectangle = new RectF();
		rectangle.left = 10000f;
		rectangle.top = 10000f;

		rectangle.right = 0f;
		rectangle.bottom = 0f;

		// Marker size is one seventh of the vertical gap between landmarks 0 and 1; y values 140
		// and 70 give 10. At least two landmarks are needed.
		float size = Math.abs((face.getLandmarks().get(0).getPoint().y - face.getLandmarks().get(1).getPoint().y)) / 7;

		String strfine = getString(R.string.fine_tune);

		// Each case follows one pattern: set the title, fill p, add the preview's guide points,
		// grow rectangle to the min/max of a point list, then widen it horizontally.
		switch (editMode) {
			case EYELINE:
				label.setText(String.format("%s - %s", getString(R.string.eye_liner), strfine));
				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				// Min/max scan: each point can only push an edge outward.
				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				// Widens by a twentieth of the width on each side, but the right side uses the
				// already widened width: left 100, right 300 becomes 90 and 310.5.
				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;
				break;
			case EYEBROW:
				label.setText(String.format("%s - %s", getString(R.string.eyebrow), strfine));
				p.addAll(face.getLeftEyebrow());
				p.addAll(face.getRightEyebrow());

				featurePoints.addAll(Arrays.asList(MaqHelper.browPoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYELASH:
				label.setText(String.format("%s - %s", getString(R.string.eye_lashes), strfine));

				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case LIP_COLOR:
				label.setText(String.format("%s - %s", getString(R.string.lip), strfine));
				// Here the rectangle comes from the mouth contour and lower lip, not from the
				// inner-region points placed in p.
				p.addAll(face.getInnerRegion());

				featurePoints.addAll(Arrays.asList(MaqHelper.lipPoints));

				List<Landmark> additionalLandmarks = new ArrayList<>();
				additionalLandmarks.addAll(face.getMouthContour());
				additionalLandmarks.addAll(face.getLowerLip());
				for (Landmark l : additionalLandmarks) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case TOOTH_COLOR:
				label.setText(String.format("%s - %s", getString(R.string.teeth), strfine));
				p.addAll(face.getInnerRegion());

				featurePoints.addAll(Arrays.asList(MaqHelper.lipPoints));

				additionalLandmarks = new ArrayList<>();
				additionalLandmarks.addAll(face.getMouthContour());
				additionalLandmarks.addAll(face.getLowerLip());
				for (Landmark l : additionalLandmarks) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYEBAG:
				label.setText(String.format("%s - %s", getString(R.string.eyebag), strfine));

				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYELID:
				label.setText(String.format("%s - %s", getString(R.string.eye_shadow), strfine));
				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYECOLOR:
				label.setText(String.format("%s - %s", getString(R.string.eye_color), strfine));

				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYE_BRIGHT:
				label.setText(String.format("%s - %s", getString(R.string.eye_lashes), strfine));

				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case EYE_ENLARGE:
				label.setText(String.format("%s - %s", getString(R.string.enlarge), strfine));

				p.addAll(face.getMouthContour());
				p.add(face.getNoseTip());
				p.addAll(face.getLowerLip());
				p.add(face.getChinTip());

				featurePoints.addAll(Arrays.asList(MaqHelper.eyePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case NOSE_BEAUTY:
				label.setText(String.format("%s - %s", getString(R.string.nose_beauty), strfine));

				// Eight landmarks picked by index become the editable points, while the rectangle
				// below is again taken from the mouth contour and lower lip.
				p.add(face.getLandmarks().get(37));
				p.add(face.getLandmarks().get(43));
				p.add(face.getLandmarks().get(49));
				p.add(face.getLandmarks().get(82));
				p.add(face.getLandmarks().get(55));
				p.add(face.getLandmarks().get(38));
				p.add(face.getLandmarks().get(83));
				p.add(face.getLandmarks().get(58));

				featurePoints.addAll(Arrays.asList(MaqHelper.nosePoints));

				List<Landmark> allLandmarks = new ArrayList<>();
				allLandmarks.addAll(face.getMouthContour());
				allLandmarks.addAll(face.getLowerLip());

				for (Landmark l : allLandmarks) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;
				break;

			case CONTOUR:
				label.setText(String.format("%s - %s", getString(R.string.foundation), strfine));

				// These three landmarks give both the editable points and the rectangle.
				p.add(face.getLandmarks().get(2));
				p.add(face.getLandmarks().get(30));
				p.add(face.getLandmarks().get(44));

				featurePoints.addAll(Arrays.asList(MaqHelper.faceAnchorPoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;
				break;

			case FACE_BLUSH:
				label.setText(String.format("%s - %s", getString(R.string.foundation), strfine));

				p.addAll(face.getLeftNoseContour());
				p.addAll(face.getRightNoseContour());

				featurePoints.addAll(Arrays.asList(MaqHelper.cheekPoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;

			case FACE_BASE_COLOR:
				label.setText(String.format("%s - %s", getString(R.string.foundation), strfine));

				p.addAll(face.getJawContour());
				p.addAll(face.getMouthContour());
				p.addAll(face.getLowerLip());
				p.addAll(face.getInnerRegionUpper());

				featurePoints.addAll(Arrays.asList(MaqHelper.faceOutlinePoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			case AUTO_BEAUTY:

				label.setText(String.format("%s - %s", getString(R.string.auto), strfine));

				// Copies the full list and drops four landmarks by object. The objects are fetched
				// from the face's own list, so removals from the copy don't shift which landmarks
				// later calls remove.
				allLandmarks = new ArrayList<>(face.getLandmarks());
				allLandmarks.remove(face.getLandmarks().get(67));
				allLandmarks.remove(face.getLandmarks().get(68));
				allLandmarks.remove(face.getLandmarks().get(104));
				allLandmarks.remove(face.getLandmarks().get(105));
				p.addAll(allLandmarks);
				featurePoints.addAll(Arrays.asList(MaqHelper.faceMeshPoints));

				for (Landmark l : p) {
					if (rectangle.left > l.getPoint().x)
						rectangle.left = l.getPoint().x;
					if (rectangle.top > l.getPoint().y)
						rectangle.top = l.getPoint().y;
					if (rectangle.right < l.getPoint().x)
						rectangle.right = l.getPoint().x;
					if (rectangle.bottom < l.getPoint().y)
						rectangle.bottom = l.getPoint().y;
				}

				rectangle.left -= rectangle.width() / 20;
				rectangle.right += rectangle.width() / 20;

				break;
			default:
				break;
		}

		// Eye radius is halved for the view; size and rectangle come from the switch above.
		landmarkView = new ManualLandmarkView(getActivity(), bitmap, p, face.getEyeRadius() / 2.0f, size, rectangle, maquiagemView);

		// Touch-down and touch-up drive the preview zoom; landmark updates are written to
		// sharedItems.
		landmarkView.setLandmarkListener(new ManualLandmarkView.LandmarkListener() {

            @Override
            public void onTouchDown(float x, float y) {
                onLandmarkDragStart(x, y);
            }

            @Override
            public void onTouchUp(float x, float y) {
                onLandmarkDragEnd(x, y);
            }

            @Override
            public void onLandmarkUpdated(Landmark landmark) {
                // Keeps one MANUAL_UPDATE_LANDMARK item per landmark index: the first match is
                // overwritten with the new landmark, otherwise a new item is appended.
                boolean itemExists = false;
                for (MaquiagemItem it : sharedItems) {
                    if (it.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK && it.getLandmark().getIndex() == landmark.getIndex()) {
                        it.setLandmark(landmark);
                        itemExists = true;
                        break;
                    }
                }

                if (!itemExists) {
                    MaquiagemItem item = new MaquiagemItem(MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK, landmark, landmark.getIndex());
                    sharedItems.add(item);
                }

                // Flags the change, then passes editMode to the activity's selectMode.
                itemsChanged = true;
                ((MaqLayoutActivity) getActivity()).selectMode(editMode);
            }
        });


		viewContainer.addView(landmarkView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


		mouthLabel = (TextView) view.findViewById(R.id.maq_switch_mouth_label);
		// Label and switch both start from the face's mouth-open flag.
		setMouthOpenLabel(face.isMouthOpen());

		previewImage = (ImageViewLandmark) view.findViewById(R.id.maq_landmark_preview);
		previewImage.setFeatureGuideList(featurePoints);
		// Posted so it runs after layout, when the preview has a real size to fit into.
		previewImage.post(new Runnable() {
			@Override
			public void run() {
				fitImageToPreview();
				previewImage.setImageMatrix(imageMatrix);
			}
		});


		SwitchCompat mouthSwitch = (SwitchCompat) view.findViewById(R.id.maq_switch_mouth);
		mouthSwitch.setChecked(face.isMouthOpen());
		mouthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setMouthOpenLabel(isChecked);

				// Only the first MANUAL_UPDATE_MOUTH_OPEN item is updated, and one is appended
				// only when none exists, so this listener never adds a second.
				boolean itemExists = false;
				for (MaquiagemItem it : sharedItems) {
					if (it.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN) {
						it.setSelected(isChecked);
						itemExists = true;
						break;
					}
				}
				if (!itemExists) {
					MaquiagemItem item = new MaquiagemItem(MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN, isChecked);
					sharedItems.add(item);
				}

				itemsChanged = true;
				((MaqLayoutActivity) getActivity()).selectMode(editMode);
			}
		});


		return view;
	}

	/**
	 * Does nothing while no point is selected (index below 0). Otherwise it maps the selected
	 * guide point through the preview's current matrix and scales imageMatrix about that view
	 * position, so the point stays put while the image grows around it.
	 */
	void zoomAt(float scaleBy, float focusX, float focusY) {
		if (landmarkView.selectedIndex >= 0) {
			selectedPoint = featurePoints.get(landmarkView.selectedIndex);
			pointBuffer[0] = selectedPoint.x;
			pointBuffer[1] = selectedPoint.y;

			// map the selected guide point into view coordinates
			previewImage.getImageMatrix().mapPoints(pointBuffer);

			// zoom around the selected guide point
			imageMatrix.postScale(scaleBy, scaleBy, pointBuffer[0], pointBuffer[1]);
			previewImage.setImageMatrix(imageMatrix);
		}
	}

	/**
	 * Highlights the matching guide point and starts the zoom-in; the first frame is only posted,
	 * so isDragging is already true when it runs.
	 */
	void onLandmarkDragStart(float x, float y) {

		previewImage.setSelectedIndex(landmarkView.selectedIndex);

		animateZoom(zoomInScale, x, y, true);

		isDragging = true;
	}

	/**
	 * Clears the highlight; the zoom-out runs only after a drag start, so a touch-up without one
	 * leaves the matrix alone.
	 */
	void onLandmarkDragEnd(float x, float y) {

		previewImage.setSelectedIndex(-1);

		if (isDragging) {
			// current image bounds as the animation start
			startRect.set(0.0f, 0.0f, imageWidth, imageHeight);
			// Captured before animating because every zoom-out frame resets imageMatrix and would
			// lose the zoomed position.
			imageMatrix.mapRect(startRect);

			animateZoom(zoomOutScale, x, y, false);
		}
		isDragging = false;
	}

	/**
	 * Fits the whole image centered, using the smaller of the width and height ratios. A 720x960
	 * image in a 1080x1920 view gets ratios 1.5 and 2.0, so scale 1.5, a 1080x1440 image and 240
	 * px free above and below. A drawable must already be set on the preview.
	 */
	private void fitImageToPreview() {
		Drawable drawable = previewImage.getDrawable();
		// This is the size of the view, the canvas, the drawing area...
		float currentWidth = previewImage.getWidth();
		float currentHeight = previewImage.getHeight();
		// This is the size of the Bitmap inside the view.
		imageWidth = drawable.getIntrinsicWidth();
		imageHeight = drawable.getIntrinsicHeight();

		imageRect.set(0.0f, 0.0f, imageWidth, imageHeight);

		float widthRatio = currentWidth / imageWidth;
		float heightRatio = currentHeight / imageHeight;
		float scaleFactor = Math.min(widthRatio, heightRatio);
		// Stored as the floor that zoom-in frames compare against.
		fitScale = scaleFactor;

		// Apply scaling factors
		imageMatrix.reset();
		imageMatrix.postScale(scaleFactor, scaleFactor);

		// Center image
		float leftSpace = (currentWidth - (scaleFactor * imageWidth)) / 2;
		float topSpace = (currentHeight - (scaleFactor * imageHeight)) / 2;
		imageMatrix.postTranslate(leftSpace, topSpace);

		fitRect.set(0.0f, 0.0f, imageWidth, imageHeight);
		// In the example above fitRect becomes (0, 240, 1080, 1680), the rect the zoom-out returns
		// to.
		imageMatrix.mapRect(fitRect);

		RectF bounds = new RectF(0.0f, 0.0f, imageWidth, imageHeight);
		imageMatrix.mapRect(bounds);
	}

	/**
	 * Runs animationSteps frames on the preview's queue, each posting the next after frameDelayMs.
	 * Zoom-in compounds scaleFactor once per frame about the selected guide point; zoom-out
	 * interpolates the image rect from startRect to fitRect. Removing the old runnable first keeps
	 * two animations from writing imageMatrix at once.
	 */
	public void animateZoom(float scaleFactor, float focusX, float focusY, boolean zoomIn) {

		animationStep = 0;
		if (animationRunnable != null) {
			previewImage.removeCallbacks(animationRunnable);
		}
		animationRunnable = new Runnable() {
			@Override
			public void run() {
				// Pre-increment: frames see steps 1 to 20, and the 20th posts no successor, so
				// exactly 20 frames run.
				boolean shouldContinue = ++animationStep < animationSteps;

				if (zoomIn) {
					imageMatrix.getValues(matrixValues);
					// limit zoom to a minimum
					if (scaleFactor > 1 || matrixValues[Matrix.MSCALE_X] * scaleFactor > fitScale) {
						// Applied when the ratio enlarges, or when shrinking would stay above the
						// fit scale.
						zoomAt(scaleFactor, focusX, focusY);
					}
				} else {
					// interpolate each frame to our initial position
					float left = startRect.left - animationStep * (startRect.left - fitRect.left) / animationSteps;
					// Linear step: at step k each edge is start - k × (start - fit) / 20, so a
					// left edge of -200 fitting to 0 is -150 at step 5 and exactly 0 at step 20.
					float top = startRect.top - animationStep * (startRect.top - fitRect.top) / animationSteps;
					float right = startRect.right - animationStep * (startRect.right - fitRect.right) / animationSteps;
					float bottom = startRect.bottom - animationStep * (startRect.bottom - fitRect.bottom) / animationSteps;

					targetRect.set(left, top, right, bottom);
					imageMatrix.reset();
					// FILL maps the whole unscaled image onto targetRect, rebuilding the matrix
					// from scratch each frame.
					imageMatrix.setRectToRect(imageRect, targetRect, Matrix.ScaleToFit.FILL);
					previewImage.setImageMatrix(imageMatrix);
				}
				if (shouldContinue) {
					previewImage.postDelayed(this, frameDelayMs);
				}

				// Requests a redraw after every frame, the last one included.
				previewImage.postInvalidate();
			}
		};
		previewImage.post(animationRunnable);
	}

	/**
	 * Picks the open or closed string for the switch label.
	 */
	void setMouthOpenLabel(boolean isChecked) {
		String label = "";
		if (isChecked) {
			label = getString(R.string.mouth_open);
		} else {
			label = getString(R.string.mouth_closed);
		}
		mouthLabel.setText(label);
	}

	/**
	 * Only requests a redraw of the landmark view; no points or rectangles are rebuilt.
	 */
	public void refreshLandmarkView() {
		landmarkView.invalidate();
	}

}
