/*
 * Hosts the home screen: the bottom navigation swaps one fragment into main_content, and the
 * toolbar buttons open search and more options. The ad objects are built once in onCreate. The
 * banner is loaded on each resume and the interstitial is shown on request, each only when its
 * Constant flag, set during the splash load, is true. showInterstitialAd and destroyBannerAd are
 * public so code holding this activity can call them.
 */
package com.app.solodroidstreamjson.activities;

import static com.app.solodroidstreamjson.utils.Constant.show_banner_ad_home;
import static com.app.solodroidstreamjson.utils.Constant.show_interstitial_ad_channel_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.fragments.FragmentCategory;
import com.app.solodroidstreamjson.fragments.FragmentChannel;
import com.app.solodroidstreamjson.fragments.FragmentFavorite;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solodroid.ads.sdk.format.BannerAd;
import com.solodroid.ads.sdk.format.InterstitialAd;

/**
 * Home screen: the bottom navigation over the channel, category and favorite lists, with search
 * and more options in the toolbar, and the banner and interstitial ads.
 */
public class MainActivity extends AppCompatActivity {

    BannerAd bannerAd;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_search).setOnClickListener(v -> startActivity(new Intent(this, ActivitySearch.class)));
        findViewById(R.id.btn_more_options).setOnClickListener(v -> startActivity(new Intent(this, ActivityMoreOptions.class)));

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // The category and favorite items get their own fragments; any other item, the channel tab
        // included, shows FragmentChannel. Returning true lets the item show as selected.
        navigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_category) {
                showFragment(new FragmentCategory());
            } else if (item.getItemId() == R.id.navigation_favorite) {
                showFragment(new FragmentFavorite());
            } else {
                showFragment(new FragmentChannel());
            }
            return true;
        });
        // After recreation the fragment manager restores the current fragment, so the channel list
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new FragmentChannel());
        }

        bannerAd = new BannerAd(this, findViewById(R.id.lyt_banner_ad));
        interstitialAd = new InterstitialAd(this);
        // The interstitial is requested once here, ahead of any showInterstitialAd call.
        interstitialAd.loadInterstitialAd();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on every resume, so the banner is requested again each time the screen
        // comes back.
        if (show_banner_ad_home) {
            bannerAd.loadBannerAd();
        }
    }

    public void showInterstitialAd() {
        if (show_interstitial_ad_channel_list) {
            interstitialAd.showInterstitialAd();
        }
    }

    public void destroyBannerAd() {
        bannerAd.destroyAndDetachBanner();
    }

}
