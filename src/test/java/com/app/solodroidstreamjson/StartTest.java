/*
 * Robolectric tests for app start: one checks what the start flow stores and sets when the JSON
 * host answers, the other that an unreachable host leaves the splash screen with a retry prompt
 * and no next screen.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.solodroidstreamjson.activities.ActivitySplash;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startStoresTheFileAndOpensMain() throws Exception {
        // The returned intent is the one the splash screen starts once loading succeeds.
        Intent next = AppRule.start();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPref sharedPref = new SharedPref(RuntimeEnvironment.getApplication());
        assertEquals("World News 24", sharedPref.getPostList().get(0).title);
        assertEquals(4, sharedPref.getCategoryList().size());
        assertEquals(2, sharedPref.getMoreAppsList().size());
        assertTrue(sharedPref.getAppsList().get(0).show_related_channels);
        // Ad settings from the loaded JSON are copied into static Constant fields.
        assertEquals("admob", Constant.main_ad);
        assertTrue(Constant.show_native_ad_channel_list);
        assertEquals(3, Constant.native_ad_index_list);
    }

    @Test
    public void unreachableAddressOffersRetry() throws Exception {
        // Points the JSON address at localhost port 1, which this test treats as unreachable,
        // before the splash screen starts loading.
        Constant.json_url = "http://localhost:1/data.json";
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        String retry = splash.getString(R.string.btn_retry);
        // The failure does not show at once, so the test waits until the retry text appears.
        AppRule.waitFor(() -> AppRule.shows(splash.getWindow().getDecorView(), retry));
        assertTrue(AppRule.shows(splash.getWindow().getDecorView(), splash.getString(R.string.whops)));
        // No next screen is started when loading fails.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
