/*
 * Networking runs on a plain background thread, and every UI change is posted back through
 * runOnUiThread. The try covers connecting, reading and parsing, so a timeout, an HTTP error
 * status or a body that is not a JSON object all end in showRetry. The work in onDataLoaded runs
 * on the UI thread, outside that try. Each retry starts a whole new thread. The order inside
 * onDataLoaded matters, because Constant must hold the ad settings before MainActivity reads them.
 */
package com.app.solodroidstreamjson.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Ads;
import com.app.solodroidstreamjson.utils.Constant;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Launcher: loads the JSON file from Constant.json_url, stores its lists in SharedPref and its ad
 * settings in Constant, then opens MainActivity. A failed load offers a retry.
 */
public class ActivitySplash extends AppCompatActivity {

    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_splash);
        sharedPref = new SharedPref(this);
        requestData();
    }

    private void requestData() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(Constant.json_url).openConnection();
                // Connecting and reading each give up after 10000 ms (10 seconds), and the
                // resulting exception leads to the retry snackbar.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                JsonObject root;
                // try-with-resources closes the reader, and with it the stream, once parsing ends
                // or fails. The body is decoded as UTF-8.
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    root = JsonParser.parseReader(reader).getAsJsonObject();
                }
                // The parsed root is handed to the UI thread because onDataLoaded touches views
                // and starts an activity.
                runOnUiThread(() -> onDataLoaded(root));
            } catch (Exception e) {
                runOnUiThread(this::showRetry);
            }
        }).start();
    }

    private void onDataLoaded(JsonObject root) {
        for (String key : new String[]{"apps", "categories", "channels", "more_apps"}) {
            // toString writes each array back as JSON text, which SharedPref's getters parse again
            // on every read.
            sharedPref.saveJsonList(key, root.get(key).toString());
        }
        // Gson maps the ads object onto the Ads fields by name.
        setAds(new Gson().fromJson(root.get("ads"), Ads.class));
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the splash screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    private void setAds(Ads ads) {
        // Copies each setting into a static field of Constant, where other classes read it as a
        // global for the rest of the process.
        Constant.ad_status = ads.ad_status;
        Constant.main_ad = ads.main_ad;
        Constant.backup_ad = ads.backup_ad;
        Constant.admob_native_unit_id = ads.admob_native_unit_id;
        Constant.ad_manager_native_unit_id = ads.ad_manager_native_unit_id;
        Constant.fan_native_unit_id = ads.fan_native_unit_id;
        Constant.applovin_native_manual_unit_id = ads.applovin_native_manual_unit_id;
        Constant.applovin_banner_mrec_zone_id = ads.applovin_banner_mrec_zone_id;
        Constant.wortise_native_id = ads.wortise_native_id;
        Constant.show_banner_ad_home = ads.show_banner_ad_home;
        Constant.show_interstitial_ad_channel_list = ads.show_interstitial_ad_channel_list;
        Constant.show_native_ad_channel_list = ads.show_native_ad_channel_list;
        Constant.native_ad_interval_list = ads.native_ad_interval_list;
        Constant.native_ad_interval_grid2 = ads.native_ad_interval_grid2;
        Constant.native_ad_interval_grid3 = ads.native_ad_interval_grid3;
        Constant.native_ad_index_list = ads.native_ad_index_list;
        Constant.native_ad_index_grid2 = ads.native_ad_index_grid2;
        Constant.native_ad_index_grid3 = ads.native_ad_index_grid3;
        Constant.native_ad_style = ads.native_ad_style;
    }

    private void showRetry() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // The indefinite snackbar stays until its retry action runs requestData again.
        Snackbar.make(findViewById(R.id.parent_view), R.string.whops, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.btn_retry, v -> requestData())
                .show();
    }

}
