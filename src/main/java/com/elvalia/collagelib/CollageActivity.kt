package com.elvalia.collagelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.CollageRootBinding

/**
 * Hosts the collage screen: CollageFragment in collageRootContainer, built from this activity's
 * extras (the fragment's arguments: "multiple_selection_result", "selected_image_path",
 * "is_scrap_book", "is_blur"); the pattern browser opens over it in pattern_fragment_container.
 */
class CollageActivity : AppCompatActivity() {

    lateinit var binding: CollageRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collage)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.collageRootContainer, CollageFragment.newInstance(intent.extras), TAG)
                .commit()
        }
    }

    companion object {
        const val TAG = "CollageFragment"

        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle?): Intent =
            Intent(context, CollageActivity::class.java).apply { if (bundle != null) putExtras(bundle) }
    }
}
