/*
 * Builds the preset list for the editor: each preset from the provider has its font detail fetched
 * in turn, the loaded font item is attached, and the default category followed by the presets is
 * published through LiveData. Selection flips isSelected flags in place and reassigns the same
 * list. getCurrentPresetItemViewStates asserts non-null, so it must only be called after the load
 * has finished.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.texteditorlib.ui.view.preset.TextPresetItem
import com.elvalia.texteditorlib.ui.view.preset.TextStylePresetProvider
import app.rx.plusAssign
import app.fonts.FontManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PresetsViewModel(app: Application) : AndroidViewModel(app) {

    private val presetItemViewStates = MutableLiveData<List<TextPresetItem>>()
    private val fontsManager = FontManager.getOrCreate(app)
    private val disposables = CompositeDisposable()
    private val presetItemsFactory = TextStylePresetProvider(app)

    fun getPresetItemViewStatesLiveData(): LiveData<List<TextPresetItem>> {
        return presetItemViewStates
    }

    fun getCurrentPresetItemViewStates(): List<TextPresetItem> {
        return presetItemViewStates.value!!
    }

    /**
     * Runs after the property initializers, so the provider and font manager are ready.
     */
    init {
        preloadPresetFonts()
    }

    private fun preloadPresetFonts() {
        // concatMap runs one font request at a time and keeps the provider's order; toList
        // publishes only once every request stream has completed.
        disposables += Observable.fromIterable(presetItemsFactory.getPresetItems())
            // fetch each preset's font detail and attach the loaded font item
            .concatMap { presetItemViewState ->
                val fontDetailRequest = presetItemViewState
                    .presetItem
                    .textStyleData
                    .fontData
                    .fontDetailRequest

                fontsManager.fetchFontDetail(fontDetailRequest)
                    .filter { !it.isLoading }
                    .map { detailResponse ->
                        if (detailResponse.status.isSuccess) {
                            // Writes into the preset's own font data; on failure the font item
                            // keeps whatever the provider set.
                            presetItemViewState
                                .presetItem
                                .textStyleData
                                .fontData
                                .fontItem = detailResponse.data?.fontItem
                        }
                        // The preset is passed on whether or not the fetch succeeded, so presets
                        // with failed fonts still appear.
                        presetItemViewState
                    }
            }
            .toList()
            // work on the io scheduler, deliver on the main thread
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                val presetItemViewState = mutableListOf<TextPresetItem>()
                // The default category is always at index 0, ahead of the presets.
                presetItemViewState.add(presetItemsFactory.getDefaultCategory())
                presetItemViewState.addAll(list)
                presetItemViewStates.value = presetItemViewState
            }
    }

    /**
     * Every item equal to the argument is selected and all others cleared, including the default
     * category.
     */
    fun selectPresetItem(presetBaseItemViewState: TextPresetItem) {
        getCurrentPresetItemViewStates().forEach {
            it.isSelected = presetBaseItemViewState == it
        }
        presetItemViewStates.value = getCurrentPresetItemViewStates()
    }

}
