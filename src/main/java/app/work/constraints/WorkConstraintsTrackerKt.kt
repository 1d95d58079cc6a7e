/*
 * Defines the WorkManager log tag for constraint tracking, built with Logger.tagWithPrefix.
 */
package app.work.constraints

import androidx.work.Logger

val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
