/*
 * Contract for a rewarded ad: loadAd and showAd suspend while the ad is fetched or displayed, and
 * isLoaded and isAdShowing report the current state without suspending. Both suspend calls take a
 * RewardUnitIds. Its equals, hashCode and toString all cover both ids, so two instances holding
 * the same strings are interchangeable as map or set keys.
 */
package reward

/**
 * Each unit-id pair holds the AdMob unit tried first and the AppLovin unit loaded when AdMob fails
 * to load.
 */
interface RewardedAdController {
    fun isLoaded(): Boolean

    suspend fun loadAd(unitIds: RewardUnitIds)

    fun isAdShowing(): Boolean

    suspend fun showAd(unitIds: RewardUnitIds)

    /**
     * Both ids are non-null because hashCode calls hashCode on them directly.
     */
    class RewardUnitIds(
        @JvmField val adMobUnitId: String,
        @JvmField val applovinUnitId: String
    ) {

        // Checks identity first, then type, then the AdMob id and the AppLovin id by string
        // content; all of them must agree.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is RewardUnitIds) {
                return false
            } else {
                if (this.adMobUnitId != other.adMobUnitId) {
                    return false
                } else {
                    return this.applovinUnitId == other.applovinUnitId
                }
            }
        }

        override fun hashCode(): Int {
            // Combines both ids with the usual 31 multiplier, matching equals, which compares
            // both.
            var result = this.adMobUnitId.hashCode()
            result *= 31
            result += this.applovinUnitId.hashCode()
            return result
        }

        // Gives e.g. RewardUnitIds(adMobUnitId=a, applovinUnitId=b), the same shape a data class
        // would print.
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("RewardUnitIds(adMobUnitId=")
            sb.append(this.adMobUnitId)
            sb.append(", applovinUnitId=")
            sb.append(this.applovinUnitId)
            sb.append(')')
            return sb.toString()
        }
    }
}
