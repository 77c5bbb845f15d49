// Stand-in for Google Mobile Ads (com.google.android.gms.ads): ad services are not rebuilt, so this is a test ad network.
// Loads finish later on the main looper with one final callback; show reports showed, then dismissed.
// Test switch: MobileAds.setTestFill(false) makes every later AdMob load fail with no-fill (code 3); default true (fills).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public class MobileAds {
    private static boolean testFill = true;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** The test network needs no set-up. */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Stand-in plumbing: posts a load's one final callback, loaded while the switch fills, else no-fill. */
    public static void finishLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (testFill) loaded.run();
            else failed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        });
    }

    /** Stand-in plumbing: runs a callback later on the main looper. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
