// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAd): one loaded ad of the test network.
package com.applovin.mediation;

/**
 * Carries only the ad unit id; the SDK's MaxAd also reports the network, format and revenue.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
