package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * `disposables += disposable` adds the disposable to this container.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    // If the container is already disposed, RxJava disposes the added item at once instead of
    // holding it.
    add(disposable)
}

/**
 * Disposes this unless it is missing or already disposed.
 */
fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
