/*
 * Declares the interstitial ad contract: load and show suspend on a pair of per-network unit ids,
 * while isLoaded and the StateFlow from getState let callers check readiness without suspending.
 * UnitIds is a value class written out by hand, so equals, hashCode and toString all follow its
 * two fields.
 */
package app.ad.interstitial

import kotlinx.coroutines.flow.StateFlow

interface InterstitialAdController {

  fun isLoaded(): Boolean

  suspend fun load(unitIds: UnitIds)

  suspend fun show(unitIds: UnitIds)

  fun getState(): StateFlow<AdState>

  /**
   * One ad unit id per network. Two instances are equal only when both ids match.
   */
  class UnitIds(
    @JvmField val admobUnitId: String,
    @JvmField val applovinUnitId: String
  ) {

    override fun equals(other: Any?): Boolean {

      if (this === other) {
        return true
      }

      if (other !is UnitIds) {
        return false
      }

      if (admobUnitId != other.admobUnitId) {
        return false
      }
      // Reached only when the AdMob ids already match.
      return applovinUnitId == other.applovinUnitId
    }

    override fun hashCode(): Int {
      // Example: ids "a" and "b" hash to 31 * 97 + 98 = 3105.
      return applovinUnitId.hashCode() + (admobUnitId.hashCode() * 31)
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("InterstitialUnitIds(admobUnitId=")
      builder.append(admobUnitId)
      builder.append(", applovinUnitId=")
      builder.append(applovinUnitId)
      builder.append(')')
      return builder.toString()
    }
  }
}
