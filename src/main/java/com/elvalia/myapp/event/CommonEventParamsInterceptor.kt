/*
 * Adds home page group and user-switch flags to the event builder it receives, but only when the
 * home page is switchable; otherwise the builder is returned unchanged.
 */
package com.elvalia.myapp.event

import com.elvalia.homepagelib.initializer.HomePageInitializer
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor

class CommonEventParamsInterceptor : EventInterceptor {

    override suspend fun intercept(eventBuilder: Event.EventBuilder): Event.EventBuilder {
        if (!HomePageInitializer.isHomePageSwitchable()) {
           return eventBuilder
        }

        // Suspends until the type flow emits, then uses only that first value.
        val homePageType = HomePageInitializer.getHomePageTypeFlow().first()

        eventBuilder.addDataItems(
            "hpt_group" to homePageType.eventValue,
            "hpt_switched" to HomePageInitializer.isDefaultHomePageSwitchedByUser()
        )
        return eventBuilder
    }
}
