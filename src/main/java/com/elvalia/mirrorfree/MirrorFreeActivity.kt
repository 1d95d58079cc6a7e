package com.elvalia.mirrorfree

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.mirror.premium.PremiumHelperSetup
import app.notifications.analytics.NotificationPermissionHelper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.elvalia.dialogslib.forceupdate.ForceUpdateChecker
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.extensions.launchGalleryPickerFragment
import com.elvalia.gallerylib.ui.common.extensions.restoreGalleryInstanceState
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult
import com.elvalia.homepagelib.container.launchHomePageContainerFragment
import com.elvalia.homepagelib.container.restoreHomePageContainerFragmentInstanceState
import com.elvalia.homepagelib.settings.SettingsFragmentResult
import com.elvalia.homepagelib.settings.observeExistingSettingsFragmentResult
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import com.elvalia.deeplinklib.LyrebirdDeepLink
import deeplink.DeepLinkRouter

/**
 * The main activity: hosts the home page container and hands what its pages send back on (a deep
 * link to the router, a photo to the editor host); an image that an ACTION_SEND/ACTION_EDIT request
 * passed on through the splash opens in the editor host.
 */
class MirrorFreeActivity : AppCompatActivity() {

    // The update screen closes with 110012 when the user leaves it without updating: the app closes too.
    private val forceUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, including a plain cancel, leaves the app open.
        if (it.resultCode == 110012) finish()
    }

    /**
     * The home page container is launched only on a fresh start. After recreation only the
     * listeners of the restored fragments are registered again, so no fragment is added twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mirror_free)
        // Premium setup runs before the update check, so it is in place even when the update
        // screen covers the app.
        PremiumHelperSetup.setupPremiumUtils(this)
        if (ForceUpdateChecker.INSTANCE.isUpdateRequired()) {
            // The launcher is registered as a field, at construction, so launching it here in
            // onCreate is allowed.
            forceUpdateLauncher.launch(Intent(this, DialogslibForceUpdateActivity::class.java))
        }
        // After recreation the container is restored by the fragment manager; only its result
        // listener has to be registered again.
        if (savedInstanceState == null) {
            supportFragmentManager.launchHomePageContainerFragment(this, R.id.main_container, ::onHomePageResult)
            // A link the Activity is opened with (a dynamic link, or a notification's) goes where the home page's go.
            LyrebirdDeepLink.getInstance().handleDynamicLink(intent) { onHomePageResult(HomePageContainerFragmentResult.DeepLink(it)) }
            // An image shared into the app (passed on by the splash) opens in the editor host.
            sharedImageUri()?.let { startActivity(PhotoEditorActivity.newIntent(this, it)) }
            // Android 13+: the notification permission is asked for once, over the home page.
            NotificationPermissionHelper.showIfNeeded(this)
        } else {
            // The restored container would otherwise send its results to a listener of the old
            // Activity instance.
            supportFragmentManager.restoreHomePageContainerFragmentInstanceState(this, ::onHomePageResult)
            // A settings screen restored over the home page gets its result listener back too.
            supportFragmentManager.observeExistingSettingsFragmentResult(this) {
                if (it is SettingsFragmentResult.Deeplink) DeepLinkRouter.open(this, it.deepLinkResult)
            }
            // The link is read back before the gallery listener is set again, so a photo picked
            // after recreation still opens with its link.
            editorDeepLink = savedInstanceState.getParcelable(KEY_EDITOR_DEEP_LINK)
            // A gallery picker restored over the home page reports to the editor again; only a
            // single selection opens anything.
            supportFragmentManager.restoreGalleryInstanceState(this) { openEditor(it, editorDeepLink) }
        }
    }

    /**
     * The image of an ACTION_SEND (its stream) or ACTION_EDIT (its data) request, else null.
     */
    private fun sharedImageUri(): Uri? = when (intent?.action) {
        // Null when the share carries no stream, so no editor opens.
        Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM)
        Intent.ACTION_EDIT -> intent.data
        else -> null
    }

    /**
     * A link whose screen needs a photo goes through the gallery first; every other link goes
     * straight to the router. A picked media item opens the editor host.
     */
    private fun onHomePageResult(result: HomePageContainerFragmentResult) {
        when (result) {
            is HomePageContainerFragmentResult.DeepLink ->
                if (DeepLinkRouter.opensOnPhoto(result.deeplinkResult)) {
                    // The link waits in editorDeepLink until a photo is picked.
                    pickPhotoForEditor(result.deeplinkResult)
                } else {
                    DeepLinkRouter.open(this, result.deeplinkResult)
                }
            is HomePageContainerFragmentResult.Media -> startActivity(PhotoEditorActivity.newIntent(this, result.mediaUri))
        }
    }

    /**
     * The link held while the gallery is open. It is saved in the instance state so that it
     * survives recreation, and it is null when no such link is pending.
     */
    private var editorDeepLink: DeepLinkResult? = null

    /**
     * A link whose screen opens on a photo: the gallery (over the home page) picks it, then the router opens the screen
     * (an editor's link: the editor host with the link).
     */
    private fun pickPhotoForEditor(deepLinkResult: DeepLinkResult?) {
        // This is set before the picker starts, since its listener reads the field only when a
        // photo comes back.
        editorDeepLink = deepLinkResult
        // The picker is added over the whole content view rather than the home page's container,
        // with a single selection and nothing preselected; a result other than Selected is
        // dropped.
        supportFragmentManager.launchGalleryPickerFragment(
            this, android.R.id.content, GallerySelectionType.Single(), emptyList(), false
        ) { result ->
            if (result is GalleryFragmentResult.Selected) openEditor(result, editorDeepLink)
        }
    }

    /**
     * Only a single selection has a photo to open on; any other selection does nothing.
     */
    private fun openEditor(result: GalleryFragmentResult.Selected, deepLinkResult: DeepLinkResult?) {
        if (result is GalleryFragmentResult.Selected.SingleSelection) {
            DeepLinkRouter.openOnPhoto(this, deepLinkResult, result.selectedUri)
        }
    }

    /** A stand-alone screen's result (the drip screen's "Continue editing?" choice) goes on to the router. */
    @Deprecated("The router starts the stand-alone screens with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result of the continue-editing request is passed on; other request codes and
        // a cancel are ignored.
        if (requestCode == DeepLinkRouter.REQUEST_CONTINUE_EDITING && resultCode == RESULT_OK) DeepLinkRouter.openEditResult(this, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null is stored too, and it reads back as null, so no stale link comes back after
        // recreation.
        outState.putParcelable(KEY_EDITOR_DEEP_LINK, editorDeepLink)
    }

    private companion object {
        /**
         * The bundle key of the pending editor link.
         */
        const val KEY_EDITOR_DEEP_LINK = "KEY_EDITOR_DEEP_LINK"
    }
}
