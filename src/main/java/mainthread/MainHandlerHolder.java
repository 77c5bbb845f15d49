/*
 * Creates a Handler bound to the main thread's Looper when constructed, without keeping a
 * reference to it.
 */
package mainthread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

@SuppressLint("RestrictedApi")
public final class MainHandlerHolder {
    public MainHandlerHolder() {
        new Handler(Looper.getMainLooper());
    }
}
