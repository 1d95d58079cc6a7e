package net.elvalia.stickerkeyboardlib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The keyboard's view models: their subscriptions end with the view model.
 */
open class StickerBaseViewModel(application: Application) : AndroidViewModel(application) {

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Ends every subscription before the view model goes; clear, unlike dispose, leaves the
        // composite open for later adds.
        compositeDisposable.clear()
        super.onCleared()
    }
}
