/*
 * Checks the home screen's theater tab against the test server's data. openTheater launches home
 * from the splash intent, waits until the first channel's page holds more than two rows, drains
 * queued starts and keeps the activity in home for later helpers. openMovieChannel and
 * openMoviePage build on it to reach the movie channel and the long-drama pager's pages. Lists are
 * read with Screen helpers that walk views in layout order. Index 0 of views(page,
 * R.id.recycler_view) is therefore the page's outer list, and index 1 the first grid nested in a
 * module row.
 */
package com.jalrilio.duanju.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.adapter.TabAdapter;
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity;
import com.jalrilio.duanju.ui.fragment.FilterFragment;
import com.jalrilio.duanju.ui.fragment.MovieNewFilterFragment;
import com.jalrilio.duanju.ui.fragment.SingleRankFragment;
import com.jalrilio.duanju.ui.fragment.MovieTheaterItemFragment;
import com.jalrilio.duanju.ui.fragment.TheaterFragment;
import com.jalrilio.duanju.ui.fragment.TheaterItemFragment;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.Supplier;

/** The theater tab: channel tabs from the server, the recommend channel's modules and feed, opening a drama. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TheaterTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by openTheater in every test; the Screen lookups search this activity's fragment tree.
     */
    private HomeActivity home;

    private TheaterFragment openTheater() {
        home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup().get();
        // the first channel's page has its modules and its feed
        Screen.await(app, () -> Screen.list(Screen.find(home, TheaterItemFragment.class)) > 2, "the first channel");
        // After the rows arrive, another 500 ms lets the nested grids bind before they are read.
        app.idle(500);
        // Each nextStarted pops one queued start; the loop empties what the home screen's launch
        // queued.
        while (Screen.nextStarted() != null) {
            // only what the test's taps start is checked
        }
        return Screen.fragment(home, TheaterFragment.class);
    }

    @Test
    public void channelTabsComeFromTheServerAndTheFirstChannelOpensDramas() {
        TheaterFragment theater = openTheater();
        RecyclerView tabs = theater.requireView().findViewById(R.id.rv_theater_tab);
        // getItems gives the channel names in tab order, as the server sent them.
        assertEquals(List.of("For you", "Trending", "Ranks", "Filter", "New", "Coming soon", "Picks"),
                ((TabAdapter) tabs.getAdapter()).getItems());

        View page = Screen.fragment(home, TheaterItemFragment.class).requireView();
        // A layout-order search puts the page's own list first, so get(1) is the first grid nested
        // in a module row.
        RecyclerView grid = (RecyclerView) Screen.views(page, R.id.recycler_view).get(1);
        // the "New arrivals" module: the newest three short dramas
        assertEquals(List.of("Twins Under One Roof", "The Hidden Heiress", "Return of the Exiled Son"),
                Screen.texts(grid, R.id.tv_title));
        // The grid's second child is The Hidden Heiress, vod_id 101.
        grid.getChildAt(1).performClick();
        Screen.assertOpens(HomeVodCacheDetailActivity.class, 101);

        // the recommend feed under the modules
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Screen.row scrolls the feed one position at a time. It skips rows that contain a view
        // with the feed's own id, so module rows are passed over. Only a feed item titled Moon Fox
        // Bride (vod_id 104) matches.
        Screen.row(rows, "Moon Fox Bride").performClick();
        Screen.assertOpens(HomeVodCacheDetailActivity.class, 104);
    }

    @Test
    public void showOthersSwapsTheGridForDramasNotShownYet() {
        openTheater();
        View page = Screen.fragment(home, TheaterItemFragment.class).requireView();
        RecyclerView grid = (RecyclerView) Screen.views(page, R.id.recycler_view).get(1);
        // get(0) is the first "show others" button in layout order, which belongs to the module
        // whose grid is read above.
        Screen.views(page, R.id.srl_change).get(0).performClick();
        // The swap happens asynchronously. The test waits for Return of the Exiled Son to leave
        // the grid, then compares the whole new set.
        Screen.await(app, () -> !Screen.texts(grid, R.id.tv_title).contains("Return of the Exiled Son"), "other dramas");
        assertEquals(List.of("Moon Fox Bride", "Twins Under One Roof", "The Hidden Heiress"),
                Screen.texts(grid, R.id.tv_title));
    }

    @Test
    public void refreshAndLoadMoreKeepOneCopyOfTheFeed() {
        openTheater();
        View page = Screen.fragment(home, TheaterItemFragment.class).requireView();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // The row count before any refresh is the baseline for both checks below.
        int shown = rows.getAdapter().getItemCount();
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);

        refresh.autoRefresh();
        // The first wait makes sure the refresh has really started. Without it, the second wait
        // could pass at once on the None state left from before.
        Screen.await(app, () -> refresh.getState() != RefreshState.None, "the refresh to start");
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the refresh");
        // An unchanged count means the reload replaced the rows instead of appending a second
        // copy.
        assertEquals(shown, rows.getAdapter().getItemCount());

        // the server's feed has one page: loading more adds nothing and ends the list
        refresh.autoLoadMore();
        // Same two-step wait as for the refresh, for the same reason.
        Screen.await(app, () -> refresh.getState() != RefreshState.None, "the load-more to start");
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the load-more");
        // Still the baseline: the empty next page added no rows.
        assertEquals(shown, rows.getAdapter().getItemCount());
    }
    /**
     * Opens the theater, taps the movies entry and returns the movie channel's page once a grid is
     * nested in it; the movie tests all start here.
     */
    private View openMovieChannel() {
        openTheater().requireView().findViewById(R.id.tv_movies_entry).performClick();
        Screen.await(app, () -> Screen.list(Screen.find(home, MovieTheaterItemFragment.class)) > 2, "the movie channel");
        app.idle(500);
        View page = Screen.fragment(home, MovieTheaterItemFragment.class).requireView();
        // Rows in the outer list do not mean a nested grid is bound. More than one recycler_view
        // under the page does.
        Screen.await(app, () -> Screen.views(page, R.id.recycler_view).size() > 1, "the movie grid");
        return page;
    }

    @Test
    public void moviesEntryShowsTheMovieChannelWhoseDramasOpenAsLongDramas() {
        View page = openMovieChannel();

        // the "Movie night" grid shows one long drama; "show others" brings the other
        RecyclerView grid = (RecyclerView) Screen.views(page, R.id.recycler_view).get(1);
        // Before the swap the grid shows one title.
        assertEquals(List.of("The Last Emperor's Guard"), Screen.texts(grid, R.id.tv_title));
        Screen.views(page, R.id.srl_change).get(0).performClick();
        // Harbor Lights appears only after the swap.
        Screen.await(app, () -> Screen.texts(grid, R.id.tv_title).contains("Harbor Lights"), "the other long drama");

        // Screen.row on the page's outer list finds the feed row titled Harbor Lights, not the
        // grid cell.
        Screen.row(page.findViewById(R.id.recycler_view), "Harbor Lights").performClick();
        Screen.assertOpens(LongDramaDetailActivity.class, 201);
    }

    @Test
    public void aMovieInTheMovieGridOpensItsDetail() {
        RecyclerView grid = (RecyclerView) Screen.views(openMovieChannel(), R.id.recycler_view).get(1);
        // The grid's first child is The Last Emperor's Guard, which opens as long drama 202.
        grid.getChildAt(0).performClick();
        Screen.assertOpens(LongDramaDetailActivity.class, 202);
    }

    /** Taps a tab of the long-drama pager; returns its page of the given class once its list has rows. */
    private <T extends Fragment> T openMoviePage(String tab, Class<T> type) {
        openMovieChannel();
        TheaterFragment theater = Screen.fragment(home, TheaterFragment.class);
        // Screen.tap climbs from the text view to the item that is a direct child of rv_movie_tab,
        // so that item's click handler runs.
        Screen.tap(theater.requireView().findViewById(R.id.rv_movie_tab), tab);
        // the long-drama pager's page, not the drama pager's page of the same class
        Supplier<T> page = () -> theater.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getArguments().getInt("vod_type", 1) == 1)
                .map(type::cast).findFirst().orElse(null);
        // The Supplier runs again on every poll, because the page fragment may be added only after
        // the tab switch. A fragment with no "vod_type" argument also passes the filter, since
        // getInt falls back to 1.
        Screen.await(app, () -> Screen.list(page.get()) > 0, tab);
        app.idle(500);
        // Called again, not cached, so the caller gets the fragment as it stands after the extra
        // idle.
        return page.get();
    }

    @Test
    public void newMoviesChannelListsLongDramasNewestFirstAndOpensThem() {
        View page = openMoviePage("New movies", MovieNewFilterFragment.class).requireView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(List.of("The Last Emperor's Guard", "Harbor Lights"), Screen.texts(list, R.id.tv_title));

        // both long dramas fit the first page: loading more finds the end
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        // true means the load-more started.
        assertTrue(refresh.autoLoadMore());
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the load-more");
        // After a load-more that finds no further page, autoLoadMore returns false. The test takes
        // that as the list being marked finished, and the count stays at 2.
        assertFalse(refresh.autoLoadMore());
        assertEquals(2, list.getAdapter().getItemCount());

        Screen.tap(list, "Harbor Lights");
        Screen.assertOpens(LongDramaDetailActivity.class, 201);
    }

    @Test
    public void aLongDramasTagChipListsLongDramasOfThatTag() {
        // The Movie filter page starts with Harbor Lights as its only long drama.
        RecyclerView list = openMoviePage("Movie filter", FilterFragment.class).requireView().findViewById(R.id.recycler_view);
        assertEquals(List.of("Harbor Lights"), Screen.texts(list, R.id.tv_title));
        // "Family" is also the theme of a short drama, which the list leaves out
        Screen.withText(list, "Family").performClick();
        // The chip tap queues a ContainerActivity start. openContainer builds that screen and
        // waits until its rank list has rows.
        assertEquals(List.of("Harbor Lights"),
                Screen.texts(Screen.fragment(Screen.openContainer(app), SingleRankFragment.class).requireView()
                        .findViewById(R.id.recycler_view), R.id.tv_title));
    }
}
