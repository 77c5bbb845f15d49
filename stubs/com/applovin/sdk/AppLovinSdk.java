// Stand-in for AppLovin MAX (com.applovin.sdk.AppLovinSdk): ad services are not rebuilt, so MAX is a test ad network here.
// initializeSdk reports done on the main looper; loads finish later on the main looper with one final callback.
// Test switch: AppLovinSdk.setTestFill(false) makes every later MAX load fail with no-fill (code 204); default true (fills).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxError;
import java.util.function.Consumer;

public class AppLovinSdk {
    private static boolean testFill = true;
    private static AppLovinSdk instance;
    private String mediationProvider;

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static synchronized AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Here the listener always gets an empty configuration one looper turn later, without the
        // network set-up the SDK performs first.
        if (listener != null) post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Stand-in plumbing: posts a load's one final callback, loaded while the switch fills, else no-fill (204). */
    public static void finishLoad(Runnable loaded, Consumer<MaxError> failed) {
        post(() -> {
            if (testFill) loaded.run();
            else failed.accept(new MaxError(MaxError.NO_FILL, "No Fill"));
        });
    }

    /** Stand-in plumbing: runs a callback later on the main looper. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
