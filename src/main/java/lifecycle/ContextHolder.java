/*
 * Exposes one static shared instance holding an application Context that callers assign and read
 * directly. The Context starts null.
 */
package lifecycle;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static ContextHolder instance = new ContextHolder();
    public Context appContext;
}
