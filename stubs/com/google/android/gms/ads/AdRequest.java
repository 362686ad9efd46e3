// Stand-in for the ads SDK: no ad loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * This builder has no setters, unlike the real one.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
