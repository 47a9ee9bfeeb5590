// Stand-in for the Start.io (StartApp) ad SDK, which is not served here: the app shows no ads.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    /** The SDK's own splash ad is never shown, so there is nothing to turn off. */
    public static void disableSplash() {
    }
}
