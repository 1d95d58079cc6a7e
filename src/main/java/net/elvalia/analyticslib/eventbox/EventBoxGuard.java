/*
 * Both methods always throw IllegalStateException; the Void return type only lets a call stand
 * where an expression is expected.
 */
package net.elvalia.analyticslib.eventbox;

public final class EventBoxGuard {

    public static final Void notInitialized() {
        return failNotInitialized();
    }

    public static final Void failNotInitialized() {
        throw new IllegalStateException(
                "Did you forget to add EventBox.initialize() in your Application onCreate()."
        );
    }

}
