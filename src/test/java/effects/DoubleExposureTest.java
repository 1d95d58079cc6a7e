/*
 * Opens the double exposure screen the way a deep link does, then checks its blending, its mask
 * list, its saved result, and its restore from saved state. Before each test a content server
 * starts on a free port and supplies the remote masks through AppVersionProvider.baseUrl. After
 * each test the server is stopped, b_2.a_2.fill is set back to false, and the module's rewards are
 * reset, so no unlock carries over. Helpers find masks and pixels through the view model, tap list
 * rows, and wait under a wall-clock limit while idling the main looper. Pixels are always read at
 * (10, 10) of the 20x20 result.
 */
package effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import android.app.Application;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.elvalia.mirrorfree.MirrorFreeActivity;
import editorhost.LinkedPick;

import com.elvalia.doubleexposurelib.R;
import com.elvalia.doubleexposurelib.model.MaskDataModel;
import com.elvalia.doubleexposurelib.ui.DoubleExposureFragment;
import com.elvalia.doubleexposurelib.ui.DoubleExposureViewModel;
import com.elvalia.rewardedandplusuilib.ad.RewardManager;
import com.telriro.premiumhelper.b_2;

import config.AppVersionProvider;
import content.LocalContentServer;
import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The double exposure screen as a deep link opens it from the main Activity: a grey photo with the bundled blue mask
 * blended on (screen, then multiply), the strength bar changing the mix; masks picked from the screen's list: a remote
 * mask downloaded from the content server, a PRO remote mask locked for a free user until a rewarded ad unlocks it
 * (its card also offers the paywall), the blue one again;
 * apply saves the result and opens the share screen on the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleExposureTest {

    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; defaultRoot gives the files the server hands out.
        server = new ContentServer(ContentServer.defaultRoot(), 0).start();
        // Set before any screen opens, so mask requests go to this server.
        AppVersionProvider.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        b_2.a_2.fill = false;
        // Resets the doubleexposure module's rewards, so a mask unlocked in one test is locked
        // again in the next.
        RewardManager.INSTANCE.resetModule("doubleexposure");
    }

    /**
     * The main Activity opened with a double exposure link: the gallery asks for the photo, picked here through
     * another app, and the screen opens on it.
     */
    private DoubleExposureFragment openFromLink(String link) throws Exception {
        // The photo is a uniform grey of 100 in each channel, so blended pixels can be worked out
        // by hand.
        Application app = ApplicationProvider.getApplicationContext();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap grey = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // LinkedPick.open opens the main Activity on the link and answers the gallery's pick with
        // this file's Uri.
        MirrorFreeActivity main = LinkedPick.open(link, Uri.fromFile(photo));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DoubleExposureFragment) return (DoubleExposureFragment) fragment;
        }
        // Reached only when no fragment of that type was added.
        throw new AssertionError("the link opened no double exposure screen");
    }

    @Test
    public void blendsTheMaskOntoThePhotoAndLocksProMasks() throws Exception {
        DoubleExposureFragment fragment = openFromLink("https://elvalia.net/double_exposure?itemId=blue");
        DoubleExposureViewModel viewModel = fragment.getViewModel();
        View root = fragment.requireView();
        // A clickable root takes the touches and an opaque background covers the Activity beneath,
        // so nothing under the screen can be seen or tapped.
        assertTrue(root.isClickable() && root.getBackground().getOpacity() == PixelFormat.OPAQUE);

        // Screen blend of blue (0,0,200) at the default strength 0.5, then at full strength.
        await(() -> pixel(viewModel) == Color.rgb(100, 100, 161));
        ((SeekBar) root.findViewById(R.id.seekbar)).setProgress(100);
        // Screen blend per channel is 255 - (255 - a)(255 - b)/255, so blue gives 255 - 155*55/255
        // ≈ 222. At strength 0.5 the mix is 100 + (222 - 100)/2 = 161, the value awaited above.
        // Red and green stay 100, since the mask has 0 there.
        assertEquals(Color.rgb(100, 100, 222), pixel(viewModel));
        root.findViewById(R.id.radioBlendMultiply).performClick();
        // Multiply is a*b/255: 100*0/255 = 0 for red and green, and 100*200/255 ≈ 78 for blue, at
        // full strength.
        assertEquals(Color.rgb(0, 0, 78), pixel(viewModel));
        // Screen is chosen again so that the later expected pixels are screen blends.
        root.findViewById(R.id.radioBlendScreen).performClick();

        // The remote masks arrive from the content server; the free one is downloaded and applied.
        await(() -> find(viewModel, "orange") != null);
        // The remote list is ready once "orange" is in it. Tapping green starts its download, so
        // the next wait polls until the result pixel changes.
        tap(root, viewModel, "green");
        await(() -> pixel(viewModel) == Color.rgb(100, 198, 137));

        // The PRO mask is not applied for a free user: the PRO label shows, the result stays.
        Bitmap before = viewModel.getResultBitmap().getValue();
        tap(root, viewModel, "orange");
        assertEquals(View.VISIBLE, root.findViewById(R.id.textViewPro).getVisibility());
        // assertSame shows the result bitmap was not replaced, not merely that it looks the same.
        assertSame(before, viewModel.getResultBitmap().getValue());
        assertEquals("green", viewModel.getSelectedMask().getValue().getMaskItem().getMaskId());
        // The rewarded/plus card offers the paywall (with the list's PRO count) and a rewarded ad; a watched ad unlocks the mask and selects it.
        View card = root.findViewById(R.id.rewardedAndPlusView);
        assertEquals(View.VISIBLE, card.getVisibility());
        ViewGroup proHolder = card.findViewById(com.elvalia.rewardedandplusuilib.R.id.proHolder);
        // The label's count matches the one PRO mask in the list.
        assertEquals("PRO (1)", ((TextView) proHolder.getChildAt(0)).getText().toString());
        // Cleared first, so the next assertion sees only what the paywall click adds.
        b_2.opened.clear();
        proHolder.performClick();
        assertEquals(List.of("premium"), b_2.opened);
        // Set before the rewarded click; stopServer sets it back to false.
        b_2.a_2.fill = true;
        card.findViewById(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder).performClick();
        // Runs the work the click posted to the main looper before the selection is read.
        idle();
        assertEquals("orange", viewModel.getSelectedMask().getValue().getMaskItem().getMaskId());
        // The card becomes invisible once the mask is unlocked and selected.
        assertEquals(View.INVISIBLE, card.getVisibility());

        tap(root, viewModel, "blue");
        await(() -> pixel(viewModel) == Color.rgb(100, 100, 222));
        // Drops Activities recorded earlier, so that the one started by apply is the one found.
        shadowOf(fragment.requireActivity()).clearNextStartedActivities();
        root.findViewById(R.id.imageViewApply).performClick();
        await(() -> ShareScreenKt.sharedFilePath(fragment.requireActivity()) != null);
        int saved = BitmapFactory.decodeFile(ShareScreenKt.sharedFilePath(fragment.requireActivity())).getPixel(10, 10);
        // Red and blue must be within 3 of the full-strength screen blend (100, _, 222).
        assertTrue(Math.abs(Color.red(saved) - 100) <= 3 && Math.abs(Color.blue(saved) - 222) <= 3);
    }

    /** Taps the mask's row in the screen's list. */
    private static void tap(View root, DoubleExposureViewModel viewModel, String id) {
        RecyclerView list = root.findViewById(R.id.maskRecyclerView);
        // These plain ints carry no mode bits, which MeasureSpec reads as UNSPECIFIED with those
        // sizes. A 2000 px wide layout binds enough rows for the mask's index to have a view
        // holder.
        list.measure(2000, 200);
        list.layout(0, 0, 2000, 200);
        // The row's adapter position is the mask's index in the view model's list.
        list.findViewHolderForAdapterPosition(viewModel.getMasks().getValue().indexOf(find(viewModel, id))).itemView.performClick();
        idle();
    }

    private static int pixel(DoubleExposureViewModel viewModel) {
        Bitmap result = viewModel.getResultBitmap().getValue();
        // Gives 0 while there is no result, so waits that compare against a colour keep going.
        return result == null ? 0 : result.getPixel(10, 10);
    }

    private static MaskDataModel find(DoubleExposureViewModel viewModel, String id) {
        List<MaskDataModel> masks = viewModel.getMasks().getValue();
        // The list is null until it has loaded.
        if (masks == null) return null;
        for (MaskDataModel mask : masks) {
            if (id.equals(mask.getMaskItem().getMaskId())) return mask;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 15 s is used, since work off the main looper, such as downloads,
        // needs real time to finish.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            // Sleeping 20 ms between rounds gives background work time to post its results.
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aScreenRestoredInANewProcessShowsThePhotoAndTheMasks() throws Exception {
        // The mask catalogue's address is fixed on first use: the shared server stays up for the tests after this one.
        LocalContentServer.baseUrl();
        File photo = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A plain AppCompatActivity hosts the fragment directly, without the deep link.
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        first.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DoubleExposureFragment.newInstance(photo.getPath(), null)).commitNow();
        Bundle state = new Bundle();
        // These lifecycle calls, in this order, write the Activity's saved state into the bundle
        // before it is destroyed.
        first.pause().stop().saveInstanceState(state).destroy();

        // A new Activity from the saved state alone: its view models are new.
        AppCompatActivity restored = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        // The fragment manager recreates the fragment from the saved state; it is the only
        // fragment, hence index 0.
        DoubleExposureViewModel viewModel = ((DoubleExposureFragment) restored.getSupportFragmentManager().getFragments().get(0)).getViewModel();
        // Both the photo's result and the blue mask must come back in the new view model.
        await(() -> viewModel.getResultBitmap().getValue() != null && find(viewModel, "blue") != null);
    }
}
