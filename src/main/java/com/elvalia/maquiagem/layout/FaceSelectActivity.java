/*
 * Lets the user pick one of the faces detected in an image. From the launching intent it loads the
 * image at selectedImagePath through BitmapLoader with a size argument of 1200. It turns the flat
 * rectFs int array into one RectF per four values (left, top, right, bottom). It then shows them
 * in a FaceSelectView placed between the header text and the footer, with faceIndex preselected.
 */
package com.elvalia.maquiagem.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elvalia.maquiagem.R;

import mask.BitmapLoader;

public class FaceSelectActivity extends AppCompatActivity
{
    FaceSelectView faceSelectView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_face_select);
        ViewGroup rootLayout = (ViewGroup)findViewById(R.id.face_select_layout);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // load the source image, scaled down
        Bitmap bitmap = BitmapLoader.loadBitmap(extras.getString("selectedImagePath"), 1200);
        // get facerects and index
        int [] rectCoords = extras.getIntArray("rectFs");
        // Integer division ignores trailing values short of a full rect: 10 ints give 2 rects.
        RectF [] andRects = new RectF[rectCoords.length / 4];
        for (int i = 0; i < andRects.length; i ++)
        {
            andRects[i] = new RectF(rectCoords[i*4], rectCoords[i*4+1],
                    rectCoords[i*4+2], rectCoords[i*4+3]);
        }
        int id = extras.getInt("faceIndex");

        RelativeLayout.LayoutParams faceViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        faceViewParams.addRule(RelativeLayout.ABOVE, R.id.maq_select_face_footer);
        faceViewParams.addRule(RelativeLayout.BELOW, R.id.maq_select_face_text);

        faceSelectView = new FaceSelectView(this, bitmap, andRects, id);
        rootLayout.addView(faceSelectView, faceViewParams);
    }

    public void faceSelectClickHandler(View v)
    {
        // if accept, then return selected face rect index
        int selectedFaceRectIndex = -1;
        if ( v.getId() == R.id.maq_accept_face_selection )
        {
            selectedFaceRectIndex = faceSelectView.getSelectedFaceIndex();
        }
        Intent intent = new Intent();
        intent.putExtra("result", selectedFaceRectIndex);
        // -1 is RESULT_OK, sent for both buttons; the result extra holds the chosen index, or -1
        // when the clicked view isn't the accept button.
        setResult(-1, intent);
        finish();
    }
}
