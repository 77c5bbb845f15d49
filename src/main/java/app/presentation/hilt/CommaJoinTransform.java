/*
 * Single-argument Kotlin function that null-checks its String argument and always returns a comma,
 * whatever it is given; for example "abc" gives ",". INSTANCE is one shared instance.
 */
package app.presentation.hilt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommaJoinTransform extends Lambda implements Function1 {
    public static final CommaJoinTransform INSTANCE = new CommaJoinTransform();

    public CommaJoinTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // A non-String argument fails the cast with ClassCastException before the null check.
        Intrinsics.checkNotNullParameter((String) it, "it");
        return ",";
    }
}
