// Stand-in for the ads SDK: no ad loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the real SDK setup.
     */
    public static void initialize(Context context, String appId) {}
}
