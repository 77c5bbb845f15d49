// Stand-in for AppLovin MAX (com.applovin.sdk.AppLovinPrivacySettings): keeps the consent flags the app sets.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean isAgeRestrictedUser;

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        isAgeRestrictedUser = restricted;
    }
}
