// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// which is not rebuilt: only the members that the app calls, and no ad network behind them.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in reads nothing from it. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
