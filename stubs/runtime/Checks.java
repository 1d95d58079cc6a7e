// Stand-in for the Kotlin runtime's parameter and equality checks under the package the dialog configs import
// (`runtime`, not a served artifact): hands on to kotlin.jvm.internal.Intrinsics.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    /** Throws the runtime's NullPointerException naming the parameter when it is null. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** True when both are null or equal. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
