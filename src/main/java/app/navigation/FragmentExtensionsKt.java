package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.network.NetworkListener;

import o1.qj;

public final class FragmentExtensionsKt {
    /**
     * The listener fires for any result posted under the networkAvailable key and ignores the key
     * and the bundle contents.
     */
    public static final void listenForNetworkAvailable(Fragment fragment, final NetworkListener listener) {
        qj.k(fragment, "<this>");
        qj.k(listener, "listener");
        final class NetworkAvailableCallback extends n9.l_2 implements m9.p_2 {
            NetworkAvailableCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object key, Object result) {
                String str = (String) key;
                Bundle bundle = (Bundle) result;
                qj.k(str, "<anonymous parameter 0>");
                qj.k(bundle, "<anonymous parameter 1>");
                listener.onNetworkAvailable();
                return a9.o_2.a;
            }
        }
        // This key must match the sender's key. Registering again under the same key replaces the
        // earlier listener.
        FragmentKt.setFragmentResultListener(fragment, "networkAvailable", new NetworkAvailableCallback());
    }
}
