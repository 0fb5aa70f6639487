/*
 * Runs downloads end to end against the test server. openDownloadSheet opens drama 101's player
 * and its episode sheet. downloadFirstEpisode taps episode 1 and polls DownloadDao until an entry
 * is COMPLETED. openCompletedTab goes from the sheet to My downloads on its second page. The first
 * test then cuts the network, stops the server and checks that the episode reaches ExoPlayer's
 * ready state. The second lets another episode fail, deletes the drama in edit mode, and checks
 * what the database and the Downloading tab keep.
 */
package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.database.DownloadDao;
import com.jalrilio.duanju.database.table.DownloadEntry;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.ui.home.cache.ui.download.DownloadActivity;
import com.jalrilio.duanju.ui.home.cache.ui.download.SeriesDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: the episode sheet queues a download, My downloads lists it, and it plays with no network; deleting the
 * drama there keeps its unfinished episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Pops queued starts until one targets the given screen and discards the rest; it returns null
     * when none does.
     */
    private static Intent nextStart(Class<?> screen) {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private static View row(View root, int listId, int position) {
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The ViewPager2's first child is its internal RecyclerView. The page is that list's row at
     * the given position, which must be laid out.
     */
    private static View page(HomeVodCacheDetailActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls in 50 ms steps, at most 40 times (up to 2 s of app time), until the pager has pages.
     * It returns the activity even if none arrived.
     */
    private HomeVodCacheDetailActivity openPlayer(Intent intent) {
        HomeVodCacheDetailActivity activity = screens.open(HomeVodCacheDetailActivity.class, intent).get();
        ViewPager2 pager = activity.findViewById(R.id.rv_home_list);
        for (int i = 0; i < 40 && pager.getAdapter().getItemCount() == 0; i++) {
            app.idle(50);
        }
        app.idle(100);
        return activity;
    }

    /**
     * The first entry with status COMPLETED, or null while none has finished.
     */
    private static DownloadEntry completed() {
        List<DownloadEntry> done = DownloadDao.getInstance().queryDownloadsByStatus("COMPLETED");
        return done.isEmpty() ? null : done.get(0);
    }

    /** From the launcher to drama 101's player and its download sheet. */
    private Dialog openDownloadSheet() {
        app.startFromSplash();
        // An explicit intent with vod_id 101 opens the player directly, with no taps through the
        // theater.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVodCacheDetailActivity.class);
        intent.putExtra("vod_id", 101);
        HomeVodCacheDetailActivity player = openPlayer(intent);
        // The player view is tapped first; then ll_download is tapped within the same first page.
        page(player, 0).findViewById(R.id.playerView).performClick();
        page(player, 0).findViewById(R.id.ll_download).performClick();
        app.idle(500);
        // The sheet is taken as the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void tapEpisode(Dialog sheet, int position) {
        // Rows are looked up under the dialog's decor view, because the sheet is its own window.
        // The tap lands on the row's episode number view.
        row(sheet.getWindow().getDecorView(), R.id.rv_list, position).findViewById(R.id.tv_set_num).performClick();
    }

    /** Taps episode 1 in the sheet and waits for its download to complete. */
    private DownloadEntry downloadFirstEpisode(Dialog sheet) {
        tapEpisode(sheet, 0);
        // Up to 60 polls of 100 ms, so 6 s of app time; the result is null if no download
        // completes.
        for (int i = 0; i < 60 && completed() == null; i++) {
            app.idle(100);
        }
        return completed();
    }

    /** My downloads from the sheet, on its Completed tab. */
    private DownloadActivity openCompletedTab(Dialog sheet) {
        sheet.findViewById(R.id.ll_cache_look).performClick();
        // My downloads is built from the start that the ll_cache_look tap queued.
        DownloadActivity downloads = screens.open(DownloadActivity.class, nextStart(DownloadActivity.class)).get();
        ((ViewPager2) downloads.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // setCurrentItem(1, false) switches to the Completed page without a scroll animation, and
        // the idle lets that page load its list.
        app.idle(500);
        return downloads;
    }

    private static View tabPage(DownloadActivity downloads, int tab) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and item ids equal
        // positions by default.
        return downloads.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    @Test
    public void downloadedEpisodePlaysOffline() {
        // the download sheet: the locked episode 3 is not queued, episode 1 is downloaded
        Dialog sheet = openDownloadSheet();
        // Position 2 is episode 3. The empty table below shows that this tap queued nothing.
        tapEpisode(sheet, 2);
        app.idle(300);
        assertEquals(0, DownloadDao.getInstance().queryAllDownloads().size());
        DownloadEntry entry = downloadFirstEpisode(sheet);
        assertNotNull(entry);
        // 10101 is the episode id of episode 1 of drama 101.
        assertEquals(10101, entry.getEpisodeId());

        // My downloads -> the drama -> its episodes
        DownloadActivity downloads = openCompletedTab(sheet);
        // The first row of the Completed page is the downloaded drama; tapping it queues
        // SeriesDetailActivity.
        row(tabPage(downloads, 1), R.id.recycler_view, 0).performClick();
        SeriesDetailActivity series = screens.open(SeriesDetailActivity.class, nextStart(SeriesDetailActivity.class)).get();
        app.idle(300);

        // no network and no server: the episode still plays from the download
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device report no connection, and stopping the
        // server removes any way to stream.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.server.stop();
        row(series.findViewById(android.R.id.content), R.id.recycler_view, 0).performClick();
        HomeVodCacheDetailActivity offline = openPlayer(nextStart(HomeVodCacheDetailActivity.class));
        // Player slot 0 of the manager bound to the offline screen is the player whose state is
        // checked.
        ExoPlayer exo = VideoPlayerManager.Companion.getInstance(offline).getPlayer(0);
        // Up to 30 polls of 100 ms for the player to reach STATE_READY.
        for (int i = 0; i < 30 && exo.getPlaybackState() != Player.STATE_READY; i++) {
            app.idle(100);
        }
        assertNull(exo.getPlayerError());
        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        // The error overlay must not be visible.
        assertFalse(offline.findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingADownloadedDramaKeepsItsUnfinishedEpisode() {
        Dialog sheet = openDownloadSheet();
        assertNotNull(downloadFirstEpisode(sheet));
        // with the server gone, episode 2's download fails and stays unfinished
        app.server.stop();
        tapEpisode(sheet, 1);
        // Waits up to 6 s of app time for a FAILED entry; the test goes on even if none appears.
        for (int i = 0; i < 60 && DownloadDao.getInstance().queryDownloadsByStatus("FAILED").isEmpty(); i++) {
            app.idle(100);
        }

        // Completed tab -> Edit -> select the drama -> Delete
        DownloadActivity downloads = openCompletedTab(sheet);
        ArrayList<View> edit = new ArrayList<>();
        // The Edit action is found through its text in the title bar.
        downloads.getTitleBar().findViewsWithText(edit, downloads.getString(R.string.text_download_edit),
                View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        app.idle(300);
        // In edit mode the row tap selects the drama instead of opening it.
        row(tabPage(downloads, 1), R.id.recycler_view, 0).performClick();
        downloads.findViewById(R.id.apb_selected_delete).performClick();
        app.idle(500);

        // episode 1 is gone; the failed episode 2 is still listed and still on the Downloading tab
        List<DownloadEntry> left = DownloadDao.getInstance().queryAllDownloads();
        // Deleting the drama removed only its completed entry; the FAILED episode 2 is the one row
        // left.
        assertEquals(1, left.size());
        assertEquals("FAILED", left.get(0).getStatus());
        ((ViewPager2) downloads.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        app.idle(300);
        RecyclerView downloading = tabPage(downloads, 0).findViewById(R.id.recycler_view);
        // The Downloading tab, at position 0, still lists the failed episode.
        assertEquals(1, downloading.getAdapter().getItemCount());
    }
}
