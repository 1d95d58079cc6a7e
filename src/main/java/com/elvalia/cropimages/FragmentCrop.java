/*
 * Hosts a CropView in the fragment layout, sends eleven ratio buttons plus OK, apply and cancel to
 * one click listener, and reports the result through CropCallback. Each time the fragment starts,
 * onStart rebuilds the view from the screen size and the bitmap field, then resets to free mode.
 * buttons must be filled by onStart before any click reaches highlightMode.
 */
package com.elvalia.cropimages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import lib.common.res.Drawables;
import lib.common.res.Ids;
import lib.common.res.Layouts;

public class FragmentCrop extends Fragment {

	public String imagePath;

	public Context context;

	// Touch interface
	public CropView cropView;

	public CropCallback cropCallback;

	public Bitmap bitmap;

	public Button[] buttons;



	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			myClickHandler(v);
		}
	};

	/**
	 * id is an index into buttons, 0 to 10, the same number passed to setMode. Every button is
	 * first reset to the unselected look, so exactly one ends up highlighted.
	 */
	public void highlightMode(int id) {
		for (int m = 0; m < buttons.length; ++m) {
			buttons[m].setBackgroundResource(Drawables.crop_border);
			buttons[m].setTextColor(Color.BLACK);
		}
		buttons[id].setBackgroundResource(Drawables.crop_border_selected);
		buttons[id].setTextColor(Color.WHITE);
	}

	public final void cancelCrop() {
		if (cropCallback != null) cropCallback.onCancel();
	}

	public final void applyCrop() {
		// Each getter rounds and clamps at 0, so the callback never receives negative positions.
		int left = cropView.getLeftPos();
		int top = cropView.getTopPos();
		int right = cropView.getRightPos();
		int bottom = cropView.getBottomPos();

		cropCallback.onCropped(left, top, right, bottom);
	}

	/**
	 * Button n selects mode n-1 and highlights the same index; OK and apply both confirm the crop,
	 * and cancel only notifies the callback.
	 */
	public void myClickHandler(View v) {
		int id = v.getId();
		if (id == Ids.button1) {
			cropView.setMode(0);
			highlightMode(0);
		} else if (id == Ids.button2) {
			cropView.setMode(1);
			highlightMode(1);
		} else if (id == Ids.button3) {
			cropView.setMode(2);
			highlightMode(2);
		} else if (id == Ids.button4) {
			cropView.setMode(3);
			highlightMode(3);
		} else if (id == Ids.button5) {
			cropView.setMode(4);
			highlightMode(4);
		} else if (id == Ids.button6) {
			cropView.setMode(5);
			highlightMode(5);
		} else if (id == Ids.button7) {
			cropView.setMode(6);
			highlightMode(6);
		} else if (id == Ids.button8) {
			cropView.setMode(7);
			highlightMode(7);
		} else if (id == Ids.button9) {
			cropView.setMode(8);
			highlightMode(8);
		} else if (id == Ids.button10) {
			cropView.setMode(9);
			highlightMode(9);
		} else if (id == Ids.button11) {
			cropView.setMode(10);
			highlightMode(10);
		} else if (id == Ids.button_ok || id == Ids.button_apply_action) {
			applyCrop();
		} else if (id == Ids.button_cancel_action) {
			cancelCrop();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceSTate) {
		super.onActivityCreated(savedInstanceSTate);
	}

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		context = getActivity();
		getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		// The retained instance keeps fields such as bitmap and cropCallback across configuration
		// changes, while the view is inflated anew.
		setRetainInstance(true);
		return inflater.inflate(Layouts.fragment_crop, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		// imagePath is cleared, so CropView receives a null path together with the bitmap field
		// and a scale factor of 1.
		imagePath = null;
		int height = getResources().getDisplayMetrics().heightPixels;
		int width = getResources().getDisplayMetrics().widthPixels;
		// An earlier cropView is detached from its parent before the new one replaces it.
		if (cropView != null && cropView.getParent() != null) {
			((ViewGroup) cropView.getParent()).removeView(cropView);
		}
		cropView = new CropView(context, imagePath, width, height, bitmap, 1);

		RelativeLayout cropLayout = (RelativeLayout) getView().findViewById(Ids.crop_view_container);
		RelativeLayout.LayoutParams relLay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so the view is centred both ways in its container.
		relLay.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		relLay.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		cropLayout.addView(cropView, relLay);

		buttons = new Button[11];
		buttons[0] = (Button)getView().findViewById(Ids.button1);
		buttons[1] = (Button)getView().findViewById(Ids.button2);
		buttons[2] = (Button)getView().findViewById(Ids.button3);
		buttons[3] = (Button)getView().findViewById(Ids.button4);
		buttons[4] = (Button)getView().findViewById(Ids.button5);
		buttons[5] = (Button)getView().findViewById(Ids.button6);
		buttons[6] = (Button)getView().findViewById(Ids.button7);
		buttons[7] = (Button)getView().findViewById(Ids.button8);
		buttons[8] = (Button)getView().findViewById(Ids.button9);
		buttons[9] = (Button)getView().findViewById(Ids.button10);
		buttons[10] = (Button)getView().findViewById(Ids.button11);
		for (int i = 0; i < buttons.length; ++i) {
			buttons[i].setOnClickListener(clickListener);
		}

		((Button)getView().findViewById(Ids.button_ok)).setOnClickListener(clickListener);
		getView().findViewById(Ids.button_apply_action).setOnClickListener(clickListener);
		getView().findViewById(Ids.button_cancel_action).setOnClickListener(clickListener);

		// Each start returns to free mode, and setMode(0) does not refit, so the rectangle stays
		// on the whole image.
		highlightMode(0);
		cropView.setMode(0);

	}



	public interface CropCallback {
		/**
		 * Receives applyCrop's left, top, right and bottom in bitmap pixels, in the parameter
		 * order shown.
		 */
		void onCropped(int outputX, int outputY, int outputWidth, int outputHeight);

		void onCancel();
	}


}
