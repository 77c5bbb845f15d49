package ads.nativead

/**
 * Load state of one native ad place. Screens branch on the ordinal: 0 shows the skeleton.
 */
enum class NativeAdState { Loading, Loaded, Failed, Empty }
