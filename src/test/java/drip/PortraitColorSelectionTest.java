/*
 * Hosts a bare ColorSelectionView in an AppCompat activity at 1080 by 400 and checks it through
 * its RecyclerView's cells. layout idles the main looper, measures and lays the view out at that
 * fixed size, then idles again so that view holders exist before cell looks them up. assertStroke
 * looks for a drawable in the second child of each of the first eight cells. The test taps with
 * picking enabled, then disabled, and records every colour the callback reports.
 */
package drip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView;
import com.elvalia.portraitlib.view.portrait.selection.color.PortraitColorPalette;
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The portrait colour picker as the portrait editor's controller holds it: a tap on a colour
 * reports that palette colour and moves the selection stroke to it; a disabled picker reports none.
 */
@RunWith(RobolectricTestRunner.class)
public class PortraitColorSelectionTest {

    @Test
    public void tappingAColourReportsItAndMovesTheSelection() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ColorSelectionView view = new ColorSelectionView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 400));
        List<PortraitColor> reported = new ArrayList<>();
        // A Kotlin function type seen from Java, so the lambda must return Unit.INSTANCE.
        view.setOnColorChanged(color -> { reported.add(color); return Unit.INSTANCE; });
        RecyclerView list = view.findViewById(R.id.recyclerViewColorSelection);
        // Without a layout pass no view holders exist, and cell would fail on a null holder.
        layout(view);

        // At start the first colour carries the stroke and nothing is reported.
        assertTrue(reported.isEmpty());
        assertStroke(list, 0);

        cell(list, 3).performClick();
        layout(view);
        assertEquals(1, reported.size());
        // The very palette instance is reported, not an equal copy.
        assertSame(PortraitColorPalette.colors.get(3), reported.get(0));
        assertStroke(list, 3);
        // The cell's colour is the palette colour's outer gradient.
        GradientDrawable outer = (GradientDrawable) ((ViewGroup) cell(list, 3)).getChildAt(0).getBackground();
        // First colour of the gradient, compared as an opaque ARGB value.
        assertEquals(0xFFC84646, outer.getColors()[0]);

        view.setColorPickingEnabled(false);
        layout(view);
        cell(list, 5).performClick();
        layout(view);
        // Still one report: the tap on cell 5 while disabled reported nothing and left the stroke
        // on cell 3.
        assertEquals(1, reported.size());
        assertStroke(list, 3);
        // A disabled picker draws its cells at half alpha.
        assertEquals(0.5f, cell(list, 5).getAlpha(), 0f);
    }

    private static View cell(RecyclerView list, int position) {
        // Fails with a NullPointerException if that position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Only the cell at index carries the selection stroke (its second child). */
    private static void assertStroke(RecyclerView list, int index) {
        // Only the first eight cells are checked; all of them must fit in the 1080-pixel width to
        // have holders.
        for (int i = 0; i < 8; i++) {
            Object stroke = ((android.widget.ImageView) ((ViewGroup) cell(list, i)).getChildAt(1)).getDrawable();
            if (i == index) {
                assertFalse("stroke on " + i, stroke == null);
            } else {
                assertNull("no stroke on " + i, stroke);
            }
        }
    }
}
