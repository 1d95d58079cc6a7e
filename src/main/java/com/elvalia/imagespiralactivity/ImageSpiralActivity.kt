/*
 * Hosts a spiral-editing fragment over an image decoded from a path in the launching Intent, then
 * hands the user's choice back to the caller. When the fragment reports a saved file path, a
 * continue-editing dialog offers save, share or an edit action. Save and edit actions finish with
 * RESULT_OK and extras. Share copies the file under external storage on an IO thread and then
 * opens ImageSavedActivity with request code 32. Back press shows an exit panel instead of
 * finishing, and the copy subscription kept in saveDisposable is disposed in onDestroy.
 */
package com.elvalia.imagespiralactivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.crashreport.android.CrashReporter
import app.libs.ads.AdMobInterstitialController
import app.libs.ads.AdmobNativeAdViewBinder
import image.BitmapUtils
import com.elvalia.dialogslib.continueediting.OnEditActionSelectedListener
import com.elvalia.proutils.AdProUtils
import media.scan.MediaScanner
import app.libs.spiral.R

import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.imagesavelib.ImageSavedActivity
import com.elvalia.imagespirallib.ImageSpiralFragment

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.ArrayList

class ImageSpiralActivity : AppCompatActivity(), View.OnClickListener {

    //Ads
    private var exitAdLayout: View? = null

    //disposables
    private var saveDisposable: Disposable? = null

    private val editActions = ArrayList<EditAction>()

    /**
     * Completable source that copies every byte of source into target through FileChannels; the
     * constructor takes target first, then source.
     */
    internal class CopyFileOnSubscribe(private val target: File, private val source: File) : CompletableOnSubscribe {

        @Throws(Exception::class)
        override fun subscribe(e: CompletableEmitter) {

            // Creates any missing parent directories so the FileOutputStream below can open the
            // target path.
            if (target.parentFile != null && !target.parentFile!!.exists()) {
                target.parentFile?.mkdirs()
            }

            if (!target.exists()) {
                target.createNewFile()
            }

            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null

            try {
                inChannel = FileInputStream(source).channel
                outChannel = FileOutputStream(target).channel

                // FileOutputStream without append truncates an existing target, so a previous copy
                // at the same path is overwritten starting at position 0.
                outChannel.transferFrom(inChannel, 0, inChannel.size())
            } catch (e1: Exception) {
                e.onError(e1)
            } finally {
                // Both channels are closed on every path; the safe calls cover the case where
                // opening the source threw before either channel was assigned.
                inChannel?.close()
                outChannel?.close()

                e.onComplete()
            }
        }
    }

    /**
     * Forwards any throwable to CrashReporter; the single shared instance serves as the error
     * handler of the copy subscription in startSaveImage.
     */
    private class ErrorLogger<T> : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            CrashReporter.logException(throwable)
        }

        companion object {
            val instance = ErrorLogger<Any>()
        }
    }

    /**
     * Caches the exit panel, routes its OK and cancel buttons to onClick, and binds the native
     * exit ad only for users who are not pro.
     */
    private fun setupViews() {

        exitAdLayout = findViewById(R.id.layout_admob_native_exit)

        requireViewById<View>(R.id.exit_screen_ok).setOnClickListener(this)
        requireViewById<View>(R.id.exit_screen_cancel).setOnClickListener(this)

        if (!AdProUtils.isProUser(this)) {
            AdmobNativeAdViewBinder(
                this,
                AdMobInterstitialController.SPIRAL_NATIVE_AD_EXIT,
                R.id.exit_nativeAdContainer,
                R.layout.admob_native_ad_app_install_front,
                false,
                Color.BLACK
            )
        }
    }

    /**
     * Request code 32 is the one startSaveImage uses for ImageSavedActivity, so returning from
     * that screen loads an interstitial for non-pro users when the showInterstitialAds flag is
     * true, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 32 && !AdProUtils.isProUser(this) && resources.getBoolean(
                R.bool.showInterstitialAds
            )
        ) {
            AdMobInterstitialController.loadInterstitialAd(
                this,
                AdMobInterstitialController.EDIT_SCREEN_SAVE_AD,
                "Square_Edit_After_Save"
            )
        }
    }

    /**
     * Does not call super, so Back never closes the screen directly; it reveals the exit panel and
     * ad container, and only the panel's OK button finishes.
     */
    override fun onBackPressed() {
        // Looks the panel up again in case the lookup in setupViews returned null.
        if (exitAdLayout == null)
            exitAdLayout = findViewById(R.id.layout_admob_native_exit)

        val adContainer = requireViewById<View>(R.id.exit_nativeAdContainer)

        adContainer.visibility = View.VISIBLE

        if (exitAdLayout != null) {
            exitAdLayout!!.visibility = View.VISIBLE
            exitAdLayout!!.bringToFront()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.exit_screen_ok -> finish()
            R.id.exit_screen_cancel -> exitAdLayout?.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_spiral)

        setupViews()

        // With no extras, maxSize is 0 and filePath is null; with extras but missing keys, they
        // are -1 and an empty string.
        val maxSize = if (intent.extras != null) intent.extras!!.getInt("KEY_BUNDLE_MAX_SIZE", -1) else 0
        val filePath = if (intent.extras != null) intent.extras!!.getString("KEY_BUNDLE_FILE_PATH", "") else null

        val actionsAsInts = if (intent.extras != null) intent.extras!!.getIntegerArrayList("KEY_BUNDLE_EDIT_ACTIONS") else null

        if (actionsAsInts != null) {
            for (actionInt in actionsAsInts) {
                // Each int is an ordinal written by createIntent and mapped back through
                // EditAction.values(); a value outside that range throws.
                editActions.add(EditAction.values()[actionInt])
            }
        }

        // After recreation the fragment manager restores the fragment, so it is reused and only
        // added when absent; callbacks and bitmap are applied on every onCreate so the lambdas
        // capture the current activity.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.spiralFragmentContainer) as? ImageSpiralFragment
        val fragment = (restoredFragment ?: ImageSpiralFragment.newInstance()).apply {

            setOnFilePathReady {
                showContinueEditingDialog(this@ImageSpiralActivity, it)
            }

            setOnActionClick {
                finish()
            }

            setOnError { throwable ->
                throwable?.let { CrashReporter.logException(it) }
                Toast.makeText(
                    this@ImageSpiralActivity,
                    this@ImageSpiralActivity.getString(R.string.error),
                    Toast.LENGTH_LONG
                ).show()
            }

            // The bitmap is decoded on the calling main thread each time onCreate runs, including
            // after recreation.
            setBitmap(BitmapUtils.decodeBitmap(filePath, maxSize))
        }
        if (restoredFragment == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.spiralFragmentContainer, fragment).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {

        // Disposes a copy still in progress so its callbacks do not touch views of a destroyed
        // activity.
        if (saveDisposable != null && !saveDisposable!!.isDisposed) {
            saveDisposable!!.dispose()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Hides the wait overlay shown by the finish and share paths, e.g. when coming back from
        // ImageSavedActivity.
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE
    }

    /**
     * Caller reads the result from the savePath extra.
     */
    private fun finishWithSavePath(savePath: String) {
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE
        val intent = Intent().apply {
            putExtra("savePath", savePath)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showContinueEditingDialog(
        activity: ImageSpiralActivity,
        savePath: String
    ) {
        val dialog = ContinueEditingDialogFragment.newInstance(editActions)

        dialog.setOnEditActionSelectedListener(object : OnEditActionSelectedListener {
            override fun onSave() {
                finishWithSavePath(savePath)
            }

            override fun onShare() {
                // Share does not finish; it starts the copy and the ImageSavedActivity flow
                // instead.
                startSaveImage(activity, savePath)
            }

            override fun onEditActionSelected(editAction: EditAction) {
                finishWithEditAction(editAction, savePath)
            }
        })

        supportFragmentManager.beginTransaction()
            .add(dialog, "")
            .commitAllowingStateLoss()
    }

    /**
     * The action travels as its ordinal, so the receiver must decode it with the same EditAction
     * ordering.
     */
    private fun finishWithEditAction(editAction: EditAction, savePath: String) {
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE

        val intent = Intent().apply {
            putExtra("editAction", editAction.ordinal)
            putExtra("savePath", savePath)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun startSaveImage(activity: Activity, savePath: String) {
        requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE

        // No separator is added before the directory string or between it and the file name, so
        // the directory string must supply both; for savePath /a/b/img.jpg the target is the
        // storage root, then the directory string, then img.jpg.
        var fileToCopyPath =
            Environment.getExternalStorageDirectory().absolutePath + activity.getString(R.string.directory) + savePath.substringAfterLast(File.separator)

        val copyTarget = File(fileToCopyPath)
        // The copy runs on the IO scheduler and both callbacks run on the main thread; the
        // disposable is kept so onDestroy can cancel it.
        saveDisposable = copyFileToCompletable(File(savePath), copyTarget)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    MediaScanner(applicationContext, copyTarget)

                    val saveIntent = Intent(activity, ImageSavedActivity::class.java).apply {
                        // The saved screen receives the original savePath, not the path of the
                        // copy just made.
                        putExtra("imagePath", savePath)
                        putExtra("urlFacebookLike", activity.getString(R.string.facebook_like_url))
                        putExtra("folder", activity.getString(R.string.directory))
                        putExtra("twitter_message", activity.getString(R.string.hashtag_twitter) + " ")
                        putExtra("should_show_ads", !AdProUtils.isProUser(activity))
                        putExtra(
                            "show_inter_ad",
                            !AdProUtils.isProUser(activity) && activity.resources.getBoolean(R.bool.showInterstitialAds)
                        )
                    }
                    // The request code 32 links this launch to the interstitial logic in
                    // onActivityResult.
                    activity.startActivityForResult(saveIntent, 32)
                },
                { throwable ->
                    ErrorLogger.instance.accept(throwable)
                    // On failure the overlay is hidden again so the screen stays usable after the
                    // error toast.
                    requireViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE
                    Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            )
    }

    private fun copyFileToCompletable(
        source: File,
        target: File
    ): Completable {
        // Argument order flips here: this method takes source first, the constructor takes target
        // first.
        return Completable.create(CopyFileOnSubscribe(target, source))
    }

    companion object IntentFactory {
        /**
         * Builds the launch Intent; keys and the ordinal encoding of the actions must stay in step
         * with how onCreate reads them.
         */
        fun createIntent(
            context: Context,
            filePath: String,
            maxSize: Int,
            editActions: ArrayList<EditAction>
        ): Intent {
            val actionsAsInts = ArrayList<Int>()
            for (action in editActions) {
                actionsAsInts.add(action.ordinal)
            }

            val intent = Intent(context, ImageSpiralActivity::class.java)
            intent.putExtra("KEY_BUNDLE_FILE_PATH", filePath)
            intent.putExtra("KEY_BUNDLE_MAX_SIZE", maxSize)
            intent.putExtra("KEY_BUNDLE_EDIT_ACTIONS", actionsAsInts)

            return intent
        }
    }
}
