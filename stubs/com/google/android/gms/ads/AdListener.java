// Stand-in for the ads SDK: no ad loads.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdLoaded and onAdFailedToLoad.
 */
public class AdListener {
    public void onAdClosed() {}
}
