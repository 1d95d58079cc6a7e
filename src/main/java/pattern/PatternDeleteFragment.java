/*
 * Lists every name in SelectedPatterns as a button and deletes that pattern's folder on click.
 * Each deletion removes the folder from disk and the name from the shared list, rebuilds the rows,
 * and then reports the folder path to the listener. Both the back control and the system back pop
 * this screen from the parent fragment manager.
 */
package pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

import xj.R;

/**
 * The downloaded patterns, one row each with a delete button: deleting removes the pattern's
 * folder and its name from the selection, and tells the listener the folder's path.
 */
public class PatternDeleteFragment extends Fragment {
  /**
   * Receives onRemoved with the deleted folder's absolute path.
   */
  public PatternOnlineFragment.PatternChangeListener listener;
  private LinearLayout list;

  public void setListener(PatternOnlineFragment.PatternChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pattern_delete, container, false);
    list = view.findViewById(R.id.pattern_delete_list);
    view.findViewById(R.id.pattern_delete_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    // Tied to the view lifecycle owner, so the callback stops once this view is destroyed.
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        getParentFragmentManager().popBackStack();
      }
    });
    fillList();
    return view;
  }

  private void fillList() {
    list.removeAllViews();
    // The shared list is a public static field, so a null value gives an empty screen.
    if (SelectedPatterns.selected == null) {
      return;
    }
    // Iterates over a copy, so later changes to the shared list cannot affect this loop.
    for (String name : new ArrayList<>(SelectedPatterns.selected)) {
      Button row = new Button(list.getContext());
      row.setText(name);
      row.setTag(name);
      row.setOnClickListener(v -> delete(name));
      list.addView(row);
    }
  }

  private void delete(String name) {
    File folder = new File(BackgroundPicker.patternDirectory(requireContext()), name);
    // Files go first, then the name, then the rows are rebuilt, and the listener is told last;
    // BackgroundPicker's listener then reloads the list from disk.
    PatternDetailFragment.deleteFolder(folder);
    SelectedPatterns.selected.remove(name);
    fillList();
    if (listener != null) {
      listener.onRemoved(folder.getAbsolutePath());
    }
  }
}
