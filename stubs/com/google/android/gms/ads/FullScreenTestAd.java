// Stand-in plumbing for Google Mobile Ads (no SDK class of this name): the show logic shared by the test network's
// InterstitialAd, RewardedAd and AppOpenAd. An ad shows once; a second show reports a failure to show. Prints a line when an ad shows.
package com.google.android.gms.ads;

public abstract class FullScreenTestAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Posts showed and impression, then (in a later turn of the looper) the reward if any and dismissed. */
    protected void present(Runnable beforeDismiss) {
        if (shown) {
            MobileAds.post(() -> {
                if (fullScreenContentCallback != null)
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            });
            return;
        }
        shown = true;
        MobileAds.post(() -> {
            System.out.println("full-screen ad shown: " + getClass().getSimpleName() + " from Google Mobile Ads");
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
            }
            // Dismissal follows by itself, with no user action, while the SDK waits for the user
            // to close the ad.
            MobileAds.post(() -> {
                if (beforeDismiss != null) beforeDismiss.run();
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            });
        });
    }
}
