/*
 * Shows a menu of four images that each open a lesson screen (Adv1 to Adv4), putting an
 * interstitial ad in front of the lesson when one is ready. The activity holds at most one loaded
 * ad, in mInterstitialAd. loadInterstitialAd fills that field asynchronously. A click handler
 * either shows the ad and leaves navigation to the ad's callbacks, or navigates at once when the
 * field is null. After an ad is shown or fails to show, the field is cleared and another load
 * starts, so one loaded ad serves a single tap.
 */
package com.sylario.learnjapanese;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Advance extends AppCompatActivity {
    /**
     * Null when no ad is loaded yet, when the last load failed, or when the previous ad has been
     * used. It is written by the load callbacks and the dismissal callbacks and read by every
     * click handler, all of them inner classes of this activity.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance);

        // These lookups must come after setContentView so the views exist; an id missing from
        // activity_advance would return null and the setOnClickListener call below would throw.
        ImageView adv1Image = findViewById(R.id.adv1);
        ImageView adv2Image = findViewById(R.id.adv2);
        ImageView adv3Image = findViewById(R.id.adv3);
        ImageView adv4Image = findViewById(R.id.adv4);

        adv1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null field means no ad is ready, so the else branch opens the lesson with no
                // delay and does not request another ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Advance.this);
                    // The screen is started from the dismissal callback, so the user reaches Adv1
                    // only after closing the ad, or once it fails to show.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent adv1 = new Intent(Advance.this,Adv1.class);
                            startActivity(adv1);
                            // Clearing the field before the reload means a tap that comes before
                            // the new ad arrives takes the direct path instead of reaching this
                            // used ad.
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Sending a show failure through the dismissal method gives the same
                            // outcome as a closed ad: Adv1 opens, the field is cleared and a new
                            // load begins.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent adv1 = new Intent(Advance.this,Adv1.class);
                    startActivity(adv1);
                }

            }
        });

        // Same flow as the first image, but the callback registered on this tap opens Adv2, so the
        // lesson reached after the ad matches the image that was tapped.
        adv2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Advance.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent adv2 = new Intent(Advance.this,Adv2.class);
                            startActivity(adv2);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent adv2 = new Intent(Advance.this,Adv2.class);
                    startActivity(adv2);
                }

            }
        });

        // For example, a tap here with an ad loaded shows the ad; closing it starts Adv3 and a new
        // load, and a tap on the second image before that load completes goes straight to Adv2
        // with no ad.
        adv3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Advance.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent adv3 = new Intent(Advance.this,Adv3.class);
                            startActivity(adv3);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent adv3 = new Intent(Advance.this,Adv3.class);
                    startActivity(adv3);
                }

            }
        });

        // Same pattern for the fourth image, leading to Adv4.
        adv4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Advance.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent adv4 = new Intent(Advance.this,Adv4.class);
                            startActivity(adv4);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent adv4 = new Intent(Advance.this,Adv4.class);
                    startActivity(adv4);
                }

            }
        });


        // Starts the Mobile Ads SDK. The completion listener is empty, and the first load is
        // requested on the next line rather than from inside this listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // First request, so an ad may be ready by the user's first tap; until it arrives, taps go
        // straight to the lessons.
        loadInterstitialAd();

    }

    /**
     * Requests one interstitial and stores it when it arrives. The call returns before the result,
     * so callers cannot expect the field to be set on return. Its callers are onCreate and the
     * dismissal callbacks.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No retry is made here, and the only other callers need a shown ad, so
                        // after a failed load taps navigate without ads until onCreate runs again.
                        mInterstitialAd = null;
                    }
                });

    }
}
