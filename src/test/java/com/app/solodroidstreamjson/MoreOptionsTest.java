/*
 * Robolectric tests for the more-options screen, which has a more-apps tab and a settings tab.
 * Most tests reach it as a user would: AppRule.start runs the start flow and returns the intent
 * for MainActivity, the more-options button is clicked, and the intent that click starts is
 * launched. Settings rows are driven by clicks, with AppRule.idle between steps that finish later,
 * and results are read back from SharedPref, started intents, dialogs and visible text.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivityMoreOptions;
import com.app.solodroidstreamjson.activities.ActivityWebView;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterSearch;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreOptionsTest {

    /**
     * Opens the screen with the same intent MainActivity builds, so both tabs are backed by the
     * data the start flow stored.
     */
    private static ActivityMoreOptions open() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        main.findViewById(R.id.btn_more_options).performClick();
        return AppRule.launch(ActivityMoreOptions.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moreAppsTabListsAppsAndOpensUrl() throws Exception {
        ActivityMoreOptions activity = open();
        // The more-apps tab is selected on open, so its list shows without a tab click.
        assertTrue(activity.findViewById(R.id.btn_tab_more_apps).isSelected());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Radio Player", "News Reader"), AppRule.texts(list, R.id.more_apps_title));
        // Position 1 is the second app, News Reader, so its URL is the one expected in the view
        // intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:8080/apps/news", intent.getDataString());
    }

    @Test
    public void settingsTabRowsWork() throws Exception {
        ActivityMoreOptions activity = open();
        activity.findViewById(R.id.btn_tab_settings).performClick();
        // Lets the tab switch settle before the settings rows are clicked.
        AppRule.idle(100);
        SharedPref sharedPref = new SharedPref(activity);

        activity.findViewById(R.id.btn_switch_theme).performClick();
        // Turning on the dark theme saves the flag and starts MainActivity again; relaunching that
        // intent checks that the new theme takes effect.
        AppRule.idle(300);
        assertTrue(sharedPref.getIsDarkTheme());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity dark = AppRule.launch(MainActivity.class, restart);
        TypedValue light = new TypedValue();
        dark.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        // isLightTheme resolves to 0, meaning false, on the relaunched activity, so it runs with a
        // dark theme.
        assertEquals(0, light.data);

        activity.findViewById(R.id.btn_switch_landscape).performClick();
        assertTrue(sharedPref.getIsLandscapeMode());

        TextView cacheSize = activity.findViewById(R.id.txt_cache_size);
        activity.findViewById(R.id.btn_clear_cache).performClick();
        // Clearing the cache rewrites the size label at once, with no idle needed.
        assertEquals("Cache size 0 Bytes in use", cacheSize.getText().toString());

        new AdapterSearch(activity).addSearchHistory("news");
        activity.findViewById(R.id.btn_clear_search_history).performClick();
        AppRule.idle(300);
        // A fresh adapter reads the stored history, so a count of 0 shows the clear was saved and
        // not only announced.
        assertEquals(0, new AdapterSearch(activity).getItemCount());
        assertTrue(AppRule.shows(activity.getWindow().getDecorView(), activity.getString(R.string.msg_search_history_cleared)));
        // A second clear on the now-empty history shows a different message.
        activity.findViewById(R.id.btn_clear_search_history).performClick();
        AppRule.idle(300);
        assertTrue(AppRule.shows(activity.getWindow().getDecorView(), activity.getString(R.string.msg_search_history_empty)));

        activity.findViewById(R.id.btn_privacy_policy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        ActivityWebView page = AppRule.launch(ActivityWebView.class, web);
        assertEquals(activity.getString(R.string.title_settings_privacy), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        // The privacy URL comes from the stored apps data, and the web page shows it under the
        // privacy title.
        assertEquals("http://localhost:8080/privacy.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // The notification row opens the system notification settings, and the about row opens a
        // dialog whose version text starts with Version.
        activity.findViewById(R.id.btn_notification).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.btn_about).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_app_version)).getText().toString().startsWith("Version"));
    }

    @Test
    public void privacyPolicyWithoutStoredAppsOpensAnEmptyPage() throws Exception {
        AppRule.start();
        // Replaces the stored apps list with an empty JSON array, so there is no privacy URL and
        // the page is opened with an empty url extra.
        new SharedPref(RuntimeEnvironment.getApplication()).saveJsonList("apps", "[]");
        // Launched with a bare intent, since only the stored data matters here.
        ActivityMoreOptions activity = AppRule.launch(ActivityMoreOptions.class, new Intent());
        activity.findViewById(R.id.btn_tab_settings).performClick();
        AppRule.idle(100);
        activity.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void settingsTapsFinishAfterLeavingTheTab() throws Exception {
        ActivityMoreOptions activity = open();
        activity.findViewById(R.id.btn_tab_settings).performClick();
        AppRule.idle(100);
        new AdapterSearch(activity).addSearchHistory("news");
        // Clears history and switches theme, then leaves the tab before idling; both actions still
        // complete afterwards.
        activity.findViewById(R.id.btn_clear_search_history).performClick();
        activity.findViewById(R.id.btn_switch_theme).performClick();
        activity.findViewById(R.id.btn_tab_more_apps).performClick();
        AppRule.idle(300);
        assertTrue(AppRule.shows(activity.getWindow().getDecorView(), activity.getString(R.string.msg_search_history_cleared)));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheSizeCountsFiles() throws Exception {
        ActivityMoreOptions activity = open();
        // Writes 1536 bytes, 1.5 KB, to the cache directory before the settings tab opens, so the
        // size it shows is in KB rather than 0 Bytes.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "x"))) {
            out.write(new byte[1536]);
        }
        activity.findViewById(R.id.btn_tab_settings).performClick();
        AppRule.idle(100);
        String size = ((TextView) activity.findViewById(R.id.txt_cache_size)).getText().toString();
        assertTrue(size, size.contains("KB"));
        assertFalse(size.contains("0 Bytes"));
    }
}
