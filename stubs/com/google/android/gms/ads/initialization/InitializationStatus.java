// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus): passed on completion.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
