// Stand-in for SafeDK (com.safedk.android.internal.special.SpecialsBridge): the SDK wraps ad calls; this does the wrapped call.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public class SpecialsBridge {
    public static void maxAdViewDestroy(MaxAdView view) {
        view.destroy();
    }
}
