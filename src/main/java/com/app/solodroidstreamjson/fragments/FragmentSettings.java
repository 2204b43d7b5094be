/*
 * Settings screen that reads and writes user preferences through SharedPref and offers upkeep
 * actions. onCreateView builds a SharedPref from the attached activity and takes the first saved
 * Apps entry for its privacy policy link. initView then wires every row: the theme and landscape
 * switches store their state, and a theme change restarts MainActivity as a new task so the new
 * theme takes effect. Cache size is measured once, when the view is built, by walking the internal
 * and external cache folders; clearing sets the label straight to zero. Other rows open the system
 * notification settings, the store page, a share sheet or an about dialog.
 */
package com.app.solodroidstreamjson.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.adapters.AdapterSearch;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Apps;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FragmentSettings extends Fragment {

    private static final String TAG = "Settings";
    View rootView;
    /**
     * Set in onAttach, which runs before onCreateView, so every later step can use it for prefs,
     * intents and snackbars.
     */
    Activity activity;
    SharedPref sharedPref;
    TextView txt_cache_size;
    List<Apps> appsList;
    /**
     * First element of the saved apps list, or null; read only by the privacy policy button.
     */
    Apps apps;

    MaterialSwitch switchTheme;
    MaterialSwitch switchLandscape;
    RelativeLayout btnSwitchTheme;
    RelativeLayout btnSwitchLandscape;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity; any other Context would
        // throw ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // create instance of shared preference
        sharedPref = new SharedPref(activity);

        // get apps list
        appsList = sharedPref.getAppsList();
        // apps stays null when the saved list is null or empty; the privacy policy button then
        // opens an empty page.
        if (appsList != null && appsList.size() > 0) {
            apps = appsList.get(0);
        }

        // init view components
        initView();

        return rootView;
    }

    private void initView() {

        switchTheme = rootView.findViewById(R.id.switch_theme);
        // The saved state is applied before the listener is set, so showing the screen does not
        // trigger a save or a restart.
        switchTheme.setChecked(sharedPref.getIsDarkTheme());
        switchTheme.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            sharedPref.setIsDarkTheme(isChecked);

            // The restart runs 250 ms later on the main thread; NEW_TASK together with CLEAR_TASK
            // drops the current task, so MainActivity starts fresh and rebuilds with the stored
            // theme.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Intent to jump Main Activity
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }, 250);
        });
        btnSwitchTheme = rootView.findViewById(R.id.btn_switch_theme);
        btnSwitchTheme.setOnClickListener(v -> {
            // Clicking the row flips the switch; because the listener is already set, setChecked
            // also fires it, which stores the value again and schedules the restart.
            if (switchTheme.isChecked()) {
                sharedPref.setIsDarkTheme(false);
                switchTheme.setChecked(false);
            } else {
                sharedPref.setIsDarkTheme(true);
                switchTheme.setChecked(true);
            }

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }, 250);
        });

        switchLandscape = rootView.findViewById(R.id.switch_landscape);
        // Same order as the theme switch: the state is set first, so the listener fires only on
        // user changes.
        switchLandscape.setChecked(sharedPref.getIsLandscapeMode());
        switchLandscape.setOnCheckedChangeListener((compoundButton, isChecked) ->
                sharedPref.setIsLandscape(isChecked));
        btnSwitchLandscape = rootView.findViewById(R.id.btn_switch_landscape);
        // Flips the landscape switch; setChecked fires the listener, which stores the same value
        // once more, and nothing restarts here.
        btnSwitchLandscape.setOnClickListener(v -> {
            if (switchLandscape.isChecked()) {
                sharedPref.setIsLandscape(false);
                switchLandscape.setChecked(false);
            } else {
                sharedPref.setIsLandscape(true);
                switchLandscape.setChecked(true);
            }
        });

        rootView.findViewById(R.id.btn_notification).setOnClickListener(v -> {
            Intent intent = new Intent();
            // From Android O the package is passed as EXTRA_APP_PACKAGE; older releases get it
            // through the "app_package" and "app_uid" extras, with the uid read from this app's
            // ApplicationInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.jnod.gofut.bolmk");
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", "com.jnod.gofut.bolmk");
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            startActivity(intent);
        });

        txt_cache_size = rootView.findViewById(R.id.txt_cache_size);
        // The size is computed only here, so files written to the cache while the screen is open
        // are not reflected.
        initializeCache();

        rootView.findViewById(R.id.btn_clear_cache).setOnClickListener(v -> clearCache());

        rootView.findViewById(R.id.btn_clear_search_history).setOnClickListener(v -> {
            // A new adapter is built just to read and clear the stored history; the count check
            // picks which message to show.
            AdapterSearch adapterSearch = new AdapterSearch(activity);
            if (adapterSearch.getItemCount() > 0) {
                adapterSearch.clearSearchHistory();
                // Show snackbar with delay
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_search_history_cleared), Snackbar.LENGTH_SHORT).show();
                }, 200);
            } else {
                // Show snackbar without delay
                Snackbar.make(activity.findViewById(android.R.id.content), getString(R.string.msg_search_history_empty), Snackbar.LENGTH_SHORT).show();
            }
        });

        // With no saved app entry an empty string is passed as the page address.
        rootView.findViewById(R.id.btn_privacy_policy).setOnClickListener(v -> Tools.openWebPage(activity, getString(R.string.title_settings_privacy), apps != null ? apps.privacy_policy_url : ""));

        rootView.findViewById(R.id.btn_rate).setOnClickListener(v -> {
            String url = "https://play.google.com/store/apps/details?id=com.jnod.gofut.bolmk";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });

        rootView.findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The share text is the app_share string followed by the hard-coded store link on its
            // own line.
            i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share) + "\n" + "https://play.google.com/store/apps/details?id=com.jnod.gofut.bolmk");
            i.setType("text/plain");
            startActivity(i);
        });

        rootView.findViewById(R.id.btn_about).setOnClickListener(v -> showAboutDialog());

    }

    private void showAboutDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(R.layout.dialog_about);
        // Back and outside taps do not close the dialog; only the OK button dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.show();
        // The custom view exists only after show(), so this lookup must come after it.
        TextView txt_app_version = alertDialog.findViewById(R.id.txt_app_version);
        String txt_version = getString(R.string.msg_about_version) + " 7 (7.1.0)";
        txt_app_version.setText(txt_version);
    }

    private void clearCache() {
        // deleteQuietly removes each folder and everything inside it, ignores failures and accepts
        // the null that getExternalCacheDir returns when external storage is unavailable.
        FileUtils.deleteQuietly(activity.getCacheDir());
        FileUtils.deleteQuietly(activity.getExternalCacheDir());
        // The label is set to readableFileSize(0), "0 Bytes", without measuring again, so files
        // that failed to delete are not counted.
        String txt_cache_size_str = getString(R.string.sub_settings_clear_cache_start) + " " + readableFileSize(0) + " " + getString(R.string.sub_settings_clear_cache_end);
        txt_cache_size.setText(txt_cache_size_str);
        Snackbar.make(activity.findViewById(android.R.id.content), getString(R.string.msg_cache_cleared), Snackbar.LENGTH_SHORT).show();
    }

    private void initializeCache() {
        // Both folders are summed; a null external cache folder adds 0.
        long size = getDirSize(activity.getCacheDir()) + getDirSize(activity.getExternalCacheDir());
        String txt_cache_size_str = getString(R.string.sub_settings_clear_cache_start) + " " + readableFileSize(size) + " " + getString(R.string.sub_settings_clear_cache_end);
        txt_cache_size.setText(txt_cache_size_str);
    }

    /**
     * Adds up the lengths of all regular files under dir by recursing into subfolders; a null or
     * unlistable folder yields 0.
     */
    public long getDirSize(File dir) {
        long size = 0;
        // a missing or unreadable directory counts as empty
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return size;
        }
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    public static String readableFileSize(long size) {
        // Handles zero and negatives up front, because log10 of 0 would be negative infinity.
        if (size <= 0) {
            return "0 Bytes";
        }
        final String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of the base-1024 logarithm: 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, so 1 (KB), while 500 gives ≈ 0.90, so 0 (Bytes).
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal place and groups thousands: 1536 / 1024 = 1.5, so
        // the result is "1.5 KB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
