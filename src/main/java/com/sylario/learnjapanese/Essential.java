/*
 * Shows nine images that each open an essential lesson screen (Eg1 to Eg9), putting an
 * interstitial ad in front of the lesson when one has loaded. A single ad is held in
 * mInterstitialAd and filled asynchronously by loadInterstitialAd. Each click handler tests that
 * field: when set, it shows the ad and registers callbacks that start the matching lesson once the
 * ad is closed or fails to show; when null, it starts the lesson at once. After an ad is used the
 * field is cleared and a new load begins, so each loaded ad covers one tap.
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

public class Essential extends AppCompatActivity {
    /**
     * Shared by all nine click handlers and the load callbacks. Non-null means an ad is loaded and
     * unused; null means loading, failed or already shown.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essential);

        // These run after setContentView so the views exist; an id missing from activity_essential
        // gives null and the matching setOnClickListener below would throw.
        ImageView eg1Image = findViewById(R.id.eg1);
        ImageView eg2Image = findViewById(R.id.eg2);
        ImageView eg3Image = findViewById(R.id.eg3);
        ImageView eg4Image = findViewById(R.id.eg4);
        ImageView eg5Image = findViewById(R.id.eg5);
        ImageView eg6Image = findViewById(R.id.eg6);
        ImageView eg7Image = findViewById(R.id.eg7);
        ImageView eg8Image = findViewById(R.id.eg8);
        ImageView eg9Image = findViewById(R.id.eg9);


        eg1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null means no ad is ready, so the else branch opens Eg1 immediately and asks for
                // no new ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    // This dismissal callback is the only place Eg1 is started on the ad path. The
                    // user reaches the lesson only after closing the ad, or once it fails to show.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg1 = new Intent(Essential.this, Eg1.class);
                            startActivity(eg1);
                            // The used ad is dropped before the reload, so taps made while the
                            // next ad loads take the direct path.
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A show failure runs the dismissal steps, so Eg1 still opens, the
                            // field is cleared and a new load starts.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg1 = new Intent(Essential.this,Eg1.class);
                    startActivity(eg1);
                }

            }
        });

        // Same flow as the first image; the callback created on this tap opens Eg2, so the lesson
        // after the ad matches the image tapped.
        eg2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg2 = new Intent(Essential.this, Eg2.class);
                            startActivity(eg2);
                            // As with every image here, the field is cleared and reloaded only on
                            // the ad path; a direct open leaves both the field and any pending
                            // load untouched.
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg2 = new Intent(Essential.this,Eg2.class);
                    startActivity(eg2);
                }

            }
        });

        // Third image, leading to Eg3 through the same ad check.
        eg3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg3 = new Intent(Essential.this, Eg3.class);
                            startActivity(eg3);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg3 = new Intent(Essential.this,Eg3.class);
                    startActivity(eg3);
                }

            }
        });

        // Fourth image, leading to Eg4.
        eg4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg4 = new Intent(Essential.this, Eg4.class);
                            startActivity(eg4);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg4 = new Intent(Essential.this,Eg4.class);
                    startActivity(eg4);
                }

            }
        });

        // For example, with an ad loaded, tapping here shows the ad; closing it starts Eg5 and a
        // new load, and a tap on the sixth image before the load finishes opens Eg6 with no ad.
        eg5Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg5 = new Intent(Essential.this, Eg5.class);
                            startActivity(eg5);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Delegating here keeps a failed show from stranding the user on this
                            // menu; the lesson still opens and a reload is requested.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg5 = new Intent(Essential.this,Eg5.class);
                    startActivity(eg5);
                }
            }
        });

        // Sixth image, leading to Eg6.
        eg6Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg6 = new Intent(Essential.this, Eg6.class);
                            startActivity(eg6);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg6 = new Intent(Essential.this,Eg6.class);
                    startActivity(eg6);
                }
            }
        });

        // Seventh image, leading to Eg7 with the same show-then-navigate order.
        eg7Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg7 = new Intent(Essential.this, Eg7.class);
                            startActivity(eg7);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg7 = new Intent(Essential.this,Eg7.class);
                    startActivity(eg7);
                }
            }
        });

        // Eighth image, leading to Eg8.
        eg8Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg8 = new Intent(Essential.this, Eg8.class);
                            startActivity(eg8);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg8 = new Intent(Essential.this,Eg8.class);
                    startActivity(eg8);
                }
            }
        });

        // Ninth and last image, leading to Eg9.
        eg9Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Essential.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent eg9 = new Intent(Essential.this, Eg9.class);
                            startActivity(eg9);
                            mInterstitialAd = null;
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Same as the other handlers: a show failure is treated as a
                            // dismissal, opening Eg9 and starting a new load.
                            onAdDismissedFullScreenContent();
                        }
                    });
                } else {
                    Intent eg9= new Intent(Essential.this,Eg9.class);
                    startActivity(eg9);
                }
            }
        });

        // Starts the Mobile Ads SDK. The completion listener does nothing, and the first load is
        // issued on the next line rather than inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests the first ad so one may be ready by the first tap; until it arrives, every tap
        // opens its lesson directly.
        loadInterstitialAd();

    }

    /**
     * Builds a default request and loads one interstitial. The method returns before the result,
     * which arrives through the callback, so the field is not set on return. Callers are onCreate
     * and the nine dismissal callbacks.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Only a successful load sets the field, so a slow load just leaves it null and taps keep
        // going straight to the lessons.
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
                        // There is no retry here, and the other callers only run after an ad was
                        // shown, so after a failed load the lessons open without ads until
                        // onCreate runs again.
                        mInterstitialAd = null;
                    }
                });

    }

}
