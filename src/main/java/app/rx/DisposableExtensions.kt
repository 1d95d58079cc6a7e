package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds the disposable to this container.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    // Delegates to add on the receiver, so whatever add does with duplicates or an already disposed
    // container applies here unchanged.
    add(disposable)
}
