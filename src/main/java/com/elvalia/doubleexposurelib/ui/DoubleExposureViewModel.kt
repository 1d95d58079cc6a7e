/*
 * Builds the mask list, loads the mask the user picks and publishes the photo with that mask
 * blended on. Selecting a mask checks the lock first, then picks a loader by origin and keeps only
 * the first result that is ready. It passes that result through the dispatcher to get a bitmap.
 * Any change to the photo, mask, blend or strength calls render, which republishes resultBitmap.
 */
package com.elvalia.doubleexposurelib.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.doubleexposurelib.hdr.HdrFilterLoader
import com.elvalia.doubleexposurelib.maskloader.AssetMaskLoader
import com.elvalia.doubleexposurelib.maskloader.CombinedMaskLoader
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.Origin
import com.elvalia.doubleexposurelib.zalvevex.MaskDataLoader
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import config.AppVersionProvider
import cybenia.MaskDownloader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mask.MaskLoadDispatcher

/**
 * The double exposure screen's state: the mask catalogue (asset and remote through Zalvevex), the
 * selected mask loaded through its loader (asset, or downloaded through FileBox), and the photo with
 * the mask blended on at the chosen strength. A PRO mask stays locked for a free user.
 */
class DoubleExposureViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The same file store backs both the catalogue and the remote mask downloader. Both mask
     * loaders share hdrFilterLoader, which must receive the photo before their loads can finish.
     */
    private val fileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    private val maskDataLoader = MaskDataLoader(zalvevex)
    private val hdrFilterLoader = HdrFilterLoader(app)
    private val assetMaskLoader = AssetMaskLoader(hdrFilterLoader)
    private val combinedMaskLoader = CombinedMaskLoader(hdrFilterLoader, MaskDownloader(fileBox))
    private val maskLoadDispatcher = MaskLoadDispatcher(app)
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables, so a new selection cancels only the previous mask load.
     */
    private var maskDisposable: Disposable? = null

    private var photo: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    /**
     * Deep-linked mask id waiting for the catalogue; it is cleared once that mask is selected.
     */
    private var pendingMaskId: String? = null

    val masks = MutableLiveData<List<MaskDataModel>>()
    val selectedMask = MutableLiveData<MaskDataModel>()
    val lockedMask = MutableLiveData<MaskDataModel>()
    val resultBitmap = MutableLiveData<Bitmap>()

    var blend = DoubleExposureBlend.SCREEN
        private set
    var strength = 0.5f
        private set

    /**
     * Without a mask, render publishes the photo unchanged.
     */
    fun setPhoto(bitmap: Bitmap) {
        photo = bitmap
        hdrFilterLoader.loadBitmap(bitmap)
        render()
    }

    /**
     * Loads the catalogue; the mask with maskId (a deep link's item) is selected once it arrives.
     */
    fun loadMasks(maskId: String?) {
        pendingMaskId = maskId
        disposables.add(
            maskDataLoader.loadMaskData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    resource.data?.let { wrapper ->
                        masks.value = wrapper.maskDataModelList
                        // An id that matches no entry stays pending and is checked again on the
                        // next catalogue emission.
                        wrapper.maskDataModelList.firstOrNull {
                            pendingMaskId != null && it.maskItem.maskId == pendingMaskId
                        }?.let {
                            // The id is cleared before selecting, so a later emission does not
                            // select the mask again.
                            pendingMaskId = null
                            selectMask(it)
                        }
                    }
                }, {})
        )
    }

    /**
     * A null isPro counts as not pro. A pro mask is unlocked for a premium user or after the
     * reward for this screen.
     */
    fun isLocked(maskDataModel: MaskDataModel): Boolean =
        maskDataModel.maskItem.isPro == true &&
                !AppVersionProvider.isPremium(getApplication()) &&
                !RewardManager.isRewarded("doubleexposure")

    fun selectMask(maskDataModel: MaskDataModel) {
        // A locked mask is only reported. The selection, the loaded mask and the result stay as
        // they were.
        if (isLocked(maskDataModel)) {
            lockedMask.value = maskDataModel
            return
        }
        selectedMask.value = maskDataModel
        maskDisposable?.dispose()
        val loadResults: Observable<out MaskLoadResult> = when (maskDataModel.origin) {
            Origin.ASSET -> assetMaskLoader.loadMask(maskDataModel.maskItem)
            else -> combinedMaskLoader.loadMask(maskDataModel.maskItem)
        }
        // Waits for the first result that is ready or failed and stops there. A failure ends the
        // load with nothing emitted, so the previous mask stays. Only a successful dispatcher load
        // replaces maskBitmap.
        maskDisposable = loadResults
            .filter { it.isReady() || it.isFailed() }
            .take(1)
            .filter { it.isReady() }
            .flatMap { maskLoadDispatcher.load(it) }
            .filter { it.isSuccess }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                maskBitmap = resource.data?.maskBitmapItem?.bitmap
                render()
            }, {})
    }

    /**
     * Each setter re-renders with the new value. The strength is used as the 0..1 amount in
     * combine.
     */
    fun setBlend(blend: DoubleExposureBlend) {
        this.blend = blend
        render()
    }

    fun setStrength(strength: Float) {
        this.strength = strength
        render()
    }

    private fun render() {
        val photo = photo ?: return
        val mask = maskBitmap
        resultBitmap.value = if (mask == null) photo else blend.combine(photo, mask, strength)
    }

    /**
     * Pending loads are cancelled before the photo loader's subject is completed.
     */
    override fun onCleared() {
        maskDisposable?.dispose()
        disposables.dispose()
        hdrFilterLoader.destroy()
        super.onCleared()
    }
}
