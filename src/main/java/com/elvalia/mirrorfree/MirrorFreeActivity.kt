package com.elvalia.mirrorfree

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.homepagelib.container.HomePageContainerFragmentResult
import com.elvalia.homepagelib.container.launchHomePageContainerFragment
import com.elvalia.homepagelib.container.restoreHomePageContainerFragmentInstanceState
import deeplink.DeepLinkRouter

/**
 * The main activity: hosts the home page container and receives what its pages send back, and the
 * image an ACTION_SEND/ACTION_EDIT request passed on through the splash.
 */
class MirrorFreeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mirror_free)
        // After recreation the container is restored by the fragment manager; only its result
        // listener has to be registered again.
        if (savedInstanceState == null) {
            supportFragmentManager.launchHomePageContainerFragment(this, R.id.main_container, ::onHomePageResult)
        } else {
            supportFragmentManager.restoreHomePageContainerFragmentInstanceState(this, ::onHomePageResult)
        }
    }

    private fun onHomePageResult(result: HomePageContainerFragmentResult) {
        when (result) {
            is HomePageContainerFragmentResult.DeepLink -> DeepLinkRouter.open(this, result.deeplinkResult)
            is HomePageContainerFragmentResult.Media -> Unit
        }
    }
}
