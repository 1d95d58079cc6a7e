package lib.editor.segmentation.util

import app.rx.disposeSafely
import io.reactivex.disposables.Disposable

/**
 * Disposes a subscription (or a composite of them) unless it is null or already disposed.
 */
object RxUtils {
    /**
     * Null is accepted, so a field that was never subscribed can be passed.
     */
    fun dispose(disposable: Disposable?) {
        disposable.disposeSafely()
    }
}
