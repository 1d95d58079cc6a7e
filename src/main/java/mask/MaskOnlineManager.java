/*
 * Puts a MaskOnlineFragment over the activity's content view under a fixed tag and takes it down
 * again. The tag lets open skip a second copy and lets closeIfOpen find the page without holding a
 * reference to it. The fragment reads everything it needs through the manager: the activity and
 * screen width for new entries, the strip's entries for marking rows, and the listener for taps
 * and deletes.
 */
package mask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Opens and closes the face camera's online-mask page (MaskOnlineFragment) over the screen and
 * tells the listener a mask taken from it or deleted.
 */
public class MaskOnlineManager {
    static final String TAG = "MaskOnlineFragment";

    public interface MaskActionListener {
        void onMaskDownloaded(EffectAndFilterItemView videoItem);

        void onMaskDeleted(EffectAndFilterItemView videoItem);
    }

    final FragmentActivity activity;
    final MaskActionListener listener;
    final MaskGridAdapter adapter;
    final List<EffectAndFilterItemView> effectViews;
    final int screenWidth;

    public MaskOnlineManager(FragmentActivity activity, MaskActionListener listener, MaskGridAdapter adapter,
                             List<EffectAndFilterItemView> effectViews, int screenWidth) {
        this.activity = activity;
        this.listener = listener;
        this.adapter = adapter;
        this.effectViews = effectViews;
        this.screenWidth = screenWidth;
    }

    public void open(FragmentActivity activity) {
        // Only one page at a time: if a page with this tag is already added, the call does
        // nothing.
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG) != null) return;
        MaskOnlineFragment fragment = new MaskOnlineFragment();
        fragment.manager = this;
        // commitAllowingStateLoss lets the page open even after the activity's state is saved, but
        // that change is then lost if the state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /** Closes the page if it is open; true when it was. */
    public static boolean closeIfOpen(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) return false;
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }
}
