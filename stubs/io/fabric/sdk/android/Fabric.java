// Stand-in for Fabric, which starts Crashlytics: does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns void; the real one returns a Fabric.
     */
    public static void with(Context context, Object... kits) {}
}
