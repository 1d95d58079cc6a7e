/*
 * Hosts the image drip editing screen. It reads the file path, size limit, pro flag, edit actions,
 * deep-link data and tab config from its launching intent, then adds a ZenlaNiaFragment (or reuses
 * a restored one) and wires its result, close, pro and error listeners. When the fragment reports
 * a saved image, a continue-editing dialog offers three paths: share the image, return its save
 * path, or return a chosen edit action with that path through setResult. Sharing copies the file
 * on an IO thread into a folder under external storage and opens the share screen with request
 * code 32; that request's result can trigger an interstitial.
 */
package com.elvalia.imagedriplib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.crashreport.android.CrashReporter
import com.elvalia.adlib.AdInterstitial
import com.elvalia.adlib.ExitAdProvider
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.OnEditActionSelectedListener
import com.elvalia.dialogslib.continueediting.EditAction
import mediascan.MediaScanner
import com.elvalia.imagedriplib.model.ZenlaNiaRequest
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.imagesharelib.ShareFragmentConfig
import com.elvalia.proutils.AdProUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * Implements View.OnClickListener only to handle the two exit-screen buttons registered in
 * initExitScreen.
 */
class ZenlaNiaActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The exit overlay, whose visibility is the exit screen's open or closed state; if the first
     * lookup returns null, onBackPressed looks it up again.
     */
    var exitScreenLayout: View? = null
    /**
     * Filled in onCreate by decoding the intent's ordinals, keeping their order, and handed to the
     * continue-editing dialog.
     */
    private var editActions = arrayListOf<EditAction>()

    /**
     * Kept so onDestroy can dispose a share copy that is still running.
     */
    private var saveDisposable: Disposable? = null
    /**
     * Overwritten in onCreate from shared preferences before anything reads it.
     */
    private var adTestMode: String? = "default"

    companion object {

        /**
         * Extra keys written by createIntent and read back in onCreate, so both sides must use the
         * same constants.
         */
        private const val KEY_BUNDLE_FILE_PATH = "KEY_BUNDLE_FILE_PATH"
        private const val KEY_BUNDLE_MAX_SIZE = "KEY_BUNDLE_MAX_SIZE"
        private const val KEY_BUNDLE_PRO_AVAILABLE = "KEY_BUNDLE_PRO_AVAILABLE"
        private const val KEY_BUNDLE_EDIT_ACTIONS = "KEY_BUNDLE_EDIT_ACTIONS"
        private const val KEY_BUNDLE_DRIP_DEEPLINK_RESULT = "KEY_BUNDLE_DRIP_DEEPLINK_RESULT"
        private const val KEY_BUNDLE_DRIP_TAB_CONFIG = "KEY_BUNDLE_DRIP_TAB_CONFIG"

        fun createIntent(
            context: Context,
            filePath: String,
            maxSize: Int,
            isProUser: Boolean,
            editActions: ArrayList<EditAction>,
            dripDeepLinkData: DeepLinkResult.DripDeepLinkData,
            dripSegmentationTabConfig: DripSegmentationTabConfig
        ): Intent {

            // Edit actions travel as an ArrayList of ordinals, and onCreate maps them back through
            // EditAction.values(), so both sides need the same enum order; for example, [second,
            // first] is sent as [1, 0].
            val actionOrdinals = arrayListOf<Int>()
            for (b in editActions) {

                actionOrdinals.add(b.ordinal)
            }

            val filterIntent = Intent(context, ZenlaNiaActivity::class.java)
            filterIntent.putExtra(KEY_BUNDLE_FILE_PATH, filePath)
            filterIntent.putExtra(KEY_BUNDLE_MAX_SIZE, maxSize)
            filterIntent.putExtra(KEY_BUNDLE_PRO_AVAILABLE, isProUser)
            filterIntent.putExtra(KEY_BUNDLE_EDIT_ACTIONS, actionOrdinals)
            // Deep-link data is read back with getParcelable and the tab config with
            // getSerializable, so each type must support that form.
            filterIntent.putExtra(KEY_BUNDLE_DRIP_DEEPLINK_RESULT, dripDeepLinkData)
            filterIntent.putExtra(KEY_BUNDLE_DRIP_TAB_CONFIG, dripSegmentationTabConfig)

            return filterIntent
        }
    }

    private fun initExitScreen() {
        exitScreenLayout = findViewById(
            R.id.layout_admob_native_exit
        )


        // requireViewById throws if either button id is missing from activity_image_drip.
        requireViewById<View>(R.id.exit_screen_ok).setOnClickListener(this)
        requireViewById<View>(R.id.exit_screen_cancel).setOnClickListener(this)
    }

    private fun showContinueEditingDialog(
        activity: ZenlaNiaActivity,
        savePath: String
    ) {
        // Two of the dialog's callbacks (save and edit action) finish this activity with a result,
        // while share keeps it open.
        val continueEditingDialogFragment = ContinueEditingDialogFragment.newInstance(editActions)
            .also { fragment ->
                fragment.setOnEditActionSelectedListener(object : OnEditActionSelectedListener {

                    override fun onShare() {
                        shareSavedFile(activity, savePath)
                    }

                    override fun onSave() {
                        finishWithSavePath(savePath)
                    }

                    override fun onEditActionSelected(
                        editAction: EditAction
                    ) {
                        finishWithEditAction(editAction, savePath)

                    }
                })
            }
        // The dialog is added with no container and an empty tag; commitAllowingStateLoss avoids
        // an IllegalStateException if the state was already saved, at the cost of the dialog
        // possibly being lost on restore.
        supportFragmentManager
            .beginTransaction()
            .add(continueEditingDialogFragment, "")
            .commitAllowingStateLoss()
    }

    private fun shareSavedFile(
        activity: Activity,
        savePath: String
    ) {
        // The wait overlay stays up until the copy fails or onResume hides it after the user
        // returns from the share screen.
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE

        val sourcePath = savePath
        // The path is plain string concatenation: storage root, then the R.string.directory text,
        // then the source file name. For example, if directory were "/Pics/" and savePath were
        // ".../cache/a.jpg", the target is "<root>/Pics/a.jpg", so the directory string needs
        // separators at both ends.
        val targetPath = Environment.getExternalStorageDirectory()
            .absolutePath +
                activity.getString(R.string.directory) + sourcePath.substringAfterLast(File.separator)


        val targetFile0 = File(targetPath)


        val copyFileAsync = copyFileAsync(
            File(sourcePath),
            targetFile0
        )

        // The copy runs on the io scheduler and callbacks return to the main thread, so view
        // changes and startActivityForResult run on the UI thread.
        saveDisposable = copyFileAsync
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    MediaScanner(applicationContext, targetFile0)

                    val shareFragmentConfig =
                        ShareFragmentConfig(null, true)


                    // Request code 32 is the value onActivityResult checks for.
                    activity.startActivityForResult(
                        ImageShareActivity.createIntent(activity,
                            targetFile0.absolutePath,
                            shareFragmentConfig), 32)
                },
                { throwable ->
                    CrashReporter.logException(throwable)
                    // Hidden here on failure because the activity was never left, so onResume
                    // would not hide it.
                    requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE
                    Toast.makeText(this@ZenlaNiaActivity, "Error while sharing." , Toast.LENGTH_SHORT).show()
                })

    }



    private fun finishWithSavePath(savePath: String) {
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE

        val intent = Intent()
        // Only "savePath" is set, so callers can tell a plain save from an edit action by the
        // absence of "editAction".
        intent.putExtra("savePath", savePath)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    private fun finishWithEditAction(
        editAction: EditAction,
        savePath: String
    ) {
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE
        val intent = Intent()
        // Sent as an ordinal, the same encoding createIntent uses.
        intent.putExtra("editAction",
            editAction.ordinal)

        intent.putExtra("savePath", savePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the share screen's return is handled; users whom AdProUtils reports as not pro then
        // see an interstitial.
        if(requestCode == 32){

            if(!AdProUtils.isProUser(this)){
                AdInterstitial.showInterstitial(this)
            }

        }

    }
    override fun onBackPressed() {
        // With an empty back stack, back never finishes the activity. It toggles the exit overlay
        // instead, and only exit_screen_ok calls finish.
        if (supportFragmentManager.backStackEntryCount == 0) {


            // Retries the lookup in case initExitScreen got null.
            if (exitScreenLayout == null) {
                exitScreenLayout = findViewById(R.id.layout_admob_native_exit)
            }
            exitScreenLayout?.let { view ->
                when (view.visibility) {
                    View.VISIBLE -> {
                        view.visibility = View.INVISIBLE
                    }
                    else -> {
                        view.visibility = View.VISIBLE
                        // bringToFront draws the overlay above the fragment container.
                        view.bringToFront()
                    }
                }
            }


        } else {
            // Otherwise the top back-stack fragment is popped instead of showing the overlay.
            supportFragmentManager?.popBackStack()
        }


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.exit_screen_cancel -> {
                exitScreenLayout?.visibility = View.INVISIBLE
            }

            R.id.exit_screen_ok -> {
                // Finishes without setResult, so the caller gets RESULT_CANCELED.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_drip)

        initExitScreen()

        //extract parameters from the activity intent
        val maxSize = intent.extras?.getInt(KEY_BUNDLE_MAX_SIZE, -1) ?: 0
        // maxSize is -1 when extras exist without the key and 0 when there are no extras;
        // imagePath can be null and is passed on as is.
        val imagePath = intent.extras?.getString(KEY_BUNDLE_FILE_PATH, "")

        intent.extras?.getIntegerArrayList(KEY_BUNDLE_EDIT_ACTIONS)?.let {
            for (b in it) {

                // An ordinal outside EditAction.values() throws ArrayIndexOutOfBoundsException.
                editActions.add(EditAction.values()[b])
            }
        }

        val isPro = intent.extras?.getBoolean(KEY_BUNDLE_PRO_AVAILABLE) ?: false


        var zenlaNiaDeepLinkResult =
            intent.extras?.getParcelable<DeepLinkResult.DripDeepLinkData>(KEY_BUNDLE_DRIP_DEEPLINK_RESULT)

        // A missing deep-link payload is replaced with an empty default so the fragment always
        // gets one.
        if(zenlaNiaDeepLinkResult == null){
            zenlaNiaDeepLinkResult = DeepLinkResult.DripDeepLinkData()
        }

        var zenlaNiaTabConfig =
            intent.extras?.getSerializable(KEY_BUNDLE_DRIP_TAB_CONFIG) as DripSegmentationTabConfig?



        if(zenlaNiaTabConfig == null){
            zenlaNiaTabConfig = DripSegmentationTabConfig.createDefault()
        }

        // Defaults are: no test value (-1), a 60 interval, and both banner and interstitial on.
        var adTest = -1
        var interstitialInterval = 60
        var showInter = true
        var showBanner = true
        // The "spiral_ad_test_v2" setting defaults to "both". "banner" and "both" keep the
        // defaults, "inter_<interval>_<value>" overrides two of them, and "none" turns off both ad
        // types.
        adTestMode = applicationContext.getSharedPreferences("picsapp", Context.MODE_PRIVATE).getString("spiral_ad_test_v2", "both")
        if(adTestMode.equals("banner", true)){
        }
        else if(adTestMode!!.startsWith("inter", true)){
            // "inter_<interval>_<value>" overrides the interstitial settings
            val parts = adTestMode!!.split("_")
            // For example, "inter_30_2" splits into three parts, giving interval 30 and adTest 2;
            // any other part count keeps the defaults, and non-numeric parts throw
            // NumberFormatException.
            if(parts.size == 3){
                interstitialInterval = parts[1].toInt()
                adTest = parts[2].toInt()
            }
        }
        else if(adTestMode.equals("both", true)){

        }

        else if(adTestMode.equals("none", true)){
            adTest = -1
            showBanner = false
            showInter = false
            interstitialInterval = 60
        }

        // AdInterstitial.lastAdTime is read once here. This same object is changed later when a
        // purchase succeeds.
        val dripInterstitialAdsConfig = DripInterstitialAdsConfig(showInter, interstitialInterval, AdInterstitial.lastAdTime, adTest)

        // After recreation the fragment manager restores the fragment, so it is reused rather than
        // added twice; listeners and the request are set again on each onCreate so they point at
        // this activity instance.
        val restoredFragment =
            supportFragmentManager.findFragmentById(R.id.dripFragmentContainer) as? ZenlaNiaFragment

        val zenlaNiaFragment = restoredFragment ?:
            ZenlaNiaFragment.newInstance(
                zenlaNiaDeepLinkResult, zenlaNiaTabConfig,

                    DripAdsConfig(showBanner, dripInterstitialAdsConfig, (isPro && !AdProUtils.isProUser(this) ))

            )

        zenlaNiaFragment.setResultListener { zenlaNiaResult ->
            showContinueEditingDialog(this@ZenlaNiaActivity, zenlaNiaResult.savePath!!)
        }

        zenlaNiaFragment.setCloseListener {
            // Closing from the fragment runs the same back logic, so it opens the exit overlay.
            onBackPressed()
        }

        zenlaNiaFragment.setProListener { item ->

            val config = SubscriptionConfig(
                SubscriptionLaunchType(item), OnBoardingStrategy.DONT_ONBOARD, null
            )

            SubscriptionFragment.newInstance(
                supportFragmentManager,
                R.id.spiral_pro_container, config,  {

                // After a purchase, the exit ad is removed and interstitials are turned off on the
                // shared config. The fragment then gets a config with banners off and false as its
                // last argument.
                if (it == PurchaseResult.PURCHASED) {
                    ExitAdProvider.removeExitAd(this@ZenlaNiaActivity)
                    dripInterstitialAdsConfig.let {  it.showInterstitial = false }


                    zenlaNiaFragment.updateAdsConfig(DripAdsConfig(false, dripInterstitialAdsConfig,false))
                }
            }, {})
        }

        // A save error shows a toast and finishes without setting a result.
        zenlaNiaFragment.setErrorListener {
            Toast.makeText(this@ZenlaNiaActivity, "Error while saving." , Toast.LENGTH_SHORT).show()
            finish()
        }

        //we set the edit parameters to the fragment
        val dripFragmentModelUI = ZenlaNiaRequest.create(imagePath, maxSize)
        // The request is set before the fragment is added, on both new and restored instances.
        zenlaNiaFragment.setImageRequest(dripFragmentModelUI)

        if (restoredFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.dripFragmentContainer, zenlaNiaFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // Disposing stops a running copy from calling back into a destroyed activity.
        if (saveDisposable != null) {
            if (saveDisposable?.isDisposed == false) {
                saveDisposable?.dispose()
            }
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the share screen, clearing the overlay
        // shown by shareSavedFile.
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE

        // The exit ad is loaded again on every resume.
        ExitAdProvider.loadExitAd(this)
    }

    private fun copyFileAsync(
        src: File, dst: File
    ): Completable {

        // The body runs on the subscribing thread, which is io in shareSavedFile.
        return Completable.create { emitter ->

            //create output directory if it doesn't exist
            val dir = dst.parentFile
            // The results of mkdirs and createNewFile are not checked; an open that fails after
            // them is reported through the catch block.
            if (dir != null && !dir.exists()) {
                dir.mkdirs()
            }
            if (!dst.exists()) {
                dst.createNewFile()
            }

            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null

            try {
                inChannel = FileInputStream(src).channel
                outChannel = FileOutputStream(dst).channel
                // FileOutputStream truncates an existing destination, and transferFrom writes from
                // position 0 up to the source size, so no old trailing bytes remain.
                outChannel.transferFrom(inChannel, 0, inChannel.size())
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                // Both channels are closed in finally, whichever channel was opened.
                inChannel?.close()
                outChannel?.close()
                emitter.onComplete()
            }
        }
    }
}
