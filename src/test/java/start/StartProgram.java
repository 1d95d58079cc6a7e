package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

/**
 * The program's start: runs it in its host, Robolectric (see README). Launches the manifest's launcher Activity;
 * -Dstart.link=https://elvalia.net/... is then handed to the home page as a tapped button hands on its link,
 * -Dstart.image=FILE is the photo any
 * picker asks for, and -Dstart.clicks=id1,id2 as view id names to click in order ("back": the system back button;
 * "allow": the permission dialog's Allow, for the top Activity's last permission request; "list:2": the list's third row).
 * The content server is the stand-in in stubs/contentserver, started on this machine unless -Dcontent.base.url names
 * another. After the launch and after each click it writes a PNG of the top Activity's window into target/run/ and prints its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * The application Robolectric creates for this test; the package manager, providers and
     * shadows below all go through it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Screenshots go here; -Drun.dir overrides the default target/run.
     */
    private final File runDir = new File(System.getProperty("run.dir", "target/run"));
    /**
     * The Activity clicks and screenshots act on; start() replaces it each time an Activity is
     * launched.
     */
    private Activity top;
    /**
     * Stays null without -Dstart.image, and then pickers are not answered.
     */
    private Uri image;
    /**
     * Numbers the screenshots in the order they are taken.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        runDir.mkdirs();
        // Frames come as the clock runs on (settle), as on a device: an animation that loops for ever (the template
        // page's before/after pictures) does not hold the main looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The content server's stand-in on this machine, unless -Dcontent.base.url names one.
        String contentUrl = property("start.content.url");
        // The app's content base URL is set before any provider or Activity is created, so
        // everything built later reads this address.
        config.AppVersionProvider.baseUrl = contentUrl != null ? contentUrl
                : new contentserver.ContentServer(contentserver.ContentServer.defaultRoot(), 0).start().getBaseUrl();
        // A device creates the manifest's content providers when the process starts; Robolectric leaves that to us.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // create(provider) hands over the manifest's ProviderInfo, so the provider answers on
            // its declared authority.
            org.robolectric.Robolectric.buildContentProvider(
                    Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        String imagePath = property("start.image");
        if (imagePath != null) {
            // The picked image is a copy in the app's cache under the same file name; a rerun with
            // the same file replaces the old copy.
            File copy = new File(app.getCacheDir(), new File(imagePath).getName());
            Files.copy(new File(imagePath).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            image = Uri.fromFile(copy);
        }
        // setPackage keeps the query to this app's own launcher Activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // With several launchers, the first one the package manager returns is used.
        if (launchers.isEmpty()) throw new IllegalStateException("the manifest names no launcher Activity");
        // An explicit component is needed: start() loads the Activity class by the component's
        // class name.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));
        start(intent);
        screenshot("launch");
        String link = property("start.link");
        if (link != null) {
            tapHomePageLink(link);
            settle();
            screenshot("link");
        }
        String clicks = property("start.clicks");
        if (clicks != null) {
            for (String name : clicks.split(",")) {
                if (name.trim().equals("back")) { // the system back button
                    top.onBackPressed();
                    settle();
                    screenshot("back");
                    continue;
                }
                if (name.trim().equals("allow")) { // the system permission dialog's Allow
                    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(top).getLastRequestedPermission();
                    if (request == null) throw new IllegalStateException("no permission request on " + top.getClass().getName());
                    Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                    settle();
                    screenshot("allow");
                    continue;
                }
                // With no ":", idAndRow has one element and the whole name is the id name.
                String[] idAndRow = name.trim().split(":"); // "list:2": the list's third row
                // getIdentifier returns 0 for an unknown id name, which the next line turns into
                // "no view".
                int id = app.getResources().getIdentifier(idAndRow[0], "id", app.getPackageName());
                View view = id == 0 ? null : top.getWindow().getDecorView().findViewById(id);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // A dialog's views are not in the Activity's decor view, so the latest dialog is
                // searched when it is still showing.
                if (view == null && id != 0 && dialog != null && dialog.isShowing()) view = dialog.findViewById(id);
                // The row index counts the group's current children; an index past the last one
                // yields null, and the next line reports it.
                if (view != null && idAndRow.length > 1) view = ((android.view.ViewGroup) view).getChildAt(Integer.parseInt(idAndRow[1]));
                if (view == null) throw new IllegalStateException("no view with id " + name + " on " + top.getClass().getName());
                view.performClick();
                settle();
                screenshot(name.trim());
            }
        }
    }

    private void start(Intent intent) throws ClassNotFoundException, InterruptedException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the Activity through create, start, resume and visible before the looper is
        // settled.
        top = Robolectric.buildActivity(type, intent).setup().get();
        settle();
    }

    /**
     * Runs the main looper and follows each Activity the top one starts, answering pickers with the image. While
     * nothing is started and tasks are still scheduled on any looper (a splash that moves on after its timeouts, an
     * image loader's delivery), the clock runs on, up to 15 s.
     */
    private void settle() throws ClassNotFoundException, InterruptedException {
        // Clock time waited across the whole call: at most 15 000 ms, that is 60 steps of 250 ms,
        // with 20 ms of real sleep each.
        long waited = 0;
        // i counts only rounds that did not wait, so one settle follows at most 20 starts or
        // picker answers.
        for (int i = 0; i < 20; ) {
            ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
            looper.idle();
            ShadowActivity shadow = Shadows.shadowOf(top);
            // Robolectric logs each start both for results and in the application's list: it is taken from both, once.
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            // A start for a result wins, because only that kind can be answered with the picked
            // image.
            Intent next = forResult != null ? forResult.intent : started;
            if (next == null && waited < 15_000 && scheduled()) {
                looper.idleFor(Duration.ofMillis(250));
                waited += 250;
                Thread.sleep(20); // work on background threads (stores, loaders) goes on meanwhile
                continue;
            }
            i++;
            if (next == null) return;
            // A picker gets an answer only when it was started for a result and -Dstart.image was
            // given; otherwise it is treated like any other start.
            if (forResult != null && image != null && isPicker(next)) {
                // The result goes to the current top; the loop runs again so its handling is idled
                // through.
                shadow.receiveResult(next, Activity.RESULT_OK, new Intent().setData(image));
                continue;
            }
            // An implicit start, such as an unanswered picker or a share, has no component to
            // launch and ends the settle.
            if (next.getComponent() == null) return;
            start(next);
        }
    }

    /** Whether a looper, the main one or a background one (an image loader's delivery), has a task waiting for the clock. */
    private static boolean scheduled() {
        for (Looper each : ShadowLooper.getAllLoopers()) {
            // A zero next-task time means this looper has nothing scheduled.
            if (!Shadows.shadowOf(each).getNextScheduledTaskTime().isZero()) return true;
        }
        return false;
    }

    /** What the old home page's HomePageFragment sends when one of its buttons is tapped: the link, resolved. */
    private void tapHomePageLink(String link) {
        // Throws ClassCastException unless the top Activity is a FragmentActivity.
        androidx.fragment.app.Fragment page = find(((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager(),
                com.elvalia.homepagelib.HomePageFragment.class);
        if (page == null) throw new IllegalStateException("no home page on " + top.getClass().getName());
        android.os.Bundle bundle = new android.os.Bundle();
        // These two keys must match the ones the home page's parent listens on, or the result
        // reaches no one.
        bundle.putParcelable("HOMEPAGE_VIEW_FRAGMENT_RESULT_BUNDLE_KEY",
                com.elvalia.deeplinklib.LyrebirdDeepLink.Companion.getInstance().resolveDeepLink(link));
        page.getParentFragmentManager().setFragmentResult("HOMEPAGE_VIEW_FRAGMENT_RESULT_OBSERVE_KEY", bundle);
    }

    /**
     * Depth-first: each fragment is checked before its children, in the order the manager lists
     * them; null when none matches.
     */
    private static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            androidx.fragment.app.Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static boolean isPicker(Intent intent) {
        String action = intent.getAction();
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action);
    }

    private void screenshot(String step) throws IOException {
        View root = top.getWindow().getDecorView();
        // Before the first layout the decor view measures 0 by 0, and a 1080 by 1920 frame is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measure and layout at exactly this size before drawing, so a view that was never laid
        // out still draws in full.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example "00-MainActivity-launch.png"; the two-digit counter keeps the files in the
        // order they were taken.
        File file = new File(runDir, String.format("%02d-%s-%s.png", shot++, top.getClass().getSimpleName(), step));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        // Unset, empty, or an unexpanded "${...}" placeholder passed through by the build all
        // count as not given.
        return value == null || value.isEmpty() || value.startsWith("${") ? null : value;
    }
}
