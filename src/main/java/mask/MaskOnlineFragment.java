/*
 * Builds a black scrolling page in code, with one text row per subfolder of masks_v3 under the
 * face camera's base path. Each row becomes an EffectAndFilterItemView named after its folder, and
 * rows whose name already appears among the manager's strip entries get a check mark. A tap passes
 * the entry to the manager's listener as downloaded. A long tap removes the folder from disk,
 * drops the row and reports the entry as deleted. The page needs MaskOnlineManager.open to set
 * manager before the view is made.
 */
package mask;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvalia.facearlib.FaceCameraActivity;

import java.io.File;
import java.util.Arrays;

/**
 * The online masks downloaded into the face camera's mask folder: one row a mask; a tap takes it
 * into the strip, a long tap deletes it. Rows of masks the strip already has are marked.
 */
public class MaskOnlineFragment extends Fragment {
    MaskOnlineManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView page = new ScrollView(inflater.getContext());
        page.setBackgroundColor(Color.BLACK);
        // Clickable so that taps on the page are consumed here and do not fall through to the
        // screen beneath it.
        page.setClickable(true);
        page.addView(list);
        File[] folders = new File(FaceCameraActivity.basePath + "/masks_v3/").listFiles(File::isDirectory);
        // An absent or unlistable folder, or a fragment recreated without its manager, shows the
        // empty page.
        if (folders == null || manager == null) return page;
        // Files compare by path, and all share one parent folder, so rows come in folder-name
        // order.
        Arrays.sort(folders);
        for (File folder : folders) {
            final EffectAndFilterItemView item = new EffectAndFilterItemView(manager.activity, manager.screenWidth);
            item.setLabel(folder.getName());
            item.filePath = folder.getPath();
            boolean inStrip = false;
            // Matches by label only, so a strip entry with the same folder name counts even if its
            // path differs.
            for (EffectAndFilterItemView effect : manager.effectViews) inStrip |= effect.getLabel().equals(item.getLabel());
            TextView row = new TextView(inflater.getContext());
            row.setText(inStrip ? "\u2713 " + item.getLabel() : item.getLabel());
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(manager.screenWidth / 6);
            row.setOnClickListener(v -> manager.listener.onMaskDownloaded(item));
            row.setOnLongClickListener(v -> {
                deleteRecursive(folder);
                list.removeView(v);
                manager.listener.onMaskDeleted(item);
                return true;
            });
            list.addView(row);
        }
        return page;
    }

    /**
     * Works depth first, deleting children before their folder, because a directory that still has
     * entries cannot be deleted.
     */
    static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursive(child);
        file.delete();
    }
}
