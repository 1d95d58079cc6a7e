package deeplink

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.doubleexposurelib.ui.DoubleExposureFragment
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import java.io.File
import com.elvalia.homepagelib.settings.SettingsFragmentResult
import com.elvalia.homepagelib.settings.showSettingsFragment

/**
 * The one place the main Activity hands a DeepLinkResult to: it opens the screen whose code takes
 * that result and returns true, or opens nothing and returns false when that screen is not in the
 * build. Each branch names the entry that opens its screen; a screen's issue routes its branch.
 * The when has no else, so a new result type has to be placed here.
 */
object DeepLinkRouter {

    /**
     * The photo editors' links: the main Activity has the gallery pick a photo and opens the editor host on it with
     * the link.
     */
    fun opensInEditorHost(result: DeepLinkResult?): Boolean = when (result) {
        is DeepLinkResult.CropDeepLinkData,
        is DeepLinkResult.FilterDeepLinkData,
        is DeepLinkResult.FitDeepLinkData,
        is DeepLinkResult.LightFxDeepLinkData,
        is DeepLinkResult.MirrorDeepLinkData,
        is DeepLinkResult.PortraitDeepLinkData,
        is DeepLinkResult.SegmentationDeepLinkData,
        is DeepLinkResult.SketchDeepLinkData,
        is DeepLinkResult.StickerDeepLinkData,
        is DeepLinkResult.TextDeepLinkData,
        is DeepLinkResult.TransformDeepLinkData,
        is DeepLinkResult.EditDeepLinkData -> true
        else -> false
    }

    /**
     * The links whose screen opens on a photo: the main Activity has the gallery pick it, then calls [openOnPhoto].
     */
    fun opensOnPhoto(result: DeepLinkResult?): Boolean =
        opensInEditorHost(result) || result is DeepLinkResult.DoubleExposureDeepLinkData

    /**
     * Opens the screen of a link that [opensOnPhoto] on the picked photo: an editor link in the editor host, the
     * stand-alone screens with the photo as a file, as their entries take it.
     */
    fun openOnPhoto(activity: FragmentActivity, result: DeepLinkResult?, photo: Uri) {
        when (result) {
            is DeepLinkResult.DoubleExposureDeepLinkData -> activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, DoubleExposureFragment.newInstance(photoFile(activity, photo).path, result.itemId))
                .addToBackStack(null)
                .commit()
            else -> activity.startActivity(PhotoEditorActivity.newIntent(activity, photo, result))
        }
    }

    /** The picked photo copied into the cache, for the screens that read a file path. */
    private fun photoFile(context: Context, photo: Uri): File = File(context.cacheDir, "picked_photo").also { file ->
        context.contentResolver.openInputStream(photo)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    fun open(activity: FragmentActivity, result: DeepLinkResult?): Boolean {
        return when (result) {
            // Photo editors: the editor host (PhotoEditorActivity) picks a photo, then
            // EditorNavigator.openResult(fragment, bitmap, result) opens the editor.
            is DeepLinkResult.CropDeepLinkData,
            is DeepLinkResult.FilterDeepLinkData,
            is DeepLinkResult.FitDeepLinkData,
            is DeepLinkResult.LightFxDeepLinkData,
            is DeepLinkResult.MirrorDeepLinkData,
            is DeepLinkResult.PortraitDeepLinkData,
            is DeepLinkResult.SegmentationDeepLinkData,
            is DeepLinkResult.SketchDeepLinkData,
            is DeepLinkResult.StickerDeepLinkData,
            is DeepLinkResult.TextDeepLinkData,
            is DeepLinkResult.TransformDeepLinkData,
            is DeepLinkResult.EditDeepLinkData,
            // Opens on a picked photo too: openOnPhoto.
            is DeepLinkResult.DoubleExposureDeepLinkData -> false

            // ZenlaNiaActivity.createIntent(activity, filePath, maxSize, isProUser, editActions,
            // dripDeepLinkData = result, DripSegmentationTabConfig.createDefault()) on a picked photo.
            is DeepLinkResult.DripDeepLinkData -> false

            // CysaTixActivity.createIntent(activity, filePath, maxSize, deepLinkData = result) on a
            // picked photo.
            is DeepLinkResult.CysaTixDeepLinkData -> false

            // CollageFragment.newInstance(bundle) on picked photos.
            is DeepLinkResult.CollageDeepLinkData -> false

            // FaceCameraActivity.
            is DeepLinkResult.FaceCameraDeepLinkData -> false

            // The settings screen, over the home page in the main Activity's container; what it
            // sends back (the PRO card's link) comes here again.
            is DeepLinkResult.AppSettingsDeepLinkData -> {
                activity.supportFragmentManager.showSettingsFragment(activity, com.elvalia.mirrorfree.R.id.main_container) {
                    if (it is SettingsFragmentResult.Deeplink) open(activity, it.deepLinkResult)
                }
                true
            }

            // Screens of the main Activity itself (purchase) and of the other editors and tools;
            // none of them is in the build yet.
            is DeepLinkResult.SubscriptionDeepLinkData,
            is DeepLinkResult.NativeGalleryDeepLinkData,
            is DeepLinkResult.CameraDeepLinkData,
            is DeepLinkResult.ContrastDeepLinkData,
            is DeepLinkResult.SquareDeepLinkData,
            is DeepLinkResult.MagicDeepLinkData,
            is DeepLinkResult.PIPDeepLinkData,
            is DeepLinkResult.ScrapBookDeepLinkData,
            is DeepLinkResult.CollageBlurDeepLinkData,
            is DeepLinkResult.PosterDeepLinkData,
            is DeepLinkResult.DuotoneDeepLinkData,
            is DeepLinkResult.MakeUpDeepLinkData,
            is DeepLinkResult.ToonifyDeepLinkData,
            is DeepLinkResult.BgBlurDeepLinkData,
            is DeepLinkResult.BgMixerDeepLinkData,
            is DeepLinkResult.BgEraserDeepLinkData,
            is DeepLinkResult.CrossPromoDeepLinkData,
            is DeepLinkResult.ColorEffectDeepLinkData,
            is DeepLinkResult.ColorSplashDeepLinkData,
            is DeepLinkResult.ColorSessionDeepLinkData,
            is DeepLinkResult.CartoonDeepLinkData,
            is DeepLinkResult.RemoveObjectDeepLinkData,
            is DeepLinkResult.BodyEditorDeepLinkData,
            is DeepLinkResult.FaceEditorDeepLinkData,
            is DeepLinkResult.EnhancementDeepLinkData,
            is DeepLinkResult.AiAvatarDeepLinkData,
            is DeepLinkResult.AiAvatarHistoryDeepLinkData,
            is DeepLinkResult.HairColorDeepLinkData -> false

            // A link no handler takes, or no link: nothing to open.
            is DeepLinkResult.UndefinedDeepLinkData, null -> false
        }
    }
}
