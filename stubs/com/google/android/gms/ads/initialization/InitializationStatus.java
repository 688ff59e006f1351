// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// which is not rebuilt: only the members that the app calls, and no ad network behind them.
package com.google.android.gms.ads.initialization;

/** Handed to the listener once initialization is done. */
public class InitializationStatus {
}
