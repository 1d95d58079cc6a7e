/*
 * Shows the gallery picker for several images inside this screen, then turns the picks into
 * collage input. Each picked item becomes a collage entry that holds its URI and a file path
 * resolved from that URI. The entries go into a copy of this screen's intent extras, which is
 * handed to CollageActivity. One callback serves both a fresh launch and a restored picker, and
 * every result, a selection or not, ends by finishing this activity.
 */
package com.elvalia.layoutlib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalia.collagelib.CollageActivity;
import com.elvalia.collagelib.data.CollageMediaUriData;
import com.elvalia.collagelib.data.CollageMultipleImageData;
import com.elvalia.gallerylib.ui.GalleryFragmentResult;
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType;
import com.elvalia.gallerylib.ui.common.data.MediaUriData;
import com.elvalia.gallerylib.ui.common.extensions.GalleryFragmentManagerExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;

import media.path.FilePathResolver;

public class SelectImageActivity extends AppCompatActivity {

    /** How many photos a collage takes: the frames are written for 1 to 15. */
    public static final int MIN_COUNT = 1;
    public static final int MAX_COUNT = 15;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is a fixed layout: the container the gallery picker opens in.
        setContentView(R.layout.layout_circle_8);
        // The gallery picks the photos; the collage opens with them and with this screen's extras
        // (the mode flags), and this screen closes.
        if (savedInstanceState == null) {
            // Launching only when there is no saved state keeps a recreated activity from opening
            // a second picker. The lambda returns Unit.INSTANCE because it implements a Kotlin
            // function type from Java.
            GalleryFragmentManagerExtensionsKt.launchGalleryPickerFragment(getSupportFragmentManager(), this,
                R.id.select_image_container, new GallerySelectionType.Multiple(MIN_COUNT, MAX_COUNT, Collections.emptyList(), false),
                Collections.emptyList(), false, MAX_COUNT, result -> { onPicked(result); return kotlin.Unit.INSTANCE; });
        } else {
            // On recreation this new instance passes its own onPicked callback, since the lambda
            // given at launch captured the previous instance.
            GalleryFragmentManagerExtensionsKt.restoreGalleryInstanceState(getSupportFragmentManager(), this,
                result -> { onPicked(result); return kotlin.Unit.INSTANCE; });
        }
    }

    private void onPicked(GalleryFragmentResult result) {
        if (result instanceof GalleryFragmentResult.Selected.MultipleSelection) {
            ArrayList<CollageMediaUriData> photos = new ArrayList<>();
            for (MediaUriData item : ((GalleryFragmentResult.Selected.MultipleSelection) result).getSelectedItems()) {
                photos.add(new CollageMediaUriData(item.getUri(), FilePathResolver.INSTANCE.getPath(this, item.getUri())));
            }
            // new Bundle(...) copies the extras, so adding the selection leaves the intent's own
            // Bundle untouched; with no extras an empty Bundle is used.
            Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            bundle.putParcelable("multiple_selection_result", new CollageMultipleImageData(photos));
            startActivity(CollageActivity.newIntent(this, bundle));
        }
        finish();
    }
}
