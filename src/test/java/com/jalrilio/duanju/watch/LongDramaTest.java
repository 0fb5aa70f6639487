/*
 * Drives the long drama screen for drama 202 after the home screen is started and then paused and
 * stopped. One test checks the title, the two episodes, the ad prompt that holds back the first
 * episode until watched, and collect. Another uses up the day's movie downloads through
 * `/api/log/vod` before the screen opens, then checks that a download tap shows the ad dialog and
 * that a tap after the ad downloads. The last checks that the first episode reaches ready through
 * the p2p play url and that pausing the screen stores it in watch history.
 */
package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.app.AppApplication;
import com.jalrilio.duanju.database.LookHistoryDao;
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity;
import com.jalrilio.duanju.longvideo.LongDramaDownloadAdDialog;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager;
import com.jalrilio.duanju.widget.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The long drama screen: details and episodes, the pre-roll ad before playing, collect, the download gate. */
@RunWith(RobolectricTestRunner.class)
public class LongDramaTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Takes an already made start intent so a caller can change server state between
     * `startFromSplash` and opening the screens. The home screen is paused and stopped first so
     * the detail screen is the one in front.
     */
    private LongDramaDetailActivity open(Intent start, int vodId) {
        screens.open(HomeActivity.class, start).pause().stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongDramaDetailActivity.class);
        intent.putExtra("vod_id", vodId);
        LongDramaDetailActivity activity = screens.open(LongDramaDetailActivity.class, intent).get();
        app.idle(1500);
        return activity;
    }

    /**
     * Returns null when nothing is loaded, which lets the test assert that no episode was handed
     * to the player before the ad.
     */
    private static String mediaUri(ExoPlayer player) {
        return player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void episodePlaysAfterThePreRollAdAndTheDramaIsCollected() {
        LongDramaDetailActivity activity = open(app.startFromSplash(), 202);
        assertEquals("The Last Emperor's Guard", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_episodes)).getAdapter().getItemCount());

        // not a VIP: the episode waits behind the ad prompt
        ExoPlayer player = activity.playerControllerView.getPlayer();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ad_prompt).getVisibility());
        assertNull(mediaUri(player));
        activity.findViewById(R.id.btn_ad_prompt_watch).performClick();
        app.idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ad_prompt).getVisibility());
        // straight from the server, or through the p2p engine once it runs
        String episode1 = app.server.url() + "/media/20201.mp4";
        // Either url is accepted here because the p2p engine may not be running yet this soon
        // after start.
        assertTrue(mediaUri(player).equals(episode1) || mediaUri(player).equals(AppUtils.Companion.getPlayUrl(episode1)));

        activity.findViewById(R.id.ll_favorite).performClick();
        app.idle(600);
        assertEquals(1, ServerCalls.result(app.server, "/api/video/result", "vod_id=202").get("is_collect").getAsInt());
    }

    @Test
    public void noMovieDownloadsLeftAsksForAnAdFirst() {
        Intent start = app.startFromSplash();
        // two movie downloads already used today: none left
        ServerCalls.post(app.server, "/api/log/vod", "vod_type=1");
        ServerCalls.post(app.server, "/api/log/vod", "vod_type=1");
        LongDramaDetailActivity activity = open(start, 202);
        VideoCacheManager downloads = VideoCacheManager.Companion.getInstance(activity);
        String episode1 = AppUtils.Companion.getPlayUrl(app.server.url() + "/media/20201.mp4");

        activity.findViewById(R.id.ll_download).performClick();
        app.idle(500);
        // The download picker is the latest dialog; its episode list is read from the dialog
        // window's decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View first = ((RecyclerView) sheet.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_set_num);
        first.performClick();
        app.idle(800);
        // With no downloads left, the episode tap shows the ad dialog instead of downloading.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LongDramaDownloadAdDialog);
        assertFalse(downloads.hasDownload(episode1));

        // the rewarded ad adds a download at the server; the next tap downloads
        ask.findViewById(R.id.tv_long_download_ad_confirm).performClick();
        app.idle(1500);
        // The count is read through the same endpoint that holds the day's movie downloads.
        assertEquals(0, ServerCalls.post(app.server, "/api/user/get_movie_download_nums", "").get("left_nums").getAsInt());
        // The same view is tapped again after the ad, so the first episode's row must still be
        // bound.
        first.performClick();
        app.idle(800);
        assertTrue(downloads.hasDownload(episode1));
    }

    @Test
    public void anEpisodeThroughTheP2pRelayPlaysAndItsHistoryIsKept() {
        ActivityController<HomeActivity> home = screens.open(HomeActivity.class, app.startFromSplash());
        // Idles in steps of 50 ms, at most 100 of them, until the application counts an active
        // activity, before the home screen is paused.
        for (int i = 0; i < 100 && AppApplication.Companion.getActiveActivityCount() <= 0; i++) {
            app.idle(50);
        }
        home.pause().stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongDramaDetailActivity.class);
        intent.putExtra("vod_id", 202);
        ActivityController<LongDramaDetailActivity> screen = screens.open(LongDramaDetailActivity.class, intent);
        app.idle(1500);
        screen.get().findViewById(R.id.btn_ad_prompt_watch).performClick();
        ExoPlayer player = screen.get().playerControllerView.getPlayer();
        // Waits up to 40 steps of 100 ms for the player to reach STATE_READY, so the url check
        // below sees the loaded item.
        for (int i = 0; i < 40 && player.getPlaybackState() != Player.STATE_READY; i++) {
            app.idle(100);
        }
        // Unlike the first test, only the p2p play url is accepted once playback is ready.
        assertEquals(AppUtils.Companion.getPlayUrl(app.server.url() + "/media/20201.mp4"), mediaUri(player));
        assertEquals(Player.STATE_READY, player.getPlaybackState());

        // Pausing the screen is the step that writes the watch history checked below.
        screen.pause();
        app.idle(500);
        assertEquals(20201, LookHistoryDao.getInstance().queryItemHistory(202).getCollection_id());
    }
}
