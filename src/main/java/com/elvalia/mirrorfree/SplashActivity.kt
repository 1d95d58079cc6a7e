package com.elvalia.mirrorfree

import com.elvalia.splashactivity.PhotoLibSplashActivity

/**
 * The launcher: the shared splash, which hands over to the main activity.
 */
class SplashActivity : PhotoLibSplashActivity() {
    /**
     * After the splash, the main activity is started, not this one.
     */
    override val nextActivityClass: Class<*> = MirrorFreeActivity::class.java
}
