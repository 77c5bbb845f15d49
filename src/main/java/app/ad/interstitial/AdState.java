/*
 * Shared interstitial state: EMPTY when no ad is showing, SHOWN while one is.
 */
package app.ad.interstitial;

public enum AdState {
  EMPTY,
  SHOWN
}
