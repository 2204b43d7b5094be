/*
 * Runs the app for a look rather than as a check. It uses the json.url property when given,
 * otherwise it starts the stubs host. It then waits until the splash either starts the next
 * activity or shows its retry label. On success it launches MainActivity and prints the home
 * titles; on failure it prints the splash message. Either way it draws the shown window into a
 * 720×1280 bitmap and writes it as a PNG.
 */
package com.app.solodroidstreamjson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivitySplash;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.JsonHost;

/**
 * The start command (README), not a test: the launcher under Robolectric with the stubs JSON host
 * up (or -Djson.url=... for another address), then the home list; prints what it shows and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("json.url");
        // A host is started only when no address is given, and only then is it stopped.
        JsonHost host = url == null ? new JsonHost(0) : null;
        Constant.json_url = url == null ? host.url() : url;
        System.out.println("JSON address: " + Constant.json_url);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        String retry = splash.getString(R.string.btn_retry);
        // Either outcome ends the wait; if neither happens within waitFor's five seconds, an
        // AssertionError is thrown.
        AppRule.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || AppRule.shows(splash.getWindow().getDecorView(), retry));
        if (host != null) {
            host.stop();
        }
        Activity shown = splash;
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A null intent means the splash stayed on its retry state.
        if (next == null) {
            System.out.println("Splash shows: " + splash.getString(R.string.whops) + " [" + retry + "]");
        } else {
            shown = AppRule.launch(MainActivity.class, next);
            RecyclerView list = shown.findViewById(R.id.recyclerView);
            System.out.println("Home list shows:");
            for (String title : AppRule.texts(list, R.id.post_title)) {
                System.out.println("  " + title);
            }
        }
        View root = shown.getWindow().getDecorView();
        // 720×1280 px is the configured w360dp-h640dp screen at xhdpi, where one dp is two pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes draw produce real pixels.
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws when the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
