/*
 * Turns a parsed deep link into a started screen along three paths. open starts the screens that
 * need no photo and reports whether it did. opensInEditorHost and opensOnPhoto sort out the links
 * that first need a picked photo, which openOnPhoto then opens. openEditResult reads a stand-alone
 * screen's reply and sends the chosen edit action back through openOnPhoto, using the
 * continueEditing table; the drip screen also gets that table as its list of actions. For photo
 * links the calls go in this order: opensOnPhoto, the gallery pick, then openOnPhoto, while open
 * returns false for them.
 */
package deeplink

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.elvalia.duotonelib.ui.DuoToneFragment
import com.elvalia.facearlib.FaceCameraActivity
import com.elvalia.duotonelib.ui.DuoToneRequestData
import com.elvalia.imageposterlib.ui.ImagePosterFragment
import com.elvalia.imageposterlib.ui.ImagePosterRequestData
import com.elvalia.magiclib.ui.MagicImageFragment
import app.premium.ActivityHelper
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.ZenlaNiaActivity
import com.elvalia.layoutlib.SelectImageActivity
import com.elvalia.maquiagem.layout.MaqLayoutActivity
import com.elvalia.popartlib.ui.CysaTixActivity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.doubleexposurelib.ui.DoubleExposureFragment
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import java.io.File
import com.elvalia.homepagelib.settings.SettingsFragmentResult
import com.elvalia.homepagelib.settings.showSettingsFragment
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment

/**
 * The one place the main Activity hands a DeepLinkResult to: it opens the screen whose code takes
 * that result and returns true, or opens nothing and returns false when that screen is not in the
 * build. Each branch names the entry that opens its screen.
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
    fun opensOnPhoto(result: DeepLinkResult?): Boolean = opensInEditorHost(result) ||
        result is DeepLinkResult.DoubleExposureDeepLinkData || result is DeepLinkResult.DripDeepLinkData ||
        result is DeepLinkResult.CysaTixDeepLinkData || result is DeepLinkResult.DuotoneDeepLinkData ||
        result is DeepLinkResult.MagicDeepLinkData || result is DeepLinkResult.PosterDeepLinkData ||
        result is DeepLinkResult.MakeUpDeepLinkData

    /**
     * Opens the screen of a link that [opensOnPhoto] on the picked photo: an editor link in the editor host, the
     * stand-alone screens with the photo as a file, as their entries take it.
     */
    fun openOnPhoto(activity: FragmentActivity, result: DeepLinkResult?, photo: Uri) {
        // Branches are tried top to bottom, and the else takes every remaining link. So an
        // editor-host link, or any other result that reaches here, opens PhotoEditorActivity with
        // the original Uri and no cache copy. Only the stand-alone branches call photoFile, and
        // each call overwrites the same "picked_photo" cache file before its screen starts. Drip
        // alone is started for a result, with REQUEST_CONTINUE_EDITING and the continueEditing
        // actions, so its reply can come back through openEditResult. The others are shown as
        // fragments or started without a reply.
        when (result) {
            is DeepLinkResult.DoubleExposureDeepLinkData ->
                show(activity, DoubleExposureFragment.newInstance(photoFile(activity, photo).path, result.itemId))
            is DeepLinkResult.DuotoneDeepLinkData -> show(activity, DuoToneFragment.newInstance(
                DuoToneRequestData(photoFile(activity, photo).path, MAX_SIZE, null, result.itemId)
            ))
            is DeepLinkResult.MagicDeepLinkData ->
                show(activity, MagicImageFragment.newInstance(photoFile(activity, photo).path, MAX_SIZE, result.styleId))
            is DeepLinkResult.PosterDeepLinkData -> show(activity, ImagePosterFragment.newInstance(
                ImagePosterRequestData(result.itemId, photoFile(activity, photo).path, null, MAX_SIZE)
            ))
            is DeepLinkResult.DripDeepLinkData -> activity.startActivityForResult(ZenlaNiaActivity.createIntent(
                activity, photoFile(activity, photo).path, MAX_SIZE, ActivityHelper.isPremium(), ArrayList(continueEditing.keys),
                result, DripSegmentationTabConfig.createDefault()
            ), REQUEST_CONTINUE_EDITING)
            is DeepLinkResult.CysaTixDeepLinkData ->
                activity.startActivity(CysaTixActivity.createIntent(activity, photoFile(activity, photo).path, MAX_SIZE, result))
            is DeepLinkResult.MakeUpDeepLinkData ->
                activity.startActivity(MaqLayoutActivity.newIntent(activity, photoFile(activity, photo).path))
            else -> activity.startActivity(PhotoEditorActivity.newIntent(activity, photo, result))
        }
    }

    /** The request code the main Activity starts the stand-alone screens that take edit actions with. */
    const val REQUEST_CONTINUE_EDITING = 31

    /**
     * The edit actions a stand-alone screen offers after it saved ("Continue editing?"), in EditAction's order, each
     * with the link of the screen that opens on the saved photo: the editor host's editors, double exposure, magic.
     */
    private val continueEditing: Map<EditAction, DeepLinkResult> by lazy {
        // linkedMapOf keeps insertion order, so ArrayList(continueEditing.keys) hands the drip
        // screen the actions in exactly this order. lazy builds the table on first use, which is
        // either the drip launch or openEditResult. An action left out of the table makes
        // openEditResult open nothing for it.
        linkedMapOf(
            EditAction.CROP to DeepLinkResult.CropDeepLinkData,
            EditAction.BACKGROUND to DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.BACKGROUND),
            EditAction.MIRROR to DeepLinkResult.MirrorDeepLinkData(),
            EditAction.SEGMENT to DeepLinkResult.SegmentationDeepLinkData(),
            EditAction.SKETCH to DeepLinkResult.SketchDeepLinkData,
            EditAction.BRIGHTNESS to DeepLinkResult.FilterDeepLinkData(tab = DeepLinkFilterType.ADJUST),
            EditAction.SHAPE to DeepLinkResult.SegmentationDeepLinkData(tab = DeepLinkSegmentationType.SPIRAL),
            EditAction.STICKER to DeepLinkResult.StickerDeepLinkData,
            EditAction.FX to DeepLinkResult.LightFxDeepLinkData(),
            EditAction.TEXT to DeepLinkResult.TextDeepLinkData(text = ""),
            EditAction.DOUBLE_EXPOSURE to DeepLinkResult.DoubleExposureDeepLinkData(),
            EditAction.MAGIC to DeepLinkResult.MagicDeepLinkData()
        )
    }

    /**
     * A stand-alone screen's result: the edit action chosen ("editAction", its ordinal) opens its screen on the saved
     * photo ("savePath"); a plain save leaves the home page shown.
     */
    fun openEditResult(activity: FragmentActivity, data: Intent?) {
        // A null Intent, or one without "savePath", returns here, so nothing opens and the home
        // page stays.
        val savePath = data?.getStringExtra("savePath") ?: return
        // The extra defaults to -1 when absent, and getOrNull turns -1 or any index past the last
        // constant into null, which also returns. A valid ordinal picks the EditAction at that
        // index of values().
        val editAction = EditAction.values().getOrNull(data.getIntExtra("editAction", -1)) ?: return
        // The saved path is reopened as a file Uri. For an editor-host action such as CROP,
        // openOnPhoto's else passes that Uri to PhotoEditorActivity. DOUBLE_EXPOSURE or MAGIC
        // instead copy the saved file once more into the cache file before their fragment is
        // shown.
        openOnPhoto(activity, continueEditing[editAction] ?: return, Uri.fromFile(File(savePath)))
    }

    /** A stand-alone screen of the main Activity, over the home page; back returns to it. */
    private fun show(activity: FragmentActivity, fragment: Fragment) {
        // add rather than replace keeps the home page's views under the new fragment, and
        // addToBackStack(null) is what lets back remove it again. commit schedules the transaction
        // instead of running it at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    /** The longest side a stand-alone screen loads the photo at (as the editor host does). */
    private const val MAX_SIZE = 2048

    /** The picked photo copied into the cache, for the screens that read a file path. */
    private fun photoFile(context: Context, photo: Uri): File = File(context.cacheDir, "picked_photo").also { file ->
        context.contentResolver.openInputStream(photo)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    /**
     * Returns true only in the branches that started a screen, so false means this call opened
     * nothing. For the photo links the caller still has the pick-then-openOnPhoto path; for the
     * remaining links and for null there is nothing to open.
     */
    fun open(activity: FragmentActivity, result: DeepLinkResult?): Boolean {
        // Used as an expression over the result type plus null, so every branch must yield a
        // Boolean. The photo links return false here because no photo has been picked when open
        // runs.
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
            // Open on a picked photo too: openOnPhoto.
            is DeepLinkResult.DoubleExposureDeepLinkData,
            is DeepLinkResult.DuotoneDeepLinkData,
            is DeepLinkResult.MagicDeepLinkData,
            is DeepLinkResult.PosterDeepLinkData -> false

            // Drip, pop art and the makeup screen open on a picked photo too: openOnPhoto.
            is DeepLinkResult.DripDeepLinkData,
            is DeepLinkResult.CysaTixDeepLinkData,
            is DeepLinkResult.MakeUpDeepLinkData -> false

            // The collage: its picker takes the photos, then the collage screen opens in the mode the link names.
            is DeepLinkResult.CollageDeepLinkData,
            is DeepLinkResult.ScrapBookDeepLinkData,
            is DeepLinkResult.CollageBlurDeepLinkData -> {
                // The two extras pick the picker's mode from the link's type. A scrapbook link
                // sends is_scrap_book true and is_blur false, a blur collage link sends the
                // reverse, and a plain collage link sends both false. Nothing else from the link
                // is forwarded.
                activity.startActivity(Intent(activity, SelectImageActivity::class.java)
                    .putExtra("is_scrap_book", result is DeepLinkResult.ScrapBookDeepLinkData)
                    .putExtra("is_blur", result is DeepLinkResult.CollageBlurDeepLinkData))
                true
            }

            // The face camera: FaceCameraActivity, on its own.
            is DeepLinkResult.FaceCameraDeepLinkData -> {
                // A bare Intent, so nothing from the link reaches the camera.
                activity.startActivity(Intent(activity, FaceCameraActivity::class.java))
                true
            }

            // The settings screen, over the home page in the main Activity's container; what it
            // sends back (the PRO card's link) comes here again.
            is DeepLinkResult.AppSettingsDeepLinkData -> {
                // The settings fragment goes into main_container, and its callback handles only
                // SettingsFragmentResult.Deeplink by sending the carried link back through open.
                // That is how the PRO card's subscription link lands in the subscription branch
                // below; other results are ignored.
                activity.supportFragmentManager.showSettingsFragment(activity, com.elvalia.mirrorfree.R.id.main_container) {
                    if (it is SettingsFragmentResult.Deeplink) open(activity, it.deepLinkResult)
                }
                // True as soon as the fragment is requested; later results arrive through the
                // callback.
                true
            }

            // The subscription screen (the settings' PRO card, a subscription link), over the home
            // page in the main Activity's container; the link's source is its launch type.
            is DeepLinkResult.SubscriptionDeepLinkData -> {
                // The link's source is wrapped as the launch type and onboarding is turned off.
                // Both trailing callbacks are empty lambdas, so nothing here reacts to what the
                // subscription screen reports.
                SubscriptionFragment.show(
                    activity.supportFragmentManager,
                    com.elvalia.mirrorfree.R.id.main_container,
                    SubscriptionConfig(SubscriptionLaunchType(result.source), OnBoardingStrategy.DONT_ONBOARD, null),
                    {},
                    {}
                )
                // True once the screen is requested, whatever the user then does on it.
                true
            }

            // Screens of the other editors and tools; none of them is in the build yet.
            is DeepLinkResult.NativeGalleryDeepLinkData,
            is DeepLinkResult.CameraDeepLinkData,
            is DeepLinkResult.ContrastDeepLinkData,
            is DeepLinkResult.SquareDeepLinkData,
            is DeepLinkResult.PIPDeepLinkData,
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
