// Stand-in for Kotlin's Intrinsics under the names the tree's library copies (app.viewmodel.extras, app.nav) call:
// hands on to kotlin.jvm.internal.Intrinsics.
package H5;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
