// Stand-in for the Kotlin runtime's default-arguments marker (kotlin.jvm.internal.DefaultConstructorMarker) under
// the package the dialog configs import: a parameter type only, never created.
package runtime;

public final class DefaultArgsMarker {

    private DefaultArgsMarker() {
    }
}
