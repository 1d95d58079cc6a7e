package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalia.adlib.AdLib;
import com.elvalia.adlib.AdSettings;
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState;
import com.elvalia.adlib.formats.appopen.AdAppOpenState;
import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.homepagelib.container.HomePageContainerFragment;
import com.elvalia.homepagelib.container.HomePageContainerFragmentLauncherKt;
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult;
import com.elvalia.mirrorfree.MirrorFreeActivity;
import com.elvalia.mirrorfree.SplashActivity;
import com.elvalia.photoeditorlib.main.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The program's start from its launcher: splash, main activity, old home page. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void resetAdStates() {
        AdSettings.INSTANCE.getAdStateFlow().setValue(AdAppOpenState.Idle.INSTANCE);
        AdLib.INSTANCE.getShowStates().setValue(AdAppOpenShowState.Idle.INSTANCE);
    }

    @Test
    public void coldStartOpensTheHomePageWithItsButtons() {
        MirrorFreeActivity main = startMain(new Intent());
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        // The bundled config's five main buttons.
        for (String title : new String[]{"Edit", "Mirror", "Collage", "Spiral", "Background"}) {
            assertTrue(title + " in " + texts, texts.contains(title));
        }
    }

    @Test
    public void sharedImageReachesTheEditorHostThroughTheMainActivity() {
        Uri image = Uri.parse("content://media/external/images/media/7");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image);
        MirrorFreeActivity main = startMain(share);
        assertEquals(image, main.getIntent().getParcelableExtra(Intent.EXTRA_STREAM));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image, editor.getParcelableExtra(PhotoEditorActivity.KEY_IMAGE_URI));
    }

    @Test
    public void tapOnAHomeButtonYieldsItsDeepLinkResult() {
        MirrorFreeActivity main = startMain(new Intent());
        List<HomePageContainerFragmentResult> results = new ArrayList<>();
        main.getSupportFragmentManager().setFragmentResultListener(
                HomePageContainerFragmentLauncherKt.OBSERVE_KEY_HOME_PAGE_CONTAINER, main,
                (key, bundle) -> results.add(bundle.getParcelable(HomePageContainerFragment.BUNDLE_KEY_HOME_PAGE_CONTAINER)));
        View mirror = frameWithText(main.getWindow().getDecorView(), "Mirror");
        assertNotNull(mirror);
        mirror.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        DeepLinkResult result = ((HomePageContainerFragmentResult.DeepLink) results.get(0)).getDeeplinkResult();
        assertTrue(String.valueOf(result), result instanceof DeepLinkResult.MirrorDeepLinkData);
    }

    private MirrorFreeActivity startMain(Intent launch) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The ad wait and the splash's minimum time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        assertEquals(MirrorFreeActivity.class.getName(), next.getComponent().getClassName());
        MirrorFreeActivity main = Robolectric.buildActivity(MirrorFreeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(visibleTexts(group.getChildAt(i)));
        }
        return texts;
    }

    /** The clickable view around the shown text. */
    private static View frameWithText(View view, String text) {
        if (!view.isShown()) return null;
        // The story feed above the buttons names its stories as the buttons are named.
        if (view.getId() == com.elvalia.homepagelib.ViewIds.recyclerViewStories) return null;
        if (view.hasOnClickListeners() && visibleTexts(view).contains(text)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View inner = frameWithText(group.getChildAt(i), text);
                    if (inner != null) return inner;
                }
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = frameWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
