package com.elvalia.gallerylib.ui.common.extensions

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType

/**
 * Returns `true` if the Gallery picker is currently visible on the screen.
 */
fun FragmentManager.isGalleryPickerVisible(): Boolean {
    return (findFragmentByTag("gallery_lib_fragment_tag") as? GalleryFragment)?.isVisible == true
}

/**
 * Attaches the Gallery picker to this [FragmentManager].
 *
 * @param lifecycleOwner [LifecycleOwner] The lifecycle owner used to observe gallery results.
 * @param containerId Layout ID where the gallery fragment will be attached
 * @param galleryResult Callback invoked when gallery interaction returns a result
 */
@Suppress("LongParameterList")
fun FragmentManager.launchGalleryPickerFragment(
    lifecycleOwner: LifecycleOwner,
    containerId: Int,
    selectionType: GallerySelectionType,
    excludedFolders: List<String>,
    allowDuplicates: Boolean,
    maxCount: Int = 50,
    galleryResult: (GalleryFragmentResult) -> Unit,
) {
    // Puts the gallery fragment into the container under the gallery tag and commits
    beginTransaction()
        .add(
            containerId,
            GalleryFragment.newInstance(
                selectionType = selectionType,
                excludedFolderGroupIds = excludedFolders,
                allowDuplicatedSelection = allowDuplicates,
                maxCount = maxCount
            ),
            "gallery_lib_fragment_tag"
        )
        .commit()

    // The listener is registered after the commit is queued; the result removes the fragment
    // first, then forwards a non-null result to the caller.
    observeGalleryResult(lifecycleOwner) { result ->
        removeGalleryFragment()
        // A bundle without a parcelable under the result key gives null, and null results are
        // dropped after removal.
        result?.let(galleryResult)
    }
}

/**
 * Observes the Gallery fragment result using FragmentResultListener.
 */
private fun FragmentManager.observeGalleryResult(
    lifecycleOwner: LifecycleOwner,
    galleryResult: (GalleryFragmentResult?) -> Unit,
) {
    // Only one listener per key is kept, so calling this again replaces the earlier callback; it
    // is also bound to lifecycleOwner and stops when that owner is destroyed.
    setFragmentResultListener(
        "FRAGMENT_RESULT_OBSERVE_KEY",
        lifecycleOwner
    ) { _, bundle ->
        galleryResult(
            bundle.getParcelable("FRAGMENT_RESULT_BUNDLE_KEY")
        )
    }
}

/**
 * Removes the [GalleryFragment] from the FragmentManager.
 */
fun FragmentManager.removeGalleryFragment() {
    // Lookup uses the same tag as the launch, so the tag strings must stay identical in all
    // places.
    val fragment = findFragmentByTag(
        "gallery_lib_fragment_tag"
    ) as? GalleryFragment

    // Takes the gallery fragment out in a new transaction and commits
    fragment?.let {
        beginTransaction()
            .remove(it)
            .commit()
    }
}

/**
 * Observes and handles the result when the gallery fragment is present.
 *
 * @param lifecycleOwner [LifecycleOwner] The lifecycle owner used to observe gallery results
 * @param galleryResult Callback invoked when gallery interaction returns a result
 */
fun FragmentManager.restoreGalleryInstanceState(
    lifecycleOwner: LifecycleOwner,
    galleryResult: (GalleryFragmentResult.Selected) -> Unit,
) {
    // After recreation the fragment may still be attached while the old listener is gone, so the
    // listener is set up again only when the tagged fragment exists.
    val fragment = findFragmentByTag("gallery_lib_fragment_tag")

    // Early return if gallery fragment is not active
    if (fragment == null) return

    // Setup listener for when gallery fragment is/was recreated
    observeGalleryResult(lifecycleOwner) { result ->
        removeGalleryFragment()
        // Unlike the launch path, only Selected results reach the caller here; any other result
        // still removes the fragment.
        if (result is GalleryFragmentResult.Selected) {
            galleryResult(result)
        }
    }
}
