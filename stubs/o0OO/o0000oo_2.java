// Stand-in: renamed kotlin.jvm.internal.Intrinsics; hands on to the real one.
package o0OO;

import kotlin.jvm.internal.Intrinsics;

public final class o0000oo_2 {
    private o0000oo_2() {
    }

    /** checkNotNullParameter */
    public static void OooOOOo(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void OooOOOO(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
