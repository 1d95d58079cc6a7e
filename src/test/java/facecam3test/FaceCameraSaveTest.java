package facecam3test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.dialogslib.rate.noreward.RateDialogFragment;
import com.elvalia.facearlib.FaceCameraSaveFragment;
import com.elvalia.facearlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCameraSaveTest {

    /** The taken photo opens on the save screen (as FaceCameraActivity.showSaveFragment hands it on); its resume
     * counts a launch for the rate prompt and shows the rate dialog. */
    @Test
    public void savedPhotoShowsAndRatePromptRuns() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "face.png");
        Bitmap taken = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.rgb(200, 40, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            taken.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FaceCameraSaveFragment save = new FaceCameraSaveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", photo.getPath());
        arguments.putBoolean("isPhoto", true);
        arguments.putInt("adCount", 0);
        save.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, save, "save").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = save.requireView().findViewById(R.id.image_view);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, save.requireView().findViewById(R.id.video_view).getVisibility());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertEquals(Color.rgb(200, 40, 90), shown.getPixel(3, 3));

        assertEquals(1, activity.getSharedPreferences("discreet_app_rate", Context.MODE_PRIVATE).getInt("count", 0));
        RateDialogFragment rate = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateDialogFragment) rate = (RateDialogFragment) f;
        }
        assertNotNull(rate);
    }
}
