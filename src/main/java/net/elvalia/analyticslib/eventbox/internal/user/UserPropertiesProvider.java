package net.elvalia.analyticslib.eventbox.internal.user;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Provides user-level properties.
 */
public interface UserPropertiesProvider {

    /**
     * Suspends and provides user properties as map of property names to values.
     *
     * @param continuation Coroutine continuation for suspending function.
     * @return map of property names and values
     */
    Object getUserProperties(Continuation<? super Map<String, ? extends Object>> continuation);
}
