package app.rx

import jp.a_2
import jp.b_2

/**
 * Adds the disposable to this container.
 */
fun a_2.addDisposable(disposable: b_2) {
    // Delegates to b on the receiver, so whatever b does with duplicates or an already disposed
    // container applies here unchanged.
    b(disposable)
}
