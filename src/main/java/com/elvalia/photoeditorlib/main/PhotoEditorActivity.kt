package com.elvalia.photoeditorlib.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.BaseFrameBinding
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.history.HistoryManager

/**
 * The editor host: shows the main editor fragment on the photo it is started with; each editor opened from it is
 * shown on top of it through [showFragment] and goes back to it when closed.
 */
class PhotoEditorActivity : AppCompatActivity() {

    private lateinit var binding: BaseFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_editor)
        // Only on a fresh start: after recreation the fragment manager restores the main fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Either extra may be missing; the fragment then receives null.
            val imageUri: Uri? = intent.getParcelableExtra(KEY_IMAGE_URI)
            val deepLinkResult: Parcelable? = intent.getParcelableExtra(KEY_DEEP_LINK_RESULT)
            // commitNow makes the main fragment exist when onCreate returns. It adds nothing to
            // the back stack, so the main fragment stays at its root.
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, PhotoEditorFragment.newInstance(imageUri, deepLinkResult), TAG_MAIN)
                .commitNow()
        }
    }

    override fun onDestroy() {
        // Leaving the editor drops its history: memory and disk steps alike.
        if (isFinishing) {
            HistoryManager.reset()
        }
        super.onDestroy()
    }

    /**
     * Shows an editor over the main fragment; the back stack brings the main fragment back.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hidden rather than removed, so the main fragment keeps its view and state under the
        // editor.
        supportFragmentManager.findFragmentById(binding.container.id)?.let { transaction.hide(it) }
        // Allowing state loss lets an editor open after state was saved, but that transaction is
        // lost if the activity is then recreated.
        transaction.add(binding.container.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Closes the editor shown over the main fragment (if any).
     */
    fun closeFragment() {
        // Reverses the last showFragment transaction, which also shows the main fragment again.
        // With an empty back stack nothing happens.
        supportFragmentManager.popBackStack()
    }

    companion object {
        const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        const val KEY_DEEP_LINK_RESULT = "KEY_DEEP_LINK_RESULT"
        private const val TAG_MAIN = "PhotoEditorFragment"

        /**
         * The photo to edit and, for an editor deep link, the DeepLinkResult whose editor opens on it.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, imageUri: Uri, deepLinkResult: Parcelable? = null): Intent =
            Intent(context, PhotoEditorActivity::class.java)
                .putExtra(KEY_IMAGE_URI, imageUri)
                .putExtra(KEY_DEEP_LINK_RESULT, deepLinkResult)
    }
}
