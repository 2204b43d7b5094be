/*
 * Checks the home tab. It lists the six stored channels in stored order and hides the shimmer. An
 * empty stored list shows the no-item view. The stub ad settings add one native row and a banner,
 * and an unknown main_ad adds no row. Switching tabs quickly before the delayed load does not
 * crash.
 */
package com.app.solodroidstreamjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.solodroidstreamjson.activities.MainActivity;
import com.app.solodroidstreamjson.databases.prefs.SharedPref;
import com.app.solodroidstreamjson.utils.Constant;
import com.solodroid.ads.sdk.format.NativeAdViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeListShowsTheStoredChannels() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("World News 24", "Sports Arena", "Sports News Tonight", "Music Hits", "City Report", "Stadium Concerts"),
                AppRule.texts(list, R.id.post_title));
        // The shimmer is hidden once the list has loaded.
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void noStoredChannelSaysSo() throws Exception {
        AppRule.start();
        // The stored "channels" JSON is replaced with an empty array. A blank intent is enough,
        // because home reads the stored data, not the splash intent.
        new SharedPref(org.robolectric.RuntimeEnvironment.getApplication()).saveJsonList("channels", "[]");
        MainActivity main = AppRule.launch(MainActivity.class, new android.content.Intent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_item).getVisibility());
        assertTrue(AppRule.shows(main.findViewById(R.id.lyt_no_item), main.getString(R.string.msg_no_posts)));
    }

    @Test
    public void adSettingsPutNativeRowsAndBanner() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        AppRule.texts(list, R.id.post_title);
        // Six channels, first ad at index 3 every 4: one ad row at position 3.
        assertEquals(7, list.getAdapter().getItemCount());
        // The holder at position 3 is the ad type, not a channel row.
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof NativeAdViewHolder);
        // The banner layout holds one child view until destroyBannerAd removes it.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.lyt_banner_ad)).getChildCount());
        main.destroyBannerAd();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.lyt_banner_ad)).getChildCount());
    }

    @Test
    public void unknownAdNetworkInsertsNoRow() throws Exception {
        android.content.Intent next = AppRule.start();
        // main_ad is changed after the splash copied the ad settings and before home reads them;
        // the six rows are channels only.
        Constant.main_ad = "none";
        MainActivity main = AppRule.launch(MainActivity.class, next);
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void leavingHomeBeforeItsDelayedLoadDoesNotCrash() throws Exception {
        MainActivity main = AppRule.launch(MainActivity.class, AppRule.start());
        // A new home list, replaced before its delayed load runs.
        main.findViewById(R.id.navigation_favorite).performClick();
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_favorite).performClick();
        AppRule.idle(1500);
        // The favorites tab wins, and it is empty because start cleared the database.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_no_favorite).getVisibility());
    }
}
