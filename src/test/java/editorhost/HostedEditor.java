package editorhost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.deeplinklib.LyrebirdDeepLink;
import com.elvalia.mirrorfree.R;
import com.elvalia.photoeditorlib.main.PhotoEditorActivity;
import com.elvalia.photoeditorlib.main.PhotoEditorFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An editor as the program opens it: the editor host started on a photo with the editor's link, as the main
 * Activity starts it after the gallery pick; the editor's result comes back to the host as its photo.
 */
public final class HostedEditor {
    /**
     * The host activity, already set up and showing the link's editor.
     */
    public final PhotoEditorActivity activity;

    private HostedEditor(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    /** Starts the host on [photo] (saved losslessly) with [link] and returns once the link's editor shows. */
    public static HostedEditor open(String link, Bitmap photo) throws IOException, InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // Saved as PNG so the pixels read back exactly. A lossy format would shift the colours a
        // result is compared against.
        File file = new File(context.getCacheDir(), "hosted_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HostedEditor host = new HostedEditor(Robolectric.buildActivity(PhotoEditorActivity.class, PhotoEditorActivity.newIntent(
                context, Uri.fromFile(file), LyrebirdDeepLink.Companion.getInstance().resolveDeepLink(link))).setup().get());
        // Throws AssertionError if the link's editor never shows.
        host.await(() -> host.editor() != null);
        return host;
    }

    /** The editor shown over the main editor, or null. */
    public Fragment editor() {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Unlike the route test's check, this one also requires isAdded, so a fragment that is
            // being removed no longer counts as the editor.
            if (!fragment.isHidden() && fragment.isAdded() && !(fragment instanceof PhotoEditorFragment)) shown = fragment;
        }
        return shown;
    }

    /** Waits for the editor's result to close it and become the host's photo (a history step), and returns it. */
    public Bitmap result() throws InterruptedException {
        ViewGroup history = activity.findViewById(R.id.layoutHistoryControl);
        // Both conditions must hold: the editor has closed, and the history control's first child
        // is activated, which is the sign that the result became a step. Closing without a result
        // therefore times out.
        await(() -> editor() == null && history.getChildAt(0).isActivated());
        // Found by tag, so the main editor has to be added under "PhotoEditorFragment".
        PhotoEditorFragment main = (PhotoEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("PhotoEditorFragment");
        return main.getCurrentBitmap();
    }

    /**
     * Polls up to 1500 rounds of idle plus 10 ms, about 15 s of sleeping, and throws
     * AssertionError if the condition is never met.
     */
    public void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
