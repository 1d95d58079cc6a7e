/*
 * Checks the mirror editor fragment in two ways. In the first, it is added directly with a
 * deep-link mirror id, and the test inspects the selected list item's check mark and the id passed
 * to the result listener. In the second, HostedEditor opens it from a mirror link, and the bitmap
 * handed back on apply is compared pixel by pixel with the photo. open() sets the photo and
 * listener before the fragment is added, then waits for the mirror view's result bitmap. item()
 * lays out a preview list so its rows exist to click or inspect.
 */
package mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources6.ViewIds;

import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment;
import com.elvalia.imagemirrorlib.ui.ImageMirrorResultData;
import com.elvalia.imagemirrorlib.ui.view.MirrorView;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import editorhost.HostedEditor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The mirror editor hosted as the editor host hosts it: newInstance with the deep link's data, setBitmap,
 * then the result listener on apply.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMirrorFragmentTest {
    /**
     * Both sides are even, so each half is exactly 4 columns or 3 rows and the reflection checks
     * split cleanly.
     */
    private static final int WIDTH = 8;
    private static final int HEIGHT = 6;

    /**
     * Red follows x and green follows y, so no two pixels share a colour, and a matching pixel
     * proves which source pixel was copied.
     */
    private final Bitmap photo = photo();
    /**
     * Set by the result listener and cleared by apply() before each click.
     */
    private ImageMirrorResultData result;

    @Test
    public void opensOnTheDeepLinkMirror() {
        ImageMirrorFragment fragment = open(22);

        View root = fragment.requireView();
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.mirrorView).getVisibility());
        // Mirror 22 sits in the 3D list, on pager page 1. The 3D list's position is the id minus
        // 21, and the 2D list's position is the id minus 1.
        assertEquals(1, ((ViewPager) root.findViewById(ViewIds.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, checkView(item(root, ViewIds.mirrorListView3D, 22 - 21)).getVisibility());
        // Only the selected mirror's item shows its check mark.
        assertEquals(View.GONE, checkView(item(root, ViewIds.mirrorListView2D, 0)).getVisibility());
    }

    @Test
    public void anIdOutsideTheMirrorsOpensTheFirstMirror() {
        // 49 matches no item in either list, so the first mirror, id 1, is selected.
        ImageMirrorFragment fragment = open(49);

        assertEquals(View.VISIBLE, checkView(item(fragment.requireView(), ViewIds.mirrorListView2D, 0)).getVisibility());
        apply(fragment);
        assertEquals(1, result.getSelectedMirrorId());
    }

    @Test
    public void switchesMirrorsFromTheTabsAndBothLists() {
        ImageMirrorFragment fragment = open(1);
        View root = fragment.requireView();

        TabLayout tabs = find((ViewGroup) root, TabLayout.class);
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) root.findViewById(ViewIds.viewPager)).getCurrentItem());
        // Position 9 of the 3D list is mirror 30.
        item(root, ViewIds.mirrorListView3D, 30 - 21).performClick();
        idle();
        apply(fragment);
        assertEquals(30, result.getSelectedMirrorId());
        assertEquals(View.VISIBLE, checkView(item(root, ViewIds.mirrorListView3D, 30 - 21)).getVisibility());

        tabs.getTabAt(0).select();
        // Position 4 of the 2D list is mirror 5. Picking it also removes the check from the 3D
        // item, as the assertion below shows.
        item(root, ViewIds.mirrorListView2D, 5 - 1).performClick();
        idle();
        apply(fragment);
        assertEquals(5, result.getSelectedMirrorId());
        assertEquals(View.GONE, checkView(item(root, ViewIds.mirrorListView3D, 30 - 21)).getVisibility());
    }

    /**
     * The mirror link opens the editor in the editor host; apply hands the mirrored photo back to the host.
     * Mirror 14 (vertical, two segments a stage): the top-left quarter, reflected right, down and both
     * ways. Mirror 22 (horizontal pair, WAY_A rotated then WAY_B): the right half, reflected onto the left.
     */
    @Test
    public void applyReturnsThePhotoMirroredAsThePresetSays() throws Exception {
        Bitmap quad = hostedResult(14);
        assertEquals(WIDTH, quad.getWidth());
        assertEquals(HEIGHT, quad.getHeight());
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Mirror 14 with WIDTH 8 and HEIGHT 6: column 5 reads from column 2 and row 4 from
                // row 1, so each quarter repeats the top-left one, reflected.
                int sourceX = x < WIDTH / 2 ? x : WIDTH - 1 - x;
                int sourceY = y < HEIGHT / 2 ? y : HEIGHT - 1 - y;
                assertEquals("pixel " + x + "," + y, photo.getPixel(sourceX, sourceY), quad.getPixel(x, y));
            }
        }

        Bitmap pair = hostedResult(22);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Mirror 22: the left half takes the right half reflected, so column 0 reads from
                // column 7, while the right half is unchanged.
                int sourceX = x < WIDTH / 2 ? WIDTH - 1 - x : x;
                assertEquals("pixel " + x + "," + y, photo.getPixel(sourceX, y), pair.getPixel(x, y));
            }
        }
    }

    private Bitmap hostedResult(int mirrorId) throws Exception {
        HostedEditor host = HostedEditor.open("https://elvalia.net/mirror?mirrorId=" + mirrorId, photo);
        View root = host.editor().requireView();
        MirrorView mirrorView = root.findViewById(ViewIds.mirrorView);
        // Apply is clicked only after the mirror view has a result bitmap to hand back.
        host.await(() -> mirrorView.getResultBitmap() != null);
        root.findViewById(ViewIds.layoutApply).performClick();
        return host.result();
    }

    private ImageMirrorFragment open(int mirrorId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The photo and listener are set before the fragment is added, in the order the editor
        // host uses.
        ImageMirrorFragment fragment = ImageMirrorFragment.newInstance(new DeepLinkResult.MirrorDeepLinkData(mirrorId));
        fragment.setBitmap(photo);
        fragment.setResultListener(data -> {
            result = data;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        MirrorView mirrorView = fragment.requireView().findViewById(ViewIds.mirrorView);
        // Up to 500 rounds of idling plus a 10 ms sleep give the mirror view about 5 seconds to
        // produce its result bitmap. The loop stops early once the bitmap appears.
        for (int i = 0; i < 500 && mirrorView.getResultBitmap() == null; i++) {
            idle();
            sleep();
        }
        idle();
        return fragment;
    }

    private void apply(ImageMirrorFragment fragment) {
        // Clearing first makes assertNotNull prove that this click produced a result, not an
        // earlier one.
        result = null;
        fragment.requireView().findViewById(ViewIds.layoutApply).performClick();
        assertNotNull(result);
    }

    private static View item(View root, int listId, int position) {
        RecyclerView recyclerView = root.findViewById(listId).findViewById(ViewIds.recyclerViewMirrorPreviews);
        // An exact 4000×200 size and a layout make the list bind its rows, so a holder exists for
        // the requested position. A position that is not laid out gives null and fails the
        // assertion.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 4000, 200);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The item's check mark, the small image over its icon. */
    private static View checkView(View item) {
        // Depends on the item layout: the first child is the container, and its third child is the
        // check mark.
        ViewGroup container = (ViewGroup) ((ViewGroup) item).getChildAt(0);
        return container.getChildAt(2);
    }

    /**
     * Searches depth first in child order and returns the first match, or null when nothing in the
     * subtree matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                bitmap.setPixel(x, y, Color.rgb(x * 30, y * 40, 200 - x * 10 - y * 5));
            }
        }
        return bitmap;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
