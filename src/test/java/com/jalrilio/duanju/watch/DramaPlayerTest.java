package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.database.LookHistoryDao;
import com.jalrilio.duanju.database.table.LookHistoryEntry;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.ui.home.dialog.HomeVodCacheGoldBuyDialog;
import com.jalrilio.duanju.widget.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The drama player: episodes in a vertical pager, locked ones unlocked by coins or a rewarded ad, history kept. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    private ActivityController<HomeVodCacheDetailActivity> open(int vodId) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup();
        app.idle(1500);
        home.pause().stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVodCacheDetailActivity.class);
        intent.putExtra("vod_id", vodId);
        ActivityController<HomeVodCacheDetailActivity> player = Robolectric.buildActivity(HomeVodCacheDetailActivity.class, intent).setup();
        app.idle(2000);
        return player;
    }

    private static View page(HomeVodCacheDetailActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private boolean locked(int episodeId) {
        return ServerCalls.result(app.server, "/api/video/collection", "collection_id=" + episodeId).get("is_locked").getAsInt() == 1;
    }

    @Test
    public void lockedEpisodeOpensByAdNotByMissingCoins() {
        ActivityController<HomeVodCacheDetailActivity> controller = open(102);
        HomeVodCacheDetailActivity activity = controller.get();
        VideoPlayerManager players = VideoPlayerManager.Companion.getInstance(activity);
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        assertEquals(3, pager.getAdapter().getItemCount());
        ExoPlayer first = players.getPlayer(0);
        assertEquals(AppUtils.Companion.getPlayUrl(app.server.url() + "/media/10201.mp4"),
                first.getCurrentMediaItem().localConfiguration.uri.toString());

        // episode 2 costs 20 coins: the lock shows and no player is given its url
        pager.setCurrentItem(1, false);
        app.idle(1000);
        View page = page(activity, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_lock).getVisibility());
        assertNull(players.getPlayer(1));

        // no coins: the server refuses, the coin shop opens, the episode stays locked
        page.findViewById(R.id.btn_gold_top).performClick();
        app.idle(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeVodCacheGoldBuyDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(locked(10202));

        // a rewarded ad watched to the end unlocks it
        page.findViewById(R.id.ll_ad_lock).performClick();
        for (int i = 0; i < 40 && players.getPlayer(1) == null; i++) {
            app.idle(100);
        }
        assertTrue(!locked(10202));
        assertEquals(View.GONE, page(activity, 1).findViewById(R.id.ll_lock).getVisibility());
        assertEquals(AppUtils.Companion.getPlayUrl(app.server.url() + "/media/10202.mp4"),
                players.getPlayer(1).getCurrentMediaItem().localConfiguration.uri.toString());

        // a second of watching (wall clock), then leaving: the place is kept and the time reported
        for (int i = 0; i < 20 && !players.getPlayer(1).isPlaying(); i++) {
            app.idle(50);
        }
        sleep(1100);
        controller.pause();
        app.idle(500);
        LookHistoryEntry history = LookHistoryDao.getInstance().queryItemHistory(102);
        assertNotNull(history);
        assertEquals(10202, history.getCollection_id());
        assertTrue(ServerCalls.result(app.server, "/api/task/list", "").getAsJsonArray("limit_view").get(0)
                .getAsJsonObject().get("finish_count").getAsInt() >= 1);
    }
}
