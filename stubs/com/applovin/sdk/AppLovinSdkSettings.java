// Stand-in for AppLovin MAX (com.applovin.sdk.AppLovinSdkSettings): the settings passed to getInstance.
package com.applovin.sdk;

import android.content.Context;

/**
 * The context is ignored and there are no options, while the SDK class has settings such as
 * verbose logging.
 */
public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
}
