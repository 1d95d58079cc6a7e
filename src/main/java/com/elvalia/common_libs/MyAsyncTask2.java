package com.elvalia.common_libs;

import android.os.AsyncTask;

/**
 * The common libraries' background task: the work runs off the main thread and its result is handed to
 * onPostExecute on the main thread, as AsyncTask does.
 */
public abstract class MyAsyncTask2<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
