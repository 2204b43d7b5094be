/*
 * Stand-in for the ad SDK's interstitial (the maker's SDK is served by no registry here; ads are
 * not rebuilt): once loaded, showing it shows a plain "Ad" toast.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.widget.Toast;

public class InterstitialAd {

    private final Activity activity;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitialAd() {
        loaded = true;
    }

    public void showInterstitialAd() {
        if (loaded) {
            Toast.makeText(activity, "Ad", Toast.LENGTH_SHORT).show();
        }
    }

}
