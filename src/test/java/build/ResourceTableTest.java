package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.mirrorfree.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build: the resources apk, the manifest and R agree with the numbers of the code's id tables. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    @Test
    public void activityStartsWithItsLayoutAndTableIdsFindViews() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds exactly one child, the splash layout's root.
        assertEquals(1, content.getChildCount());
        View root = content.getChildAt(0);
        // The splash layout's Lottie view carries the id the code's table gives it.
        assertTrue(activity.findViewById(app.ids.ViewIds.lottieAnimationView) instanceof LottieAnimationView);
        // A view given the table's number is found again by that number: the ids are the resource table's.
        root.setId(app.ids.ViewIds.action_bar);
        assertSame(root, activity.findViewById(app.ids.ViewIds.action_bar));
        // The table's number equals R's number for action_bar.
        assertEquals(com.elvalia.mirrorfree.R.id.action_bar, app.ids.ViewIds.action_bar);
        // The resources resolve that number back to the entry name "action_bar".
        assertEquals("action_bar", activity.getResources().getResourceEntryName(app.ids.ViewIds.action_bar));
        // The drawable table's id loads a drawable from the resources apk.
        assertNotNull(activity.getResources().getDrawable(app.resources3.DrawableIds.abc_ab_share_pack_mtrl_alpha, null));
    }
}
