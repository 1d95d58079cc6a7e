package com.elvalia.homepagelib.initializer

import com.elvalia.homepagelib.HomePageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HomePageInitializer {

    companion object {

        // Never assigned, so every call below falls back to its default.
        private val instance: HomePageInitializer? = null

        val preferences: HomePageSwitchState?
            get() {
                // Always throws NullPointerException, since instance is never set.
                instance!!
                return null
            }

        internal fun getHomePageTypeFlow(): Flow<HomePageType> {
            instance
            // Always emits OLD once and then completes.
            return flowOf(HomePageType.OLD)
        }

        /**
         * Always false while instance stays null.
         */
        internal suspend fun isDefaultHomePageSwitchedByUser(): Boolean {
            instance
            return false
        }

        suspend fun isHomePageSwitchable(): Boolean {
            instance
            return false
        }
    }
}
