/*
 * On a first start the collage fragment is added under TAG. After recreation, any crop or filter
 * editors that the fragment manager restored are removed, because they come back without the
 * listeners that attachEditors set on them; the collage is then found again by TAG. Either way,
 * attachEditors then wires the collage's crop and filter callbacks, which open an editor in the
 * collage's container and pass its result back.
 */
package com.elvalia.collagelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.CollageRootBinding
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.imagefilterlib.FilterAdsConfig
import com.elvalia.imagefilterlib.FilterFragmentResultData
import com.elvalia.imagefilterlib.FilterTabConfig
import com.elvalia.imagefilterlib.ImageFilterFragment

/**
 * Hosts the collage screen: CollageFragment in collageRootContainer, built from this activity's
 * extras (the fragment's arguments: "multiple_selection_result", "selected_image_path",
 * "is_scrap_book", "is_blur"); the pattern browser opens over it in pattern_fragment_container.
 * The collage's crop and filter buttons open the crop and filter editors over it on the selected
 * photo; what they apply goes back to that photo.
 */
class CollageActivity : AppCompatActivity() {

    lateinit var binding: CollageRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collage)
        val collage = if (savedInstanceState == null) {
            CollageFragment.newInstance(intent.extras).also {
                supportFragmentManager.beginTransaction().add(R.id.collageRootContainer, it, TAG).commit()
            }
        } else {
            supportFragmentManager.fragments.filter { it is ImageCropFragment || it is ImageFilterFragment }.forEach { close(it) }
            // If no fragment carries TAG, the cast gives null and no editor callbacks are
            // attached.
            supportFragmentManager.findFragmentByTag(TAG) as? CollageFragment
        }
        collage?.let { attachEditors(it) }
    }

    private fun attachEditors(collage: CollageFragment) {
        collage.setOnCropResult { bitmap ->
            val crop = ImageCropFragment.newInstance()
            crop.setBitmap(bitmap)
            // Only the cropped rectangle is handed to the collage, and the editor is closed before
            // the redraw.
            crop.setOnApplyClicked { result ->
                collage.applyCrop(result.croppedBitmapData.croppedRect)
                close(crop)
                collage.refreshCollage()
            }
            crop.setOnCancelClicked { close(crop) }
            open(crop)
        }
        // The config the collage passed goes to the editor and comes back with the saved bitmap,
        // so the result carries the settings it was made with.
        collage.setOnFilterResult { bitmap, config ->
            val filter = ImageFilterFragment.newInstance(FilterTabConfig.newInstance(), FilterAdsConfig(true, false), config)
            filter.setBitmap(bitmap)
            filter.setOnSaveListener { result ->
                collage.applyFilterResult(FilterFragmentResultData(result.bitmap, config))
                close(filter)
            }
            // Back closes the editor without applying anything, then redraws the collage.
            filter.setOnBackListener {
                close(filter)
                collage.refreshCollage()
            }
            open(filter)
        }
    }

    private fun open(editor: Fragment) {
        // The editor goes into the same container as the collage, on top of it, and no back stack
        // entry is added, so it leaves only through close.
        supportFragmentManager.beginTransaction().add(R.id.collageRootContainer, editor).commit()
    }

    private fun close(editor: Fragment) {
        supportFragmentManager.beginTransaction().remove(editor).commit()
    }

    companion object {
        const val TAG = "CollageFragment"

        /**
         * A null bundle adds no extras, so intent.extras is null when the fragment is built in
         * onCreate.
         */
        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle?): Intent =
            Intent(context, CollageActivity::class.java).apply { if (bundle != null) putExtras(bundle) }
    }
}
