// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// which is not rebuilt: only the members that the app calls, and no ad network behind them.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Has nothing to set up, so the listener is called back at once. */
public class MobileAds {

    /**
     * Calls the listener inside initialize; the real SDK calls back later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
