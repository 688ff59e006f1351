/*
 * Shows five images that each open a basic lesson screen (Bg1 to Bg5), putting an interstitial ad
 * in front of the lesson when one is loaded. One ad at a time is kept in mInterstitialAd.
 * loadInterstitialAd fills it in the background. Each click handler checks the field: with an ad,
 * it shows the ad and lets the ad's callbacks start the lesson; with null, it starts the lesson
 * directly. After the ad is closed or fails to show, the field is reset and a fresh load is
 * requested, so each loaded ad is spent on one tap.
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

public class Basic extends AppCompatActivity {
    /**
     * Shared by the five click handlers and the load callbacks. A non-null value is an ad not yet
     * shown; null covers an ad still loading, a failed load and an ad already used.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);

        // Runs after setContentView so the layout exists; any id absent from activity_basic would
        // give null here and a NullPointerException at the matching setOnClickListener.
        ImageView bg1Image = findViewById(R.id.bg1);
        ImageView bg2Image = findViewById(R.id.bg2);
        ImageView bg3Image = findViewById(R.id.bg3);
        ImageView bg4Image = findViewById(R.id.bg4);
        ImageView bg5Image = findViewById(R.id.bg5);

        bg1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // A null field means no ad is ready, so the else branch starts the lesson
                    // straight away without queuing a load.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Basic.this);
                        // Only this callback starts Bg1 on the ad path, so the lesson appears only
                        // after the user closes the ad, or once the ad fails to show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Intent bg1 = new Intent(Basic.this,Bg1.class);
                                startActivity(bg1);
                                // Dropping the used ad first makes taps during the reload take the
                                // direct path, and the new load replaces the field only once it
                                // succeeds.
                                mInterstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failed show goes through the same steps as a dismissal, so the
                                // user still reaches Bg1 and a new ad is requested.
                                onAdDismissedFullScreenContent();
                            }
                        });
                    } else {
                        Intent bg1 = new Intent(Basic.this,Bg1.class);
                        startActivity(bg1);
                    }

            }
        });

        // Same flow as the first image; the callback created on this tap opens Bg2, so the lesson
        // after the ad is the one tapped.
        bg2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Basic.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent bg2 = new Intent(Basic.this,Bg2.class);
                            startActivity(bg2);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent bg2 = new Intent(Basic.this,Bg2.class);
                    startActivity(bg2);
                }


            }
        });

        // For example, with an ad loaded, a tap here shows it; closing it starts Bg3 and begins a
        // new load, and tapping another image before that load finishes opens its lesson with no
        // ad.
        bg3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Basic.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent bg3 = new Intent(Basic.this,Bg3.class);
                            startActivity(bg3);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent bg3 = new Intent(Basic.this,Bg3.class);
                    startActivity(bg3);
                }
            }
        });

        // Same pattern, leading to Bg4.
        bg4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Basic.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent bg4 = new Intent(Basic.this,Bg4.class);
                            startActivity(bg4);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent bg4 = new Intent(Basic.this,Bg4.class);
                    startActivity(bg4);
                }
            }
        });

        // Last image, leading to Bg5 through the same ad check.
        bg5Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Basic.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent bg5 = new Intent(Basic.this,Bg5.class);
                            startActivity(bg5);
                            mInterstitialAd = null;
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent bg5 = new Intent(Basic.this,Bg5.class);
                    startActivity(bg5);
                }
            }
        });




        // Starts the Mobile Ads SDK with an empty completion listener; the first load is requested
        // right after this call instead of from inside the listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests the first ad, so one may be ready by the first tap; until then, taps open
        // lessons directly.
        loadInterstitialAd();

    }

    /**
     * Builds a default request and loads one interstitial. The result arrives later through the
     * callback, so the field is not set when this method returns. It runs from onCreate and from
     * each dismissal callback.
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
                        // Nothing retries here, and the dismissal callbacks that also load need an
                        // ad to have been shown, so after a failure lessons open without ads until
                        // onCreate runs again.
                        mInterstitialAd = null;
                    }
                });

    }
}
