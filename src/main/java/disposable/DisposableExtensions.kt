/*
 * Java-callable static helpers that first check whether a CompositeDisposable is already disposed,
 * so a finished container is never disposed or cleared again.
 */
package disposable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object DisposableExtensions {

    @JvmStatic
    fun add(compositeDisposable: CompositeDisposable, disposable: Disposable) {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.add(disposable)
        } else {
            // A disposable added too late is disposed at once instead of being left running.
            disposable.dispose()
        }
    }

    @JvmStatic
    fun dispose(compositeDisposable: CompositeDisposable) {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    @JvmStatic
    fun clear(compositeDisposable: CompositeDisposable) {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
