/*
 * Lists the online patterns whose folders are not yet in the shared SelectedPatterns.selected
 * list, built from three index-aligned static tables. A row tap opens a detail screen, and the
 * delete button opens a delete screen; both replace the same container. The detail screen reports
 * through detailListener, which records the pattern's folder, rebuilds the list without it and
 * shows the delete button. The delete screen reports through deleteListener, which rebuilds the
 * list and hides the button once the selection is empty. The listeners pass events on to the outer
 * PatternChangeListener, and the selection survives recreation through the saved-state bundle.
 */
package pattern;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.premium.ActivityHelper;
import config.AppVersionProvider;
import xj.R;

public class PatternOnlineFragment extends Fragment {
  /**
   * Each row is {preview URL, zip URL}, and row i belongs with patternNames[i] and iconUrls[i].
   * buildItems reads the zip URL at index 1 to decide whether the pattern is listed.
   */
  public static final String[][] patternUrls =
  {
    {
      AppVersionProvider.baseUrl + "/patterns/preview_denim.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_denim.zip",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/preview_doodle.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_doodle.zip"
    },
    {
      AppVersionProvider.baseUrl + "/patterns/preview_fur.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_fur.zip"
    },
    {
      AppVersionProvider.baseUrl + "/patterns/preview_leaf.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_leaf.zip"
    },
    {
      AppVersionProvider.baseUrl + "/patterns/preview_metal.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_metal.zip"
    },
    {
      AppVersionProvider.baseUrl + "/patterns/preview_wood.jpg",
      AppVersionProvider.baseUrl + "/patterns/pattern_wood.zip"
    }
  };
  /**
   * Holds one array of icon URLs per pattern, in patternUrls order. The groups differ in length:
   * the fourth holds thirteen URLs and the third holds eight.
   */
  public static final String[][] iconUrls =
  {
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_143.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_144.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_145.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_146.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_147.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_148.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_149.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_150.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_151.jpg",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_152.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_153.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_154.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_155.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_156.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_157.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_158.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_159.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_160.jpg",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_161.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_162.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_163.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_164.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_165.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_166.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_167.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_168.jpg",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_169.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_170.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_171.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_172.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_173.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_174.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_175.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_176.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_177.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_178.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_179.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_180.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_181.jpg",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_182.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_183.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_184.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_185.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_186.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_187.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_188.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_189.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_190.jpg",
    },
    {
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_191.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_192.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_193.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_194.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_195.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_196.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_197.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_198.jpg",
      AppVersionProvider.baseUrl + "/patterns/icons/pattern_199.jpg",
    }
  };

  /**
   * Holds one display name per patternUrls row, in the same order. buildItems indexes all three
   * tables with the same i, so a new pattern must be added to each table.
   */
  public static final String[] patternNames =
  {
    "Denim",
    "Doodle",
    "Fur",
    "Leaf",
    "Metal",
    "Wood",
  };

  public PatternAdapter adapter;

  /**
   * Refers to this fragment; showDeleteFragment reaches its FragmentManager through it.
   */
  public final Fragment fragment = PatternOnlineFragment.this;

  /**
   * Each rebuild replaces this list and hands it to the adapter, so it holds only the listed, not
   * yet selected patterns.
   */
  public ArrayList<PatternItem> items;
  /**
   * Both inner listeners call this without a null check, so setListener must run before
   * detailListener.onAdded or deleteListener.onRemoved fires.
   */
  public PatternChangeListener listener;
  public OnBackPressedCallback backCallback;

  public interface PatternChangeListener
  {
    void onAdded(String url);
    void onRemoved(String url);
  }

  /**
   * Given to the detail screen. onAdded moves the pattern out of the list and into the selection,
   * while onRemoved only updates the delete button.
   */
  public final PatternChangeListener detailListener = new PatternChangeListener()
  {
    @Override
    public void onAdded(String url)
    {
      // Stores only the URL's parent folder name. SelectedPatterns.selected must be non-null here,
      // because addUniqueFolder reads its size.
      addUniqueFolder(SelectedPatterns.selected, url);
      // After the rebuild, any pattern whose zip URL contains the newly stored folder name is left
      // out of the list.
      PatternOnlineFragment.this.items = PatternOnlineFragment.this.buildItems();
      adapter.setItems(items);
      listener.onAdded(url);
      // With no view, for example while the detail screen has replaced this fragment in the
      // container, there is no button to update. Only the data and the outer listener change.
      if (getView() == null)
      {
        return;
      }

      View v = getView().findViewById(R.id.button_pattern_delete);
      if (v != null)
      {
        v.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onRemoved(String url)
    {
      // Shows the delete button while at least one folder is selected and hides it at zero. A null
      // selection leaves the button unchanged, and the list is not rebuilt here.
      if (SelectedPatterns.selected != null && SelectedPatterns.selected.size() > 0)
      {
        if (getView() != null)
        {
          View v = getView().findViewById(R.id.button_pattern_delete);
          if (v != null)
          {
            v.setVisibility(View.VISIBLE);
          }
        }
      }
      if (SelectedPatterns.selected != null && SelectedPatterns.selected.size() == 0)
      {
        if (getView() != null)
        {
          View v = getView().findViewById(R.id.button_pattern_delete);
          if (v != null)
          {
            v.setVisibility(View.INVISIBLE);
          }
        }
      }
    }
  };

  /**
   * Given to the delete screen, and only onRemoved acts. It reads SelectedPatterns.selected as it
   * stands when called and does not change it.
   */
  public final PatternChangeListener deleteListener = new PatternChangeListener()
  {
    @Override
    public void onAdded(String url) {
    }

    @Override
    public void onRemoved(String url)
    {
      // The rebuild lets a pattern whose folder is no longer selected reappear in the list.
      PatternOnlineFragment.this.items = PatternOnlineFragment.this.buildItems();
      adapter.setItems(items);
      listener.onRemoved(url);
      if (SelectedPatterns.selected != null && SelectedPatterns.selected.size() == 0)
      {
        if (getView() != null)
        {
          View v = getView().findViewById(R.id.button_pattern_delete);
          if (v != null)
          {
            v.setVisibility(View.INVISIBLE);
          }
        }
      }
    }
  };

  // Adds the name of the file's parent folder to the list unless it is already there.
  public static void addUniqueFolder(ArrayList<String> uniqueFolders, String filename)
  {
    // Worked example: for "a/b/c.zip" the last slash is at 3, so path is "a/b", lastSlash is 1 and
    // folderName is "b". A filename with no slash makes substring(0, -1) throw
    // StringIndexOutOfBoundsException.
    String path = filename.substring(0, filename.lastIndexOf("/"));
    String folder = path;
    int lastSlash = path.lastIndexOf("/");
    String folderName = folder.substring(lastSlash + 1, filename.lastIndexOf("/"));

    boolean found = false;
    for (int i = 0; i < uniqueFolders.size(); i++)
    {
      // A compareTo result of zero means an exact, case-sensitive match, so the list never gains a
      // duplicate folder name.
      if (uniqueFolders.get(i).compareTo(folderName) == 0)
      {
        found = true;
        break;
      }
    }
    if (!found)
    {
      uniqueFolders.add(folderName);
    }
  }

  private void openPattern(int n)
  {
    // n is the position from a row tap. It indexes the adapter's current list, which is the list
    // buildItems last produced.
    PatternItem pi = this.adapter.items.get(n);
    showDetail(pi);
  }

  private void onBackClicked(View ignored)
  {
    // This goes through the activity's back dispatcher, so while backCallback is registered it
    // reaches handleOnBackPressed.
    getActivity().onBackPressed();
  }

  private void onDeleteClicked(View ignored)
  {
    showDeleteFragment();
  }

  public void setListener(PatternChangeListener l)
  {
    this.listener = l;
  }

  public final void showDetail(PatternItem pi)
  {
    // Each tap creates a new detail fragment, bound to the chosen item and to detailListener
    // before it is shown.
    PatternDetailFragment frag = new PatternDetailFragment();
    frag.setPattern(pi, detailListener);

    try {
      ActivityHelper.INSTANCE.prepareActivity(getActivity());

      // The tag is also the back-stack name, and onCreateView finds the fragment by this tag to
      // reconnect detailListener after recreation. Any exception from preparing the activity or
      // committing is caught and ignored, so the current screen stays in place.
      getFragmentManager().beginTransaction()
       .replace(R.id.pattern_fragment_container, frag, "PatternDetailFragment")
       .addToBackStack("PatternDetailFragment")
       .commit();
    } catch (Exception e) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores the selection that onSaveInstanceState wrote under "sdList", and a missing entry
    // becomes an empty list. On a first creation the static selection keeps whatever value it
    // already has.
    if (savedInstanceState != null) {
      SelectedPatterns.selected = savedInstanceState.getStringArrayList("sdList");
      if (SelectedPatterns.selected == null) {
        SelectedPatterns.selected = new ArrayList<>();
      }
    }

    // The callback is enabled from the start. onCreateView registers it against the view
    // lifecycle, so it acts only while that lifecycle is started and is removed when the view is
    // destroyed.
    this.backCallback = new OnBackPressedCallback(true)
    {
      @Override
      public void handleOnBackPressed()
      {
        ActivityHelper.INSTANCE.prepareActivity(getActivity());
        // This closes the detail or delete screen if one was pushed; with an empty back stack
        // nothing is popped.
        getActivity().getSupportFragmentManager().popBackStack();
      }
    };
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState)
  {
    getActivity().getOnBackPressedDispatcher().addCallback(
      getViewLifecycleOwner(), backCallback);
    View view =
      inflater.inflate(R.layout.fragment_pattern_online, container, false);

    Context context = view.getContext();
    RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);
    // The first list comes from buildItems, so already selected patterns are absent from the
    // start.
    this.items = buildItems();
    this.adapter = new PatternAdapter(context, items);
    adapter.setOnItemClickListener((n) -> openPattern(n));
    recyclerView.setAdapter(adapter);

    View back = view.findViewById(R.id.button_pattern_online_back);
    back.setOnClickListener((v) -> onBackClicked(v));

    View delete = view.findViewById(R.id.button_pattern_delete);
    delete.setOnClickListener((v) -> onDeleteClicked(v));

    // This is the only place the button is switched on. When nothing is selected, it keeps the
    // visibility set in the layout.
    if (SelectedPatterns.selected != null && SelectedPatterns.selected.size() > 0)
    {
      delete.setVisibility(View.VISIBLE);
    }

    // After recreation the listener objects are new. A delete or detail fragment still held by the
    // FragmentManager under its tag is found here and given the current listener.
    PatternDeleteFragment delFrag = (PatternDeleteFragment)
      getFragmentManager().findFragmentByTag("PatternDeleteFragment");
    if (delFrag != null)
    {
      delFrag.setListener(deleteListener);
    }

    PatternDetailFragment detailFrag = (PatternDetailFragment)
      getFragmentManager().findFragmentByTag("PatternDetailFragment");
    if (detailFrag != null)
    {
      detailFrag.setListener(detailListener);
    }

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Written under the same key that onCreate reads back.
    outState.putStringArrayList("sdList", SelectedPatterns.selected);
  }

  // True when the url contains one of the selected pattern folder names.
  public final boolean isDownloaded(String zipUrl)
  {
    // Matching is a plain substring test: any selected name that occurs anywhere in the URL
    // counts. A null or empty selection matches nothing.
    if (SelectedPatterns.selected != null && !SelectedPatterns.selected.isEmpty())
    {
      for (String selected : SelectedPatterns.selected)
      {
        if (zipUrl.contains(selected))
        {
          return true;
        }
      }
    }
    return false;
  }

  public final void showDeleteFragment()
  {
    PatternDeleteFragment frag = new PatternDeleteFragment();
    // The fragment is bound to deleteListener before the transaction and tagged so onCreateView
    // can reconnect it. Failures are ignored, as in showDetail.
    frag.setListener(deleteListener);

    try {
      ActivityHelper.INSTANCE.prepareActivity(getActivity());

      fragment.getFragmentManager().beginTransaction()
       .replace(R.id.pattern_fragment_container, frag, "PatternDeleteFragment")
       .addToBackStack("PatternDeleteFragment")
       .commit();
    } catch (Exception e) {
    }
  }

  public final ArrayList<PatternItem> buildItems()
  {
    // Sets the field as well as returning it, so a caller that assigns the result stores the same
    // new list.
    this.items = new ArrayList<>();

    for (int i = 0; i < patternUrls.length; ++i)
    {
      // Index 1 of each row is the zip URL. A pattern whose zip URL contains a selected folder
      // name is left out, so with nothing selected all six patterns appear.
      if (!isDownloaded(patternUrls[i][1]))
      {
        this.items.add(
          new PatternItem(
            patternUrls[i][0],
            patternUrls[i][1],
            patternNames[i],
            iconUrls[i]));
      }
    }
    return this.items;
  }
}
