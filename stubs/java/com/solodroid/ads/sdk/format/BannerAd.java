/*
 * Stand-in for the ad SDK's banner (the maker's SDK is served by no registry here; ads are not
 * rebuilt): loading puts a plain "Ad" placeholder into the container, destroying removes it.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAd {

    private final Activity activity;
    private final ViewGroup container;

    public BannerAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void loadBannerAd() {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFF000000);
        placeholder.setBackgroundColor(0xFFFFE082);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
    }

    public void destroyAndDetachBanner() {
        container.removeAllViews();
    }

}
