/*
 * Runs tasks on the Android main thread: inline when the caller is already on it, otherwise by
 * posting through a handler bound to the main looper.
 */
package app.histogram.threading

import android.os.Handler
import android.os.Looper

class MainThreadExecutor : TaskDispatcher {

    override fun dispatch(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            mainHandler.post { task.invoke() }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
}
