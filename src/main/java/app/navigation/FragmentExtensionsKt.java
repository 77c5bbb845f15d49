/*
 * Registers a fragment result listener under the key "networkAvailable" that calls the given
 * NetworkListener whenever a result arrives under that key; the key and the bundle it carries are
 * ignored.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.network.NetworkListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtensionsKt {
    public static final void listenForNetworkAvailable(Fragment fragment, final NetworkListener listener) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A two-argument Kotlin lambda that ignores both the result key and the bundle and only
        // forwards the event to the listener.
        final class NetworkAvailableCallback extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
            NetworkAvailableCallback() {
                super(2);
            }

            @Override
            public final Unit invoke(String key, Bundle result) {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
                listener.onNetworkAvailable();
                return Unit.INSTANCE;
            }
        }
        // Registering again on the same fragment with this key replaces the earlier listener, so
        // only the latest NetworkListener is called.
        FragmentKt.setFragmentResultListener(fragment, "networkAvailable", new NetworkAvailableCallback());
    }
}
