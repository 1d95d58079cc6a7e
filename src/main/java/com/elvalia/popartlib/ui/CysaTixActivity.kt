package com.elvalia.popartlib.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.common_libs.PHEventName
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetData
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetResult
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import errorreporting.CrashLogger
import ids.LayoutIds
import app.ui.ids.CysaTixIds
import ids.StringIds
import app.premium.ActivityHelper

class CysaTixActivity : AppCompatActivity() {

    private var cysaTixFragment: CysaTixFragment? = null

    private var maskEditFragment: MaskEditFragment? = null

    private var isSavedBefore: Boolean = false

    override fun onBackPressed() {
        // With no back stack entries only the pop art screen is showing, so Back asks to confirm
        // exit instead of popping.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showExitDialog()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_pop_art)

        // On first creation the fragment is built from the intent extras. On recreation the
        // fragment manager restores it, and the branch below rereads the references instead.
        if (savedInstanceState == null) {
            CysaTixAnalytics.onOpen()
            // A missing extras bundle or key falls back to a max size of 2000 and an empty file
            // path.
            val maxSize = intent.extras?.getInt("KEY_BUNDLE_MAX_SIZE", 2000)
                ?: 2000
            val filePath = intent.extras?.getString("KEY_BUNDLE_FILE_PATH", "") ?: ""
            val deepLinkResult = intent.extras?.getParcelable<DeepLinkResult.CysaTixDeepLinkData>("KEY_BUNDLE_DEEPLINK_RESULT")
            cysaTixFragment = CysaTixFragment.newInstance(
                deepLinkResult,
                filePath,
                maxSize
            ).apply {
                setCysaTixFragmentListeners(this)
            }
            supportFragmentManager.beginTransaction()
                .add(CysaTixIds.cysaTixFragmentContainer, cysaTixFragment!!).commit()
        }

        // The callbacks are lambdas held by the fragments and are not part of saved state, so they
        // must be attached again to the restored instances.
        savedInstanceState?.let {

            cysaTixFragment =
                supportFragmentManager.getFragment(it, KEY_POP_ART_FRAGMENT) as CysaTixFragment?
            cysaTixFragment?.let { fragment ->
                setCysaTixFragmentListeners(fragment)
            }

            maskEditFragment =
                supportFragmentManager.getFragment(it, KEY_MASK_EDIT_FRAGMENT) as MaskEditFragment?
            maskEditFragment?.let { fragment ->
                setMaskEditFragmentListener(fragment)
            }

            isSavedBefore = it.getBoolean(KEY_IS_SAVED_BEFORE)
        }

        // Registered on every creation, including recreation, so a result from a dialog restored
        // after rotation still reaches this activity.
        observeExitDialogResult()
    }

    override fun onResume() {
        super.onResume()
        findViewById<RelativeLayout>(CysaTixIds.wait_layout)?.visibility =
            View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment throws for a fragment that is not currently added, so only added fragments
        // are saved.
        cysaTixFragment?.let { fragment ->
            if (fragment.isAdded) {
                supportFragmentManager.putFragment(outState, KEY_POP_ART_FRAGMENT, fragment)
            }
        }

        maskEditFragment?.let { fragment ->
            if (fragment.isAdded) {
                supportFragmentManager.putFragment(outState, KEY_MASK_EDIT_FRAGMENT, fragment)
            }
        }

        // Kept across recreation so the once-only analytics checks on isSavedBefore stay correct
        // after rotation.
        outState.putBoolean(KEY_IS_SAVED_BEFORE, isSavedBefore)

        super.onSaveInstanceState(outState)
    }

    private fun removeMaskEditFragment() {
        // Every exception is swallowed. maskEditFragment is cleared only if every earlier step
        // succeeds.
        try {
            ActivityHelper.showInterstitialAd2(this)
            supportFragmentManager
                .beginTransaction()
                .show(cysaTixFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            supportFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (exception: Exception) {
            //ignore
        }
    }

    private fun observeExitDialogResult() {
        ActionBottomSheetDialog.setResultListener(
            requestKey = CONFIRM_DIALOG,
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this
        ) {
            when (it) {
                ActionBottomSheetResult.PrimaryBtnClick -> {
                    // The exit-save event is logged only if nothing was shared during this
                    // screen's lifetime.
                    if (!isSavedBefore) {
                        CysaTixAnalytics.onExitSave()
                    }

                    finish()
                }
                // The secondary button leaves the user on the screen.
                ActionBottomSheetResult.SecondaryBtnClick -> {
                }
            }
        }
    }

    private fun startImageShare(activity: Activity, filePath: String) {
        // The wait layout stays visible until onResume hides it after returning from the share
        // screen.
        findViewById<RelativeLayout>(CysaTixIds.wait_layout)?.visibility =
            View.VISIBLE

        if (!isSavedBefore) {
            CysaTixAnalytics.onShare()
        }

        // This is set after the check, so onShare is logged only for the first share.
        isSavedBefore = true

        val intent = ImageShareActivity.newIntent(activity, filePath)
        activity.startActivity(intent)
    }

    private fun setMaskEditFragmentListener(maskEditFragment: MaskEditFragment?) {
        maskEditFragment?.let {

            it.setResultCallback {
                // The editor is removed before its result is passed to cysaTixFragment.
                removeMaskEditFragment()
                cysaTixFragment?.setMaskEditResultData(it)
            }

            it.setCloseCallback {
                removeMaskEditFragment()
            }

            it.setCancelCallback {
                removeMaskEditFragment()
            }

            it.setDismissCallback {
                removeMaskEditFragment()
            }
        }
    }

    private fun setCysaTixFragmentListeners(cysaTixFragment: CysaTixFragment?) {

        cysaTixFragment?.let {

            it.resultCallback = {
                ActivityHelper.logEventIfSameApp(
                    this,
                    "com.elvalia.photo_background_changer",
                    PHEventName.POP_ART_SAVED
                )
                ActivityHelper.logEventIfSameApp(this, "com.elvalia.pip_collage", PHEventName.POP_ART_PHOTO)
                startImageShare(this, it.filePath)
            }

            // Dismissal goes through onBackPressed, so it pops the back stack or shows the exit
            // dialog.
            it.dismissCallback = {
                onBackPressed()
            }

            it.editResultCallback = {
                maskEditFragment = MaskEditFragment.newInstance(it.requestData).apply {
                    this.setBitmap(it.currentMaskBitmap)
                    setMask(it.faceBlurBitmap)
                }
                // Callbacks are attached before the transaction is committed.
                setMaskEditFragmentListener(maskEditFragment)
                ActivityHelper.showInterstitialAd2(this)
                supportFragmentManager.beginTransaction()
                    .add(CysaTixIds.cysaTixFragmentContainer, maskEditFragment!!)
                    .addToBackStack(null)
                    .hide(cysaTixFragment!!)
                    .commit()
            }

            it.errorCallback = { throwable ->
                if (!isSavedBefore) {
                    CysaTixAnalytics.onError()
                }

                // A null throwable is not reported, but the toast and finish still happen.
                throwable?.let { r ->
                    CrashLogger.reportError(r)
                }
                Toast.makeText(
                    this,
                    StringIds.error,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    private fun showExitDialog() {
        val data = ActionBottomSheetData(
            title = StringIds.commonlib_exit_dialog_title,
            subTitle = StringIds.commonlib_exit_dialog_subtitle,
            primaryBtnText = StringIds.commonlib_exit_dialog_primary_btn,
            secondaryBtnText = StringIds.commonlib_exit_dialog_secondary_btn,
            isCancelable = true,
            requestKey = CONFIRM_DIALOG
        )
        ActionBottomSheetDialog.newInstance(data).show(supportFragmentManager, CONFIRM_DIALOG)
    }

    companion object {

        private val KEY_POP_ART_FRAGMENT = "KEY_POP_ART_FRAGMENT"
        private val KEY_MASK_EDIT_FRAGMENT = "KEY_MASK_EDIT_FRAGMENT"
        private val KEY_IS_SAVED_BEFORE = "KEY_IS_SAVED_BEFORE"
        /**
         * Used both as the dialog tag and as the result request key. showExitDialog and
         * observeExitDialogResult must share it.
         */
        private val CONFIRM_DIALOG = "CysaTixExitDialog"

        /**
         * These extra keys must match the ones read in onCreate.
         */
        fun createIntent(context: Context, filePath: String, maxSize: Int,deepLinkData: DeepLinkResult.CysaTixDeepLinkData?): Intent {
            val intent = Intent(context, CysaTixActivity::class.java)
            intent.putExtra("KEY_BUNDLE_FILE_PATH", filePath)
            intent.putExtra("KEY_BUNDLE_MAX_SIZE", maxSize)
            intent.putExtra("KEY_BUNDLE_DEEPLINK_RESULT", deepLinkData)
            return intent
        }
    }
}
