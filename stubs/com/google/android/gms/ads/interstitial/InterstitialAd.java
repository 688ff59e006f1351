// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// which is not rebuilt: only the members that the app calls, and no ad network behind them.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. Loads answer later on the main thread: by default with a failure, as with no
 * ad network; after a test's own setServing(true), each with a new ad. Showing one displays
 * nothing: the ad closes at once, or fails to show once it has expired, an hour after its load.
 */
public class InterstitialAd {
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private static boolean serving;

    private final long loadedAt = SystemClock.elapsedRealtime();

    private FullScreenContentCallback fullScreenContentCallback;

    /** Only for tests: whether loads answer with an ad. */
    public static void setServing(boolean serve) {
        serving = serve;
    }

    /**
     * The context, ad unit id and request are ignored here; the real SDK sends them to the ad
     * network to pick an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (serving) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Closes the ad at once, or fails to show it once expired, telling the callback that is set by
     * the time this runs.
     */
    public void show(Activity activity) {
        final boolean expired = SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no callback set, the stub drops the result and nothing happens, whereas the
                // real SDK still shows the ad.
                if (fullScreenContentCallback == null) {
                    return;
                }
                if (expired) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
                } else {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
