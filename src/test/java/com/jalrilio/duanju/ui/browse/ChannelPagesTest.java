/*
 * Robolectric tests of the theater's channel pages: filter, newest, coming soon, ranks and a
 * custom page. Each test first goes through openChannel, which starts the home shell, waits for
 * the theater, taps a channel tab and returns the page once its list has rows. After that, the
 * test taps chips, tabs and rows and uses Screen.await to wait until the server's data shows. The
 * screen qualifier makes the screen 1600dp tall, so the RecyclerViews lay out more of their rows
 * as child views, and the rows the tests read by title are among them.
 */
package com.jalrilio.duanju.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.ContainerActivity;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.fragment.CustomFragment;
import com.jalrilio.duanju.ui.fragment.FilterFragment;
import com.jalrilio.duanju.ui.fragment.NewFilterFragment;
import com.jalrilio.duanju.ui.fragment.PreviewFilterFragment;
import com.jalrilio.duanju.ui.fragment.RankFragment;
import com.jalrilio.duanju.ui.fragment.RankItemFragment;
import com.jalrilio.duanju.ui.fragment.SingleRankFragment;
import com.jalrilio.duanju.ui.fragment.TheaterFragment;
import com.jalrilio.duanju.ui.fragment.TheaterItemFragment;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The theater's other channel types: filter, newest, coming soon, ranks, a custom page and the lists its chips open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChannelPagesTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by openChannel and read by the tests afterwards, so every test has to call openChannel
     * first.
     */
    private HomeActivity home;

    /** Opens the theater and taps the channel's tab; returns its page once its list has rows. */
    private <T extends Fragment> T openChannel(String tab, Class<T> page) {
        // Every call builds a new HomeActivity from the intent the splash start gives.
        home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup().get();
        // The first theater page having rows means the channel tabs have loaded and can be tapped.
        Screen.await(app, () -> Screen.list(Screen.find(home, TheaterItemFragment.class)) > 0, "the theater");
        Screen.tap(Screen.fragment(home, TheaterFragment.class).requireView().findViewById(R.id.rv_theater_tab), tab);
        Screen.await(app, () -> Screen.list(Screen.find(home, page)) > 0, tab);
        app.idle(500);
        // The loop takes recorded intents until none is left, so the next nextStarted in a test
        // returns one that its own taps started.
        while (Screen.nextStarted() != null) {
            // only what the test's taps start is checked
        }
        return Screen.fragment(home, page);
    }

    /**
     * The tv_title texts of the page's list rows, in the order they are shown.
     */
    private static List<String> titles(Fragment page) {
        return Screen.texts(page.requireView().findViewById(R.id.recycler_view), R.id.tv_title);
    }

    @Test
    public void filterRowsNarrowAndOrderTheResults() {
        FilterFragment filter = openChannel("Filter", FilterFragment.class);
        View page = filter.requireView();
        ViewPager channels = Screen.fragment(home, TheaterFragment.class).requireView().findViewById(R.id.vp_theater_pager);
        // The Filter channel is page 3 of the theater pager.
        assertEquals(3, channels.getCurrentItem());

        Screen.tap(page.findViewById(R.id.rv_theme_tab), "Fantasy");
        Screen.await(app, () -> titles(filter).equals(List.of("Moon Fox Bride")), "the fantasy dramas");

        // no modern fantasy: the page says it found nothing, until a wider choice finds some again
        StatusLayout status = page.findViewById(R.id.status_layout);
        Screen.tap(page.findViewById(R.id.rv_background_tab), "Modern");
        // With Fantasy and Modern both chosen no drama matches, so the status layout shows its
        // empty page.
        Screen.await(app, status::isShow, "the empty page");
        Screen.tap(page.findViewById(R.id.rv_theme_tab), "All");
        // Theme "All" keeps the Modern background choice, which leaves the two modern dramas.
        Screen.await(app, () -> titles(filter).equals(List.of("The Hidden Heiress", "Twins Under One Roof")), "the modern dramas");
        assertFalse(status.isShow());

        Screen.tap(page.findViewById(R.id.rv_sort_tab), "Newest");
        // Under the default order The Hidden Heiress came first; sorting by Newest puts Twins
        // Under One Roof first.
        Screen.await(app, () -> titles(filter).get(0).equals("Twins Under One Roof"), "the newest first");
        Screen.tap(page.findViewById(R.id.recycler_view), "The Hidden Heiress");
        Intent opened = Screen.nextStarted();
        assertEquals(HomeVodCacheDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the drama's id. Here 0 is only the fallback when the extra is
        // missing.
        assertEquals(101, opened.getIntExtra("vod_id", 0));
    }

    @Test
    public void newestHasTheLastFifteenDaysAndComingSoonLeavesOutHotDramas() {
        NewFilterFragment newest = openChannel("New", NewFilterFragment.class);
        // Newest lists the same two dramas, the newer one first.
        assertEquals(List.of("Twins Under One Roof", "The Hidden Heiress"), titles(newest));
        Screen.tap(Screen.fragment(home, TheaterFragment.class).requireView().findViewById(R.id.rv_theater_tab), "Coming soon");
        // There is no await here, so a fixed idle lets the Coming soon page load.
        app.idle(500);
        assertEquals(List.of("Twins Under One Roof"), titles(Screen.fragment(home, PreviewFilterFragment.class)));
    }

    @Test
    public void ranksHaveATabPerRankListAndOpenTheirDramas() {
        RankFragment ranks = openChannel("Ranks", RankFragment.class);
        RecyclerView tabs = ranks.requireView().findViewById(R.id.rv_home_tab);
        assertEquals(List.of("Most watched", "Most collected"), Screen.texts(tabs, R.id.tv_tab_home_title));
        Screen.await(app, () -> Screen.list(Screen.find(home, RankItemFragment.class)) > 0, "the first rank list");
        app.idle(500);
        RankItemFragment mostWatched = Screen.fragment(home, RankItemFragment.class);
        // The Most watched list has four dramas; only the first two are checked for order.
        assertEquals(4, Screen.list(mostWatched));
        assertEquals(List.of("Moon Fox Bride", "Return of the Exiled Son"), titles(mostWatched).subList(0, 2));
        Screen.row(mostWatched.requireView().findViewById(R.id.recycler_view), "Return of the Exiled Son").performClick();
        assertEquals(102, Screen.nextStarted().getIntExtra("vod_id", 0));

        Screen.tap(tabs, "Most collected");
        // Tapping the second rank tab moves the rank pager to page 1.
        assertEquals(1, ((ViewPager) ranks.requireView().findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void customPageChipsAndMoreOpenRankListsInTheContainer() {
        CustomFragment picks = openChannel("Picks", CustomFragment.class);
        // only the grid: the module of a type the page cannot draw is left out
        assertEquals(1, Screen.list(picks));
        // The page has one module row, and the second recycler_view found under the page is the
        // grid inside that row.
        RecyclerView grid = (RecyclerView) Screen.views(picks.requireView(), R.id.recycler_view).get(1);
        assertEquals(List.of("Moon Fox Bride", "The Hidden Heiress", "Twins Under One Roof"), Screen.texts(grid, R.id.tv_title));

        // a theme chip opens the list of that theme, titled with it
        Screen.withText(grid, "Fantasy").performClick();
        // Builds the ContainerActivity that the chip's tap started.
        ContainerActivity byTag = Screen.openContainer(app);
        assertEquals("Fantasy", byTag.getTitle().toString());
        assertEquals(List.of("Moon Fox Bride"), titles(Screen.fragment(byTag, SingleRankFragment.class)));

        // "more" opens the module's topic; its name comes with the list
        Screen.views(picks.requireView(), R.id.srl_more).get(0).performClick();
        ContainerActivity more = Screen.openContainer(app);
        // The container's title is the topic name that comes with the module's list.
        assertEquals("Editors' picks", more.getTitle().toString());
        assertEquals(List.of("Moon Fox Bride", "The Hidden Heiress", "Twins Under One Roof"),
                titles(Screen.fragment(more, SingleRankFragment.class)));
    }

    @Test
    public void aCustomPageRefreshThatFailsStopsSpinning() {
        SmartRefreshLayout refresh = openChannel("Picks", CustomFragment.class).requireView().findViewById(R.id.smart_refresh);
        // With the server stopped, the refresh can only fail.
        app.server.stop();
        refresh.autoRefresh();
        // The refresh is first seen to start, because the state is already None before it; without
        // this wait the next await would pass at once.
        Screen.await(app, () -> refresh.getState() != RefreshState.None, "the refresh to start");
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the failed refresh");
    }

    /**
     * Opens the Ranks channel and returns the Most watched list once it has rows.
     */
    private RankItemFragment openMostWatched() {
        openChannel("Ranks", RankFragment.class);
        Screen.await(app, () -> Screen.list(Screen.find(home, RankItemFragment.class)) > 0, "the first rank list");
        app.idle(500);
        return Screen.fragment(home, RankItemFragment.class);
    }

    @Test
    public void aTagChipOnARankRowOpensThatTagsList() {
        View row = Screen.row(openMostWatched().requireView().findViewById(R.id.recycler_view), "Return of the Exiled Son");
        // The row's own tag chip, picked by its text within that row.
        Screen.withText(row, "Revenge").performClick();
        ContainerActivity byTag = Screen.openContainer(app);
        assertEquals("Revenge", byTag.getTitle().toString());
        assertEquals(List.of("Return of the Exiled Son"), titles(Screen.fragment(byTag, SingleRankFragment.class)));
    }

    @Test
    public void aRankListLoadsMoreAgainAfterARefresh() {
        SmartRefreshLayout refresh = openMostWatched().requireView().findViewById(R.id.smart_refresh);
        // the list has one page: loading more finds its end and switches load-more off
        assertTrue(refresh.autoLoadMore());
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the load-more");
        // autoLoadMore returns false now, because the list has reached its end and load-more is
        // off.
        assertFalse(refresh.autoLoadMore());

        // A refresh loads the first page again and turns load-more back on, which the last assert
        // checks.
        refresh.autoRefresh();
        // This wait for the refresh to start keeps the next await from passing on the state left
        // from before it.
        Screen.await(app, () -> refresh.getState() != RefreshState.None, "the refresh to start");
        Screen.await(app, () -> refresh.getState() == RefreshState.None, "the refresh");
        assertTrue(refresh.autoLoadMore());
    }
}
