/*
 * Tests the collection tab with data placed before the home screen opens. Collected dramas are
 * added through the server's API, and watch history goes straight into LookHistoryDao. openTab
 * builds the home screen from the splash intent and switches to tab index 3. For the history page
 * it also taps the collection screen's second tab. It then returns the view of the first child
 * fragment of the wanted class. Taps that open a drama are checked through nextPlayerStart.
 */
package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.database.LookHistoryDao;
import com.jalrilio.duanju.database.table.LookHistoryEntry;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.fragment.CollectionItemFragment;
import com.jalrilio.duanju.ui.fragment.HistoryFragment;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The collection tab: collected dramas (open, long-press edit, remove) and the watch history page. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Set by openTab; its fragment tree is searched for the wanted page.
     */
    private HomeActivity home;

    private <T extends Fragment> View openTab(Intent start, Class<T> page) {
        home = screens.open(HomeActivity.class, start).get();
        // Index 3 of the home screen is the collection tab; 1500 ms lets its pages load their
        // lists.
        home.switchFragment(3);
        app.idle(1500);
        if (page == HistoryFragment.class) {
            // the second tab of the collection screen
            RecyclerView tabs = home.findViewById(R.id.rv_collection_tab);
            // Position 1 must already be laid out; if it is not, the holder is null and this
            // throws NullPointerException.
            tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
            app.idle(500);
        }
        // Searches only one level down: the wanted page must be a direct child of a top-level
        // fragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A fragment that is not added is skipped through an empty list instead of reading its
            // child manager.
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (page.isInstance(child)) {
                    return child.requireView();
                }
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static Intent nextPlayerStart() {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        // Pops queued starts until one targets HomeVodCacheDetailActivity and discards the others;
        // it returns null once the queue is empty.
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(HomeVodCacheDetailActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * The row at that position must be laid out; otherwise findViewHolderForAdapterPosition gives
     * null.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectedDramasOpenAndAreRemovedInEditMode() {
        Intent start = app.startFromSplash();
        // Collecting before openTab means the list gets both dramas on its first load. 104 is
        // collected last.
        ServerCalls.post(app.server, "/api/user_vod/add", "vod_id=101");
        ServerCalls.post(app.server, "/api/user_vod/add", "vod_id=104");
        View page = openTab(start, CollectionItemFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // a tap opens the drama (newest collected first)
        row(list, 0).performClick();
        Intent player = nextPlayerStart();
        assertNotNull(player);
        // Row 0 is the newest collected, so the start carries 104, not 101.
        assertEquals(104, player.getIntExtra("vod_id", 0));

        // a long press starts editing: both rows checked and deleted
        row(list, 0).performLongClick();
        app.idle(500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_selectable).getVisibility());
        // In edit mode a tap toggles a row's check instead of opening the drama. Here both rows
        // end up checked.
        row(list, 0).performClick();
        row(list, 1).performClick();
        page.findViewById(R.id.apb_selected_delete).performClick();
        app.idle(1500);
        // The server's own list proves the deletion: page 1 of the collection comes back empty.
        JsonArray left = ServerCalls.post(app.server, "/api/user_vod/get_list", "pn=1").getAsJsonArray("result");
        assertEquals(0, left.size());

        // nothing collected: the "guess you like" grid of hot dramas shows instead
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        // The adapter now holds the suggested dramas, so its count is above zero although nothing
        // is collected.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void watchHistoryListsNewestFirstAndDeletes() {
        Intent start = app.startFromSplash();
        // 103 goes in first and 101 last, so newest first puts 101 at row 0. The idle between
        // inserts keeps the two apart in app time.
        for (int id : new int[] {103, 101}) {
            LookHistoryEntry entry = new LookHistoryEntry();
            entry.setId(id);
            entry.setVod_name("Drama " + id);
            // Gives collection ids 10301 and 10101.
            entry.setCollection_id(id * 100 + 1);
            LookHistoryDao.getInstance().insertHistory(entry);
            app.idle(20);
        }
        View page = openTab(start, HistoryFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        Intent player = nextPlayerStart();
        assertNotNull(player);
        assertEquals(101, player.getIntExtra("vod_id", 0));

        // Row 1 is drama 103. The long press enters edit mode, and the next tap checks that row.
        row(list, 1).performLongClick();
        app.idle(500);
        row(list, 1).performClick();
        page.findViewById(R.id.apb_selected_delete).performClick();
        app.idle(300);
        assertEquals(1, LookHistoryDao.getInstance().queryHistory().size());
        // Only drama 101 is left in the history table.
        assertEquals(101, LookHistoryDao.getInstance().queryHistory().get(0).getId());
    }
}
