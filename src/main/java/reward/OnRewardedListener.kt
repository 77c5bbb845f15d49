/*
 * One callback, taking and returning nothing, that the implementer runs once a rewarded ad has
 * been watched.
 */
package reward

/**
 * The files screen's listener for a watched rewarded ad (AddonsViewModel). Not the rewarded-ad
 * controller, which is RewardedAdController.
 */
interface OnRewardedListener {
    fun onRewarded()
}
