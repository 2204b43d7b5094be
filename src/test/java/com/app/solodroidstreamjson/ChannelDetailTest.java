/*
 * Covers the channel detail screen opened from a home row: the title, the description and category
 * chips split from the category field. Tapping a chip starts the category detail. The related list
 * holds channels that share a category, minus the open one. A stored apps setting can hide the
 * related block. Also covered: the player gets the stream address and user agent from the channel
 * and the orientation from prefs, and a player error shows a message.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.ActivityCategoryDetail;
import com.app.solodroidstreamjson.activities.ActivityChannelDetail;
import com.app.solodroidstreamjson.activities.ActivityVideoPlayer;
import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.models.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelDetailTest {

    /** Taps the home row of "Sports News Tonight" (News, Sports) and opens what it starts. */
    private static ActivityChannelDetail openFromHome() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // texts is called for its layout, so that a holder exists at position 2.
        AppRule.texts(list, R.id.post_title);
        // Position 2 of the home list is Sports News Tonight.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChannelDetail.class.getName(), intent.getComponent().getClassName());
        return AppRule.launch(ActivityChannelDetail.class, intent);
    }

    @Test
    public void detailShowsChannelChipsAndRelated() throws Exception {
        ActivityChannelDetail detail = openFromHome();
        assertEquals("Sports News Tonight", ((TextView) detail.findViewById(R.id.post_title)).getText().toString());
        assertEquals("The day's sport in the news.", ((TextView) detail.findViewById(R.id.post_description)).getText().toString());
        RecyclerView chips = detail.findViewById(R.id.recycler_view_category);
        // The chips are the split category field "News, Sports".
        assertEquals(Arrays.asList("News", "Sports"), AppRule.texts(chips, R.id.txt_label));

        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_label).performClick();
        Intent category = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityCategoryDetail.class.getName(), category.getComponent().getClassName());
        assertEquals("Sports", category.getStringExtra("category_name"));

        // Channels sharing News or Sports, the open one hidden by its saved id.
        List<String> related = AppRule.texts(detail.findViewById(R.id.recycler_view_related), R.id.post_title);
        // News brings World News 24 and City Report, and Sports brings Sports Arena and Stadium
        // Concerts, in stored order. Music Hits shares neither, and Sports News Tonight is left
        // out as the open channel.
        assertEquals(Arrays.asList("World News 24", "Sports Arena", "City Report", "Stadium Concerts"), related);

        RecyclerView relatedList = detail.findViewById(R.id.recycler_view_related);
        relatedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // 101 is the id of World News 24, the first related row.
        assertEquals("101", ((Channel) next.getSerializableExtra("EXTRA_OBJC")).id);
        // openChannel replaced the saved id with the newly opened channel's id.
        assertEquals("101", new SharedPref(detail).getPostId());
    }

    @Test
    public void relatedHiddenWhenAppsSaySo() throws Exception {
        AppRule.start();
        // The stored "apps" list is replaced with one object whose show_related_channels is false,
        // and the detail reads it when created.
        new SharedPref(RuntimeEnvironment.getApplication()).saveJsonList("apps", "[{\"show_related_channels\": false}]");
        Channel channel = new SharedPref(RuntimeEnvironment.getApplication()).getPostList().get(0);
        ActivityChannelDetail detail = AppRule.launch(ActivityChannelDetail.class, new Intent().putExtra("EXTRA_OBJC", channel));
        assertEquals(View.GONE, detail.findViewById(R.id.lyt_related).getVisibility());
    }

    @Test
    public void playUsesAddressUserAgentAndStoredOrientation() throws Exception {
        ActivityChannelDetail detail = openFromHome();
        detail.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        ActivityVideoPlayer player = AppRule.launch(ActivityVideoPlayer.class, play);
        VideoView video = player.findViewById(R.id.exoPlayerView);
        // The address and headers are read from VideoView's private fields by reflection; both
        // come from the stub data for this channel.
        assertEquals(Uri.parse("http://localhost:8080/live/sports-news.m3u8"), ReflectionHelpers.getField(video, "mUri"));
        Map<String, String> headers = ReflectionHelpers.getField(video, "mHeaders");
        assertEquals("StubPlayer/2.0", headers.get("User-Agent"));
        // With no landscape preference stored, the player asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // The preference is set, then the same play intent is launched again.
        new SharedPref(detail).setIsLandscape(true);
        player = AppRule.launch(ActivityVideoPlayer.class, play);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
    }

    @Test
    public void failingStreamSaysSo() throws Exception {
        AppRule.start();
        Channel channel = new SharedPref(RuntimeEnvironment.getApplication()).getPostList().get(0);
        ActivityVideoPlayer player = AppRule.launch(ActivityVideoPlayer.class, new Intent().putExtra("EXTRA_OBJC", channel));
        // The error listener is called directly with what = 1 (MEDIA_ERROR_UNKNOWN) and no player
        // object.
        shadowOf((VideoView) player.findViewById(R.id.exoPlayerView)).getOnErrorListener().onError(null, 1, 0);
        AppRule.idle(100);
        assertTrue(AppRule.shows(player.getWindow().getDecorView(), player.getString(R.string.msg_error_video_player)));
        // After the error, the progress bar is no longer shown.
        assertFalse(player.findViewById(R.id.progressBar).isShown());
    }
}
