/*
 * Makes one call per check, passing the given flag and the stored context straight to
 * AppLovinPrivacySettings.
 */
package app.consent

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

/**
 * The GDPR consent step of the splash: tells the AppLovin SDK, before it starts, whether the user
 * is age restricted.
 */
class ConsentChecker(private val context: Context) {
    fun check(ageRestricted: Boolean) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestricted, context)
    }
}
