package com.elvalia.imagesharelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.share.ShareRootBinding

/**
 * Shows the share screen of a saved photo on its own, for the screens that save outside the editor host.
 */
class ImageShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ShareRootBinding>(this, R.layout.activity_image_share)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            // A missing path extra becomes an empty path; commitNow has the fragment in place
            // before onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, ImageShareFragment.newInstance(intent.getStringExtra(KEY_FILE_PATH).orEmpty()))
                .commitNow()
        }
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"

        private const val KEY_SHARE_FRAGMENT_CONFIG = "KEY_SHARE_FRAGMENT_CONFIG"

        @JvmStatic
        fun newIntent(context: Context, filePath: String): Intent =
            Intent(context, ImageShareActivity::class.java).putExtra(KEY_FILE_PATH, filePath)

        /**
         * The share screen of a saved photo with the caller's share options.
         */
        @JvmStatic
        fun createIntent(context: Context, filePath: String, shareFragmentConfig: ShareFragmentConfig): Intent =
            newIntent(context, filePath).putExtra(KEY_SHARE_FRAGMENT_CONFIG, shareFragmentConfig)
    }
}
