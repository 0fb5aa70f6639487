/*
 * Drives the home screen's feed tab against the fake server. The first test finds the
 * HomeCacheFragment and checks four pages and the first episode's play url. It then likes and
 * collects on the first page, reading the results back from the server, and polls the started
 * activities until the episode's end opens HomeVodCacheDetailActivity with `play_next`. The second
 * test opens the More dialog on the first page and checks that its share starts a chooser with the
 * share text and nothing else.
 */
package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.ui.home.cache.ui.HomeCacheFragment;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.ui.home.dialog.HomeMoreDialog;
import com.jalrilio.duanju.widget.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home feed: recommended dramas paged vertically, the current one playing; like, collect; the end opens the drama. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void feedPlaysLikesCollectsAndOpensTheDramaAtTheEnd() {
        HomeActivity home = screens.open(HomeActivity.class, app.startFromSplash()).get();
        // Index 1 is taken to be the feed tab; the loop below finds the feed by type, so a wrong
        // index leaves `feed` null and `requireView` throws.
        home.switchFragment(1);
        app.idle(3000);
        HomeCacheFragment feed = null;
        // If the manager held more than one HomeCacheFragment, the last one found would be kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeCacheFragment) {
                feed = (HomeCacheFragment) f;
            }
        }
        ViewPager2 pager = feed.requireView().findViewById(R.id.rv_home_list);
        assertEquals(4, pager.getAdapter().getItemCount());
        // the first drama's featured episode, through the p2p engine's local port
        ExoPlayer player = VideoPlayerManager.Companion.getInstance(home).getPlayer(0);
        assertEquals(AppUtils.Companion.getPlayUrl(app.server.url() + "/media/10101.mp4"),
                player.getCurrentMediaItem().localConfiguration.uri.toString());

        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so view holders
        // are looked up through it.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        android.view.View page = list.findViewHolderForAdapterPosition(0).itemView;
        page.findViewById(R.id.ivLikes).performClick();
        app.idle(600);
        page.findViewById(R.id.ivCollect).performClick();
        app.idle(600);
        assertEquals("321", ((TextView) page.findViewById(R.id.tvLikes)).getText().toString());
        // A like is read back per episode (collection 10101), while a collect is read back per
        // drama (vod 101), from two different endpoints.
        assertEquals(1, ServerCalls.result(app.server, "/api/video/collection", "collection_id=10101")
                .get("is_like").getAsInt());
        assertEquals(1, ServerCalls.result(app.server, "/api/video/result", "vod_id=101").get("is_collect").getAsInt());
        // the play log carries the first frame's delay: no minute of the watch task is watched yet
        assertEquals(0, ServerCalls.result(app.server, "/api/task/list", "").getAsJsonArray("task_list").get(2)
                .getAsJsonObject().get("finish_count").getAsInt());

        // the two-second episode plays to its end: the drama opens at its next episode
        Intent opened = null;
        // Polls up to 40 times, 250 ms of idling each, for about ten seconds in all. Any start
        // that is not the player, or that has no component, is dropped so the loop keeps waiting.
        for (int i = 0; i < 40 && opened == null; i++) {
            app.idle(250);
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null && (opened.getComponent() == null || !opened.getComponent().getClassName().equals(HomeVodCacheDetailActivity.class.getName()))) {
                opened = null;
            }
        }
        assertNotNull(opened);
        assertEquals(101, opened.getIntExtra("vod_id", 0));
        assertEquals(10101, opened.getIntExtra("collection_id", 0));
        // `play_next` true tells the player it was reached from the feed's end; the collection id
        // is the episode that just finished.
        assertEquals(true, opened.getBooleanExtra("play_next", false));
    }

    @Test
    public void moreOnTheFeedOpensTheDialogWhoseShareStartsTheShare() {
        HomeActivity home = screens.open(HomeActivity.class, app.startFromSplash()).get();
        home.switchFragment(1);
        app.idle(1500);
        RecyclerView list = (RecyclerView) ((ViewPager2) home.findViewById(R.id.rv_home_list)).getChildAt(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        app.idle(300);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof HomeMoreDialog && more.isShowing());
        // Empties the queue of activities started earlier, so the next read can only be the share.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only the share is checked
        }
        more.findViewById(R.id.rl_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Watch short dramas with me",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // The share starts exactly one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
