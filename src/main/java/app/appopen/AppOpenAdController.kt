/*
 * Declares the app open ad contract that AppOpenAdCache implements: load and show each take an
 * AppOpenUnitIds pair, and isLoaded answers without suspending. AppOpenUnitIds has no constructor
 * arguments, so its ids are fixed in the class, and equality and hashing both go by the two ids.
 */
package app.appopen

/**
 * Loads and shows app open ads. Both calls suspend, so the caller waits until a callback resumes
 * it.
 */
interface AppOpenAdController {

    suspend fun loadAd(unitIds: AppOpenUnitIds)

    suspend fun showAd(unitIds: AppOpenUnitIds)

    fun isLoaded(): Boolean

    /**
     * AdMob unit is tried first; the AppLovin unit is the fallback when AdMob fails to load.
     */
    class AppOpenUnitIds {

        @JvmField
        val adMobUnitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

        @JvmField
        val applovinUnitId: String = "YOUR_APPLOVIN_AD_UNIT_ID"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is AppOpenUnitIds) {
                return false
            }

            if (adMobUnitId != other.adMobUnitId) {
                return false
            }

            if (applovinUnitId != other.applovinUnitId) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Combines both IDs as 31 * adMob hash + applovin hash, matching equals, which
            // compares both fields.
            var result = adMobUnitId.hashCode()
            result *= 31
            return result + applovinUnitId.hashCode()
        }

        override fun toString(): String {
            // Lists both ids, in the same form as InterstitialAdController.UnitIds apart from the
            // class name.
            return "AppOpenUnitIds(adMobUnitId=$adMobUnitId, applovinUnitId=$applovinUnitId)"
        }
    }
}
