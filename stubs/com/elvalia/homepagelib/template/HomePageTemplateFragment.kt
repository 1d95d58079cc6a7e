// TEMPORARY stand-in, not outside code: the template home page (src/main/java/com/elvalia/homepagelib/template/
// HomePageTemplateFragment.kt) waits on issue 7, but HomePageContainerFragment, which the main activity needs now,
// names it. Only the two members the container calls; the page it gives is empty (HomePageInitializer always
// picks the old page). Issue 7 deletes this file when it stages the real fragment (the build fails on both).
package com.elvalia.homepagelib.template

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

class HomePageTemplateFragment : Fragment() {
    companion object {
        fun newInstance(request: HomePageTemplateFragmentRequest): Fragment = HomePageTemplateFragment()

        fun setFragmentResultListener(
            requestKey: String,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            resultListener: (HomePageTemplateFragmentResult) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { _, bundle ->
                bundle.getParcelable<HomePageTemplateFragmentResult>("HPT_FRAGMENT_RESULT_BUNDLE_KEY")
                    ?.let(resultListener)
            }
        }
    }
}
