/*
 * Hosts an image filter fragment and hands the user's choice back to the caller as an activity
 * result. onCreate reads the launch extras, builds the filter fragment and wires its callbacks. A
 * save opens the continue-editing dialog. That dialog either finishes with a result intent holding
 * the saved path (plus an optional edit action ordinal), or copies the file to external storage on
 * an IO thread and opens the share screen. The wait overlay is shown before finishing or copying
 * and hidden again in onResume, and the copy subscription is disposed in onDestroy.
 */
package com.elvalia.imagefilterlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import logging.Logger
import com.elvalia.adlib.AdInterstitial
import com.elvalia.adlib.ExitAdProvider
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinglib.data2App
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.dialogslib.continueediting.OnEditActionSelectedListener
import com.elvalia.imagefilterlib.data.FilterFragmentInputParameters
import media.scan.MediaScanner
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.imagesharelib.ShareFragmentConfig

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * Acts as the click listener for the two exit-screen buttons registered in initExitViews.
 */
class ImageFilterActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds only the latest copy subscription; a second share overwrites the reference without
     * disposing the earlier one.
     */
    private var disposable: Disposable? = null

    /**
     * Filled once in onCreate from the launch extras and passed to the continue-editing dialog; it
     * stays empty when that extra is absent.
     */
    private val editActions = arrayListOf<EditAction>()

    /**
     * May stay null if the layout lacks this view; onBackPressed repeats the lookup before using
     * it.
     */
    var exitAdLayout: View? = null

    /**
     * Must run after setContentView, because the !! calls throw if either exit button is missing
     * from the layout.
     */
    private fun initExitViews() {
        exitAdLayout = findViewById(R.id.layout_admob_native_exit)
        findViewById<View>(R.id.exit_screen_ok)!!.setOnClickListener(this)
        findViewById<View>(R.id.exit_screen_cancel)!!.setOnClickListener(this)
    }

    /**
     * The action is sent as its enum ordinal, so the caller must decode it against the same
     * EditAction ordering. The wait overlay stays visible until the activity closes.
     */
    private fun finishWithEditAction(editAction: EditAction, savePath: String) {
        val waitLayout = findViewById<RelativeLayout>(R.id.wait_layout)!!
        waitLayout.visibility = View.VISIBLE
        val returnIntent = Intent().apply {
            putExtra("editAction", editAction.ordinal)
            putExtra("savePath", savePath)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Same result as finishWithEditAction but without the "editAction" extra, so a caller can tell
     * a plain save by that key being absent.
     */
    private fun finishWithSavePath(savePath: String) {
        val waitLayout = findViewById<RelativeLayout>(R.id.wait_layout)!!
        waitLayout.visibility = View.VISIBLE
        val returnIntent = Intent().apply {
            putExtra("savePath", savePath)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    private fun saveAndShare(activity: Activity, savePath: String) {

        val waitLayout = findViewById<RelativeLayout>(R.id.wait_layout)!!
        waitLayout.visibility = View.VISIBLE

        // Only the file name survives from savePath: for /cache/out/img.jpg, "img.jpg" is appended
        // after the external storage root and the directory string. Any separators between them
        // must come from that string resource.
        val dstPath = StringBuilder()
            .append(Environment.getExternalStorageDirectory().absolutePath)
            .append(activity.getString(R.string.directory))
            .append(savePath.substringAfterLast(File.separator))
            .toString()

        val dstFile = File(dstPath)

        // The copy runs on the IO scheduler, and both callbacks are delivered on the main thread,
        // so they may touch views.
        disposable = copyFile(File(savePath), dstFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {

                MediaScanner(applicationContext, dstFile)

                val shareIntent = ImageShareActivity.createIntent(
                    activity,
                    dstFile.absolutePath,
                    ShareFragmentConfig(null, true)
                )
                // The wait overlay is left visible here; onResume hides it on return, and
                // onActivityResult then decides on the interstitial.
                activity.startActivityForResult(shareIntent, REQUEST_CODE_SHARE)

            }, Consumer {
                ErrorLogger.instance.accept(it)
                // Hiding the overlay on failure lets the user pick another action.
                waitLayout.visibility = View.GONE
                Toast.makeText(activity, "Error while saving.", Toast.LENGTH_SHORT).show()
            })
    }

    private fun showContinueEditingDialog(activity: ImageFilterActivity, savePath: String) {
        val fragment = ContinueEditingDialogFragment.newInstance(editActions)
        fragment.setOnEditActionSelectedListener(object : OnEditActionSelectedListener {
            override fun onEditActionSelected(editAction: EditAction) {
                finishWithEditAction(editAction, savePath)
            }

            override fun onSave() {
                finishWithSavePath(savePath)
            }

            override fun onShare() {
                saveAndShare(activity, savePath)
            }
        })
        // An empty tag is used, and commitAllowingStateLoss lets the dialog be added even after
        // state has been saved.
        supportFragmentManager.beginTransaction().add(fragment, "").commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the share request is handled; any other request code just reaches super.
        when (requestCode) {
            REQUEST_CODE_SHARE -> {
                // Interstitial only for users without the ads unlock
                if (!data2App.checkAdsUnlock(this)) {
                    AdInterstitial.showInterstitial(this)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first pops fragments such as the subscription screen. Only with an empty stack does
        // it toggle the exit layout: one press shows it, the next hides it. Back never finishes
        // the activity itself.
        if (supportFragmentManager.backStackEntryCount == 0) {

            if (exitAdLayout == null) {
                exitAdLayout = findViewById(R.id.layout_admob_native_exit)
            }

            exitAdLayout?.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    bringToFront()
                }
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.exit_screen_ok -> {
                finish()
            }

            R.id.exit_screen_cancel -> {
                exitAdLayout?.visibility = View.INVISIBLE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_filter)

        initExitViews()

        val extras: Bundle? = intent.extras
        // A missing extras bundle gives 0, while a bundle lacking the key gives -1.
        val maxSize: Int = extras?.getInt("KEY_BUNDLE_MAX_SIZE", -1) ?: 0
        val filePath: String? = extras?.getString("KEY_BUNDLE_FILE_PATH", "")
        val editActionArray = extras?.getIntegerArrayList("KEY_BUNDLE_EDIT_ACTIONS")
        val isProAvailable = extras?.getBoolean("KEY_BUNDLE_PRO_AVAILABLE")

        editActionArray?.forEach {
            // Each stored integer is used as an ordinal, so a value outside the EditAction range
            // throws here during startup.
            editActions.add(EditAction.values()[it])
        }

        val fragment = ImageFilterFragment.newInstance(
            FilterTabConfig.newInstance(),
            FilterAdsConfig(true, (isProAvailable ?: false) && !data2App.checkAdsUnlock(this)),
            PresetFilterConfig()
        )

        fragment.setOnSaveListener {
            // The !! throws if the fragment reports a save without an output path.
            showContinueEditingDialog(this, it.outPath!!)
        }

        fragment.setOnBackListener {
            onBackPressed()
        }

        fragment.setOnOpenPremium {
            val subscriptionConfig = SubscriptionConfig(
                SubscriptionLaunchType(it),
                OnBoardingStrategy.DONT_ONBOARD,
                null
            )
            SubscriptionFragment.show(
                supportFragmentManager,
                R.id.filter_pro_container,
                subscriptionConfig,
                {
                    // Only a completed purchase removes the exit ad and unlocks every effect; any
                    // other result leaves the fragment as it was.
                    if (it == PurchaseResult.PURCHASED) {
                        ExitAdProvider.removeExitAd(this)
                        fragment.unlockAllEffects(FilterAdsConfig(false, false))
                    }
                },
                {

                }
            )
        }

        fragment.setOnError {
            Toast.makeText(this, "Error while saving.", Toast.LENGTH_SHORT).show()
            finish()
        }

        // Input parameters are set before the fragment is added to the container.
        fragment.setInputParameters(FilterFragmentInputParameters.create(filePath, maxSize))

        supportFragmentManager.beginTransaction()
            .add(R.id.filterFragmentContainer, fragment)
            .commitAllowingStateLoss()

    }

    override fun onDestroy() {
        // Disposing stops a pending copy's callbacks from touching views after destroy.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * Directory creation and file creation run outside the try, but Completable.create reports
     * anything they throw through onError. FileOutputStream truncates an existing destination, and
     * transferFrom writes the whole source size starting at position 0.
     */
    fun copyFile(src: File, dst: File): Completable {
        return Completable.create { emitter ->
            if (dst.parentFile?.exists() == false) {
                dst.parentFile?.mkdirs()
            }

            if (!dst.exists()) {
                dst.createNewFile()
            }

            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            try {
                inChannel = FileInputStream(src).channel
                outChannel = FileOutputStream(dst).channel
                outChannel.transferFrom(inChannel, 0, inChannel.size())
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                inChannel?.close()
                outChannel?.close()
                // Completion is signalled even after an error; the emitter ignores it then
                emitter.onComplete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after the share screen, so the
        // overlay from saveAndShare is cleared. The exit ad is reloaded each time.
        val waitLayout = findViewById<RelativeLayout>(R.id.wait_layout)!!
        waitLayout.visibility = View.GONE
        ExitAdProvider.loadExitAd(this)
    }

    /**
     * A single shared instance serves as the error handler for the copy subscription.
     */
    internal class ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.logError(t)
        }

        companion object {
            val instance = ErrorLogger()
        }
    }

    companion object {
        /**
         * This is the only request code that this activity starts for a result and checks in
         * onActivityResult.
         */
        private const val REQUEST_CODE_SHARE = 32
    }
}
