package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.database.LookHistoryDao;
import com.jalrilio.duanju.database.table.LookHistoryEntry;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.ui.home.dialog.HomeVodCacheGoldBuyDialog;
import com.jalrilio.duanju.ui.home.dialog.HomeVodFinishRecommendDialog;
import com.jalrilio.duanju.widget.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** The drama player: episodes in a vertical pager, locked ones unlocked by coins or a rewarded ad, history kept. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayerTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    private ActivityController<HomeVodCacheDetailActivity> open(int vodId) {
        openHome();
        return openPlayer(vodId);
    }

    private void openHome() {
        ActivityController<HomeActivity> home = screens.open(HomeActivity.class, app.startFromSplash());
        app.idle(1500);
        home.pause().stop();
    }

    private ActivityController<HomeVodCacheDetailActivity> openPlayer(int vodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVodCacheDetailActivity.class);
        intent.putExtra("vod_id", vodId);
        ActivityController<HomeVodCacheDetailActivity> player = screens.open(HomeVodCacheDetailActivity.class, intent);
        ViewPager2 pager = player.get().findViewById(R.id.rv_home_list);
        for (int i = 0; i < 40 && pager.getAdapter().getItemCount() == 0; i++) {
            app.idle(50);
        }
        app.idle(200);
        return player;
    }

    /** Buys the goods, has the server mark the order paid, then opens the player on the drama. */
    private HomeVodCacheDetailActivity openPaid(int goodsId, int vodId) {
        openHome();
        String order = ServerCalls.result(app.server, "/api/goods/buy", "goods_id=" + goodsId).get("merchant_order_id").getAsString();
        app.server.markPaid(order);
        return openPlayer(vodId).get();
    }

    private static RecyclerView.ViewHolder row(View root, int listId, int position) {
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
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
        assertEquals("（Ads watched today: 0/3）", ((TextView) page.findViewById(R.id.tv_ad_look_num)).getText().toString());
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
        // the server's user is no longer new once a watch time reached it
        assertEquals(0, ServerCalls.result(app.server, "/api/user/info", "").get("is_new").getAsInt());

        // the next locked episode, laid out beside episode 2 before the ad, counts the ad
        controller.resume();
        pager.setCurrentItem(2, false);
        app.idle(1000);
        assertEquals("（Ads watched today: 1/3）", ((TextView) page(activity, 2).findViewById(R.id.tv_ad_look_num)).getText().toString());
    }

    /** The episodes whose watch time (look_time, a second or more) reached the server for this device's user, in order. */
    private List<Object> lookTimes() {
        return app.server.watchHistory(SPUtils.getInstance().getString("token")).stream()
                .filter(h -> (Integer) h.get("seconds") > 0).map(h -> h.get("collection_id")).collect(Collectors.toList());
    }

    @Test
    public void episodesPlayedInARowEachReportTheirOwnWatchTime() throws Exception {
        // VIP: every episode of the three is open
        HomeVodCacheDetailActivity activity = openPaid(3, 101);
        VideoPlayerManager players = VideoPlayerManager.Companion.getInstance(activity);
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        for (int episode = 0; episode < 3; episode++) {
            for (int i = 0; i < 40 && (pager.getCurrentItem() != episode || players.getPlayer(episode) == null
                    || !players.getPlayer(episode).isPlaying()); i++) {
                app.idle(50);
            }
            sleep(1100); // a second of watching (wall clock); the two-second episode then plays to its end
            for (int i = 0; i < 40 && pager.getCurrentItem() == episode && lookTimes().size() == episode; i++) {
                app.idle(100);
            }
        }
        assertEquals(List.of(10101, 10102, 10103), lookTimes());
    }

    @Test
    public void coinsUnlockAndThePlayerSheets() {
        // 100 coins (+10 given) bought and paid
        HomeVodCacheDetailActivity activity = openPaid(1, 102);
        VideoPlayerManager players = VideoPlayerManager.Companion.getInstance(activity);
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        // a tap on the video pauses it (the episode is two seconds long)
        page(activity, 0).findViewById(R.id.playerView).performClick();
        assertTrue(!players.getPlayer(0).getPlayWhenReady());

        // the episode picker: episode 3 is refused while episode 2 is locked too; episode 2 is taken
        page(activity, 0).findViewById(R.id.rlHeji).performClick();
        app.idle(500);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        row(picker.getWindow().getDecorView(), R.id.rv_list, 2).itemView.findViewById(R.id.tv_set_num).performClick();
        app.idle(300);
        assertTrue(picker.isShowing());
        assertEquals(0, pager.getCurrentItem());
        row(picker.getWindow().getDecorView(), R.id.rv_list, 1).itemView.findViewById(R.id.tv_set_num).performClick();
        app.idle(1000);
        assertEquals(1, pager.getCurrentItem());

        // coins pay for episode 2: 10 given coins first, then 10 bought ones
        page(activity, 1).findViewById(R.id.btn_gold_top).performClick();
        for (int i = 0; i < 40 && players.getPlayer(1) == null; i++) {
            app.idle(100);
        }
        assertTrue(!locked(10202));
        assertEquals(90, ServerCalls.result(app.server, "/api/user/info", "").get("gold_coin").getAsInt());
        assertEquals(0, ServerCalls.result(app.server, "/api/user/info", "").get("give_coin").getAsInt());

        // speed: 1.5X from the speed sheet reaches the player
        page(activity, 1).findViewById(R.id.llSpeedTop).performClick();
        app.idle(500);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rcv_List, 4).itemView
                .findViewById(R.id.rl_content).performClick();
        app.idle(300);
        assertEquals(1.5f, players.getPlayer(1).getPlaybackParameters().speed, 0.001f);

        // more -> feedback: a tag and a text are sent with the episode
        page(activity, 1).findViewById(R.id.ivMoreTop).performClick();
        app.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_feedback).performClick();
        app.idle(1000);
        View pop = activity.getFeedbackPop().getContentView();
        row(pop, R.id.rv_list, 0).itemView.performClick();
        ((android.widget.EditText) pop.findViewById(R.id.et_input)).setText("Stutters");
        pop.findViewById(R.id.tv_feedback_submit).performClick();
        app.idle(1000);
        com.google.gson.JsonObject sent = ServerCalls.post(app.server, "/api/user/feedback_list", "")
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("The video does not play", sent.get("tags").getAsString());
        assertEquals("Stutters", sent.get("content").getAsString());
        assertEquals(102, sent.get("vod_id").getAsInt());
    }

    @Test
    public void theLastEpisodesEndRecommendsOtherDramas() {
        HomeVodCacheDetailActivity activity = open(103).get();
        ((ViewPager2) activity.findViewById(R.id.rv_home_list)).setCurrentItem(1, false);
        // the two-second last episode plays to its end
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof HomeVodFinishRecommendDialog); i++) {
            app.idle(250);
        }
        app.idle(500);
        android.app.Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof HomeVodFinishRecommendDialog && finish.isShowing());
        assertEquals("Moon Fox Bride", ((TextView) finish.findViewById(R.id.tv_title)).getText().toString());
        // short dramas only (a card opens in the short-drama player): the third card is not the more watched long drama
        ViewPager2 cards = finish.findViewById(R.id.viewPager2);
        cards.setCurrentItem(cards.getCurrentItem() + 2, false);
        assertEquals("The Hidden Heiress", ((TextView) finish.findViewById(R.id.tv_title)).getText().toString());
    }
}
