package lib.editor.imageloader

import android.content.Context
import android.content.Intent
import app.core.action.ActionHandler
import java.io.File

/**
 * Takes the picture a picker's result intent names: its content is copied into the cache, [uri]
 * is then that file's path, and the listener is told.
 */
class IntentImageLoader(context: Context) {

    /**
     * The application context, so the loader holds no activity.
     */
    private val context = context.applicationContext
    private var listener: ActionHandler.Listener? = null

    var uri: String? = null
        private set

    fun setListener(listener: ActionHandler.Listener) {
        this.listener = listener
    }

    fun handleIntent(intent: Intent) {
        val data = intent.data ?: return
        // Each pick gets a new cache file, named by the current time in milliseconds.
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        // With no stream, this returns before uri or the listener changes. A copy that throws
        // propagates and leaves uri as it was.
        context.contentResolver.openInputStream(data)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        uri = file.path
        listener?.onAction()
    }
}
