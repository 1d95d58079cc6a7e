/*
 * Shows one online pattern from its fragment arguments and downloads it on request. The download
 * runs on a single shared background thread: it streams the zip and writes each file flat into a
 * folder named after the archive. It then posts back to the main thread to restore the controls
 * and, on success, tells the listener and pops the screen. deleteFolder is also used by the delete
 * screen.
 */
package pattern;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import xj.R;

/**
 * One online pattern: its name and icons, and a download button. The download fetches the
 * pattern's zip and unpacks it into a folder named after the zip under the pattern folder; the
 * listener then gets the path of the first file unpacked, and the screen closes.
 */
public class PatternDetailFragment extends Fragment {
  private static final String KEY_PREVIEW = "preview";
  private static final String KEY_ZIP = "zip";
  private static final String KEY_NAME = "name";
  private static final String KEY_ICONS = "icons";
  /**
   * One thread shared by every instance, so downloads run one at a time in the order they were
   * requested.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public PatternOnlineFragment.PatternChangeListener listener;
  /**
   * Posts download results back to the main thread, where views and the listener are touched.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * The pattern's fields go into the arguments, which survive recreation, but the listener is only
   * a field, so a recreated fragment has none until setListener runs.
   */
  public void setPattern(PatternItem item, PatternOnlineFragment.PatternChangeListener listener) {
    Bundle args = new Bundle();
    args.putString(KEY_PREVIEW, item.previewUrl);
    args.putString(KEY_ZIP, item.zipUrl);
    args.putString(KEY_NAME, item.name);
    args.putStringArray(KEY_ICONS, item.iconUrls);
    setArguments(args);
    this.listener = listener;
  }

  public void setListener(PatternOnlineFragment.PatternChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pattern_detail, container, false);
    Bundle args = requireArguments();
    ((TextView) view.findViewById(R.id.pattern_detail_name)).setText(args.getString(KEY_NAME));
    LinearLayout icons = view.findViewById(R.id.pattern_detail_icons);
    int size = (int) (getResources().getDisplayMetrics().density * 64);
    for (String url : args.getStringArray(KEY_ICONS)) {
      ImageView icon = new ImageView(view.getContext());
      icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
      // The placeholder shows until Picasso loads each icon.
      Picasso.get().load(url).placeholder(R.drawable.pattern_place_holder).into(icon);
      icons.addView(icon);
    }
    view.findViewById(R.id.pattern_detail_back).setOnClickListener(v -> close());
    view.findViewById(R.id.pattern_detail_download).setOnClickListener(v -> download(v));
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        close();
      }
    });
    return view;
  }

  private void close() {
    // Guards against a posted callback that runs after the fragment has left its manager.
    if (isAdded()) {
      getParentFragmentManager().popBackStack();
    }
  }

  private void download(View button) {
    // The button stays disabled and the progress bar visible until the download ends, so repeated
    // taps cannot queue duplicates.
    button.setEnabled(false);
    View progress = getView().findViewById(R.id.pattern_detail_progress);
    progress.setVisibility(View.VISIBLE);
    String zipUrl = requireArguments().getString(KEY_ZIP);
    File root = BackgroundPicker.patternDirectory(requireContext());
    executor.execute(() -> {
      String first = null;
      try {
        first = downloadAndUnzip(zipUrl, root);
      } catch (IOException e) {
        e.printStackTrace();
      }
      // An effectively final copy, as the lambda requires, because first is reassigned in the try.
      String path = first;
      handler.post(() -> {
        // The view may already be gone when the download ends; the controls are only reset while
        // it exists.
        if (getView() != null) {
          progress.setVisibility(View.GONE);
          button.setEnabled(true);
        }
        // On failure the screen stays open with the button enabled, and nothing is reported.
        if (path == null) {
          return;
        }
        if (listener != null) {
          listener.onAdded(path);
        }
        close();
      });
    });
  }

  /** Unpacks the zip into root/<zip name>/ and answers the first file's path (null when it had none). */
  static String downloadAndUnzip(String zipUrl, File root) throws IOException {
    // A zip URL ending in "/stars.zip" gives the folder "stars"; a name without ".zip" is used
    // unchanged.
    String zipName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
    File folder = new File(root, zipName.endsWith(".zip") ? zipName.substring(0, zipName.length() - 4) : zipName);
    HttpURLConnection connection = (HttpURLConnection) new URL(zipUrl).openConnection();
    String first = null;
    try (InputStream in = connection.getInputStream(); ZipInputStream zip = new ZipInputStream(in)) {
      // The folder is created only once the stream has opened, so a failed connection leaves no
      // folder.
      if (!folder.isDirectory() && !folder.mkdirs()) {
        throw new IOException("cannot create " + folder);
      }
      ZipEntry entry;
      byte[] buffer = new byte[8192];
      while ((entry = zip.getNextEntry()) != null) {
        // Directory entries are skipped.
        if (entry.isDirectory()) {
          continue;
        }
        // Only the entry's last name segment is kept, so every file lands directly in the folder:
        // "a/b.png" is written as "b.png", and a later file with the same name overwrites an
        // earlier one.
        File out = new File(folder, new File(entry.getName()).getName());
        try (OutputStream os = new FileOutputStream(out)) {
          int n;
          // The read returns -1 at the end of the current entry, which ends this copy.
          while ((n = zip.read(buffer)) > 0) {
            os.write(buffer, 0, n);
          }
        }
        // first follows the archive's entry order, whereas BackgroundPicker takes the
        // alphabetically first file for the tile.
        if (first == null) {
          first = out.getAbsolutePath();
        }
      }
    } finally {
      connection.disconnect();
    }
    // An archive without files leaves no folder behind, and the caller receives null.
    if (first == null) {
      deleteFolder(folder);
    }
    return first;
  }

  /**
   * Deletes only the folder's direct files and then the folder itself; File.delete on a directory
   * succeeds only once it is empty, which holds for the flat folders downloadAndUnzip writes.
   */
  static void deleteFolder(File folder) {
    File[] files = folder.listFiles();
    if (files != null) {
      for (File f : files) {
        f.delete();
      }
    }
    folder.delete();
  }
}
