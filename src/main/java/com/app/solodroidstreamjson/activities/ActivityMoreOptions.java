/*
 * Hosts two tabs over one content area. Tapping a tab marks it selected, clears the other, and
 * replaces the fragment in lyt_content with a new instance; the more apps tab opens first on a
 * fresh start.
 */
package com.app.solodroidstreamjson.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.fragments.FragmentMoreApps;
import com.app.solodroidstreamjson.fragments.FragmentSettings;
import com.app.solodroidstreamjson.utils.Tools;

/**
 * Two tabs: the more apps list and the settings.
 */
public class ActivityMoreOptions extends AppCompatActivity {

    View btnTabMoreApps;
    View btnTabSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        setContentView(R.layout.activity_more_options);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        btnTabMoreApps = findViewById(R.id.btn_tab_more_apps);
        btnTabSettings = findViewById(R.id.btn_tab_settings);
        btnTabMoreApps.setOnClickListener(v -> showTab(btnTabMoreApps, new FragmentMoreApps()));
        btnTabSettings.setOnClickListener(v -> showTab(btnTabSettings, new FragmentSettings()));
        // On recreation the fragment manager restores the fragment that was showing, so only a
        // fresh start adds the first tab.
        if (savedInstanceState == null) {
            showTab(btnTabMoreApps, new FragmentMoreApps());
        }
    }

    private void showTab(View tab, Fragment fragment) {
        // Exactly one of the two tabs ends up selected, compared by reference with the view passed
        // in.
        btnTabMoreApps.setSelected(tab == btnTabMoreApps);
        btnTabSettings.setSelected(tab == btnTabSettings);
        // replace removes whatever fragment is in lyt_content, so each tap builds the tab again
        // from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.lyt_content, fragment).commit();
    }

}
