package interstitial

/**
 * The place asking whether an interstitial is on screen.
 */
enum class InterstitialAdPlacement { OPEN_AD }
