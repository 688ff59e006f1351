// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// which is not rebuilt: only the members that the app calls, and no ad network behind them.
package com.google.android.gms.ads;

/** Told when a shown ad is closed, or when a loaded ad could not be shown. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
