/*
 * Plays one channel's stream in a VideoView with the system media controls and sends the channel's
 * user agent as a request header. The progress bar stays until the stream is prepared or fails,
 * and a failure shows a snackbar.
 */
package com.app.solodroidstreamjson.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.solodroidstreamjson.R;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;
import com.app.solodroidstreamjson.utils.Tools;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the channel's streaming_url with its user_agent, in the orientation stored by Settings.
 */
public class ActivityVideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setTheme(this);
        // The orientation is requested before the layout is set. Landscape mode allows either
        // landscape direction by sensor; otherwise the screen stays portrait.
        setRequestedOrientation(new SharedPref(this).getIsLandscapeMode() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_player);
        Channel channel = (Channel) getIntent().getSerializableExtra("EXTRA_OBJC");

        View progressBar = findViewById(R.id.progressBar);
        VideoView videoView = findViewById(R.id.exoPlayerView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(mp -> progressBar.setVisibility(View.GONE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            progressBar.setVisibility(View.GONE);
            Snackbar.make(findViewById(R.id.parent_view), R.string.msg_error_video_player, Snackbar.LENGTH_LONG).show();
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // next to the snackbar.
            return true;
        });
        Map<String, String> headers = new HashMap<>();
        // Sent as the User-Agent header of the stream request.
        headers.put("User-Agent", channel.user_agent);
        videoView.setVideoURI(Uri.parse(channel.streaming_url), headers);
        videoView.start();
    }

}
