/*
 * Loads the font list once, at construction, and turns it into one selection controller per font,
 * published through LiveData. The selection methods change the controllers' isSelected flags in
 * place and then reassign the same list so observers redraw. getCurrentViewStates asserts the list
 * is non-null, so lookups and selection must wait until the first fetch result has been delivered.
 * fetchFontDetail gives callers a detail stream with loading emissions removed and results on the
 * main thread.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.fontslib.model.FontDetailResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData
import com.elvalia.texteditorlib.ui.view.fonts.FontSelectionController
import app.rx.plusAssign
import app.fonts.FontManager
import resource.DataResource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FontsViewModel(application: Application) : AndroidViewModel(application) {

    private val fontsManager = FontManager.getOrCreate(application)
    private val disposables = CompositeDisposable()
    private val viewStates = MutableLiveData<List<FontSelectionController>>()

    fun getViewStatesLiveData(): LiveData<List<FontSelectionController>> {
        return viewStates
    }

    /**
     * A null fontId matches controllers whose font item or font id is null.
     */
    fun findViewStateByFontId(fontId: String?): FontSelectionController? {
        return getCurrentViewStates().find { it.fontData.fontItem?.fontId == fontId }
    }

    /**
     * Throws NullPointerException if called before preloadFonts has delivered a list.
     */
    fun getCurrentViewStates(): List<FontSelectionController> {
        return viewStates.value!!
    }

    /**
     * Runs after the property initializers above, so fontsManager and viewStates already exist
     * when preloadFonts uses them.
     */
    init {
        preloadFonts()
    }

    fun preloadFonts() {
        disposables += fontsManager
            .fetchFontList()
            // work on the io scheduler, deliver on the main thread
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Every emission replaces the whole list and clears any earlier selection; a
                // resource with null data produces an empty list.
                viewStates.value = createViewStates(it)
            }
    }

    /**
     * Each font item becomes a TextStyleFontData keyed by a FontDetailRequest built from its id,
     * wrapped in an unselected controller, in the order received.
     */
    private fun createViewStates(dataResource: DataResource<List<FontItem>>): MutableList<FontSelectionController> {
        val dataList = mutableListOf<TextStyleFontData>()

        dataResource.data?.forEach { fontItem ->
            dataList.add(
                TextStyleFontData(
                    FontDetailRequest(fontItem.fontId),
                    fontItem
                )
            )
        }

        val mutableList = mutableListOf<FontSelectionController>()
        dataList.forEach { data ->
            mutableList.add(FontSelectionController(data, false))
        }

        return mutableList
    }

    fun fetchFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> =
        fontsManager
            .fetchFontDetail(fontDetailRequest)
            // skip loading emissions
            .filter { !it.isLoading }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Matches by font id rather than by object, so a TextStyleFontData built elsewhere still
     * selects the right controller; with no match the current selection stays as it is.
     */
    fun selectFont(fontData: TextStyleFontData) {
        val selectedFontData = fontData.fontItem
        val selectedFontId = selectedFontData?.fontId

        getCurrentViewStates().find { it.fontData.fontItem?.fontId == selectedFontId }
            ?.let {
                selectViewState(it)
            }
    }

    /**
     * Every controller equal to the argument is selected and all others cleared; an argument not
     * in the list deselects everything.
     */
    fun selectViewState(fontItemViewState: FontSelectionController) {
        getCurrentViewStates().forEach {
            it.isSelected = fontItemViewState == it
        }
        viewStates.value = getCurrentViewStates()
    }

    /**
     * Returns null when no controller is selected.
     */
    fun getSelectedFontData(): TextStyleFontData? {
        return getCurrentViewStates().firstOrNull { it.isSelected }?.fontData
    }

}
