/*
 * Helpers that drive the app under Robolectric. start clears the database, points
 * Constant.json_url at a new stubs JsonHost, runs the splash until it starts the next activity,
 * and returns that intent for tests to launch. waitFor alternates idling the main looper with real
 * sleeps, so work that finishes outside the looper can post back. launch and idle move the paused
 * looper's clock so delayed posts run. texts and shows read the result back from views.
 */
package com.app.solodroidstreamjson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivitySplash;
import com.app.solodroidstreamjson.databases.dao.AppDatabase;
import com.app.solodroidstreamjson.databases.dao.DAO;
import com.app.solodroidstreamjson.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.JsonHost;

/** Test helpers: the start against the stubs JSON host, waiting on the main looper, reading views. */
public final class AppRule {

    private AppRule() {
    }

    /** Runs the launcher against a fresh stubs host and returns the intent it started. */
    public static Intent start() throws Exception {
        // The tables are cleared first so that favorites from an earlier test do not carry over
        // into this one.
        AppDatabase.getDb(RuntimeEnvironment.getApplication()).clearAllTables();
        JsonHost host = new JsonHost(0);
        try {
            // json_url is static: it is set before the splash is built so the splash fetches from
            // this host, and it keeps the value after the test.
            Constant.json_url = host.url();
            Robolectric.buildActivity(ActivitySplash.class).setup();
            // If the fetch fails and the splash shows its retry state, no activity starts and this
            // ends with the timeout error.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // Unlike peek, getNextStartedActivity removes the intent from the queue of started
            // activities.
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } finally {
            // The host is stopped once the splash has moved on; the screens launched later read
            // the data the splash stored.
            host.stop();
        }
    }

    public static DAO db() {
        return AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idle plus a 25 ms sleep, so about five seconds of real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The condition is checked again after the loop, so a success in the last round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lets the posted shimmer delays run. */
    public static void idle(long millis) {
        // idleFor advances the looper clock and runs every post that falls due within millis.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The 1500 ms idle means tests find the lists already loaded when launch returns.
        idle(1500);
        return controller.get();
    }

    /** Lays the whole list out, then reads the shown TextViews with the given id of its rows, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        // Before its first layout the list has width 0, so 1080 is used instead.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        // The 20000 px exact height lets RecyclerView lay out every row, not just one screenful.
        // For example, the home list's six channel rows and its ad row all become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Rows without the id give null (an ad row, for example), and isShown drops TextViews
            // that are hidden or sit in a hidden parent.
            if (view != null && view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Whether a shown TextView anywhere under root reads exactly text. */
    public static boolean shows(View root, String text) {
        // The match is exact and case-sensitive, and the tree is searched depth-first, stopping at
        // the first shown match.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
