/*
 * Drives the search screen through the app's real start path. Each test launches the home screen
 * from the splash intent, waits for the theater to load, taps its search box and builds the
 * SearchActivity from the intent that tap queued. openSearch is the shared entry point. The tests
 * then check the hot list and its refresh, the ranking cards, keyword suggestions and results, the
 * empty page and the history, and the movie-mode variant. A screen opened by a tap is checked
 * through the start intent that tap queued, not by building it.
 */
package com.jalrilio.duanju.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.longvideo.LongDramaDetailActivity;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.RequestMovieActivity;
import com.jalrilio.duanju.ui.activity.SearchActivity;
import com.jalrilio.duanju.ui.fragment.MovieTheaterItemFragment;
import com.jalrilio.duanju.ui.fragment.TheaterFragment;
import com.jalrilio.duanju.ui.fragment.TheaterItemFragment;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.widget.StatusLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Search, opened from the theater's search box: hot dramas, rankings, keyword search with its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the theater, in the movie mode if asked, taps its search box and opens what that starts. */
    private SearchActivity openSearch(boolean movies) {
        // app.startFromSplash() supplies the intent the splash hands on, and setup() runs the home
        // screen through create, start and resume so its fragments load.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup().get();
        // The theater's first channel must show rows before its search box is tapped. Until that
        // fragment exists, find returns null and list counts 0, so the wait keeps polling.
        Screen.await(app, () -> Screen.list(Screen.find(home, TheaterItemFragment.class)) > 0, "the theater");
        View theater = Screen.fragment(home, TheaterFragment.class).requireView();
        if (movies) {
            theater.findViewById(R.id.tv_movies_entry).performClick();
            // In movie mode, search is opened from the movie channel, so that channel's page must
            // have loaded too.
            Screen.await(app, () -> Screen.list(Screen.find(home, MovieTheaterItemFragment.class)) > 0, "the movies");
        }
        // Each nextStarted call removes one queued start. This loop empties the starts made while
        // the home screen loaded, so the nextStarted below returns the search box's start.
        while (Screen.nextStarted() != null) {
            // only what the test's taps start is checked
        }
        theater.findViewById(R.id.srl_theater_search).performClick();
        Intent intent = Screen.nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Polls until the hot list's adapter holds rows, for up to 15 s of app time. The extra
        // idle then lets the list lay out, so texts sees shown rows.
        Screen.await(app, () -> list(search, R.id.rv_hot).getAdapter().getItemCount() > 0, "the hot dramas");
        app.idle(300);
        return search;
    }

    /**
     * The generic findViewById casts the view with this id to RecyclerView. It returns null if the
     * activity has no such view.
     */
    private static RecyclerView list(SearchActivity search, int id) {
        return search.findViewById(id);
    }

    @Test
    public void searchOpensWithTheHotDramasAndRankings() {
        SearchActivity search = openSearch(false);
        // the box's hint is a hot drama the theater was showing
        assertEquals("Moon Fox Bride", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        RecyclerView hot = list(search, R.id.rv_hot);
        // texts reads only shown views, so the hot list exposes three titles at a time.
        assertEquals(List.of("Moon Fox Bride", "Return of the Exiled Son", "The Hidden Heiress"), Screen.texts(hot, R.id.tv_title));
        // "refresh" shows the next three, coming round to the start
        search.findViewById(R.id.rl_refreshhot).performClick();
        app.idle(300);
        // With the hot dramas ordered Moon Fox Bride, Return of the Exiled Son, The Hidden
        // Heiress, Twins Under One Roof, the refresh starts at the fourth and wraps round: Twins,
        // Moon Fox Bride, Return.
        assertEquals(List.of("Twins Under One Roof", "Moon Fox Bride", "Return of the Exiled Son"), Screen.texts(hot, R.id.tv_title));

        RecyclerView rankings = list(search, R.id.rv_ranking);
        // Waits until the ranking list shows at least two drama titles before its card titles are
        // compared.
        Screen.await(app, () -> Screen.texts(rankings, R.id.tv_title).size() >= 2, "the ranking cards' dramas");
        assertEquals(List.of("Most watched", "Most collected"), Screen.texts(rankings, R.id.tv_card_title));
        Screen.tap(hot, "Twins Under One Roof");
        // Twins Under One Roof opens the short-drama detail screen with vod_id 103.
        Screen.assertOpens(HomeVodCacheDetailActivity.class, 103);

        app.idle(1000); // past the fast-click guard
        search.findViewById(R.id.srl_request_movie).performClick();
        assertEquals(RequestMovieActivity.class.getName(), Screen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aKeywordFindsItsDramasAndStaysInTheHistory() {
        SearchActivity search = openSearch(false);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("heir");
        // Typing alone brings up suggestions. The wait passes only once the suggestion layout is
        // shown and lists exactly The Hidden Heiress.
        Screen.await(app, () -> search.findViewById(R.id.suggest_layout).isShown()
                && Screen.texts(list(search, R.id.rv_suggest), R.id.tv_title).equals(List.of("The Hidden Heiress")),
                "the suggestions");

        // Simulates the keyboard's search key, which runs the full search instead of the
        // suggestion lookup.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(search, R.id.recycler_view);
        Screen.await(app, () -> search.findViewById(R.id.result_layout).isShown()
                && Screen.texts(results, R.id.tv_title).equals(List.of("The Hidden Heiress")), "the results");
        Screen.tap(results, "The Hidden Heiress");
        // The Hidden Heiress is vod_id 101.
        Screen.assertOpens(HomeVodCacheDetailActivity.class, 101);

        // a word nothing matches: the page says so
        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StatusLayout status = search.findViewById(R.id.status_layout);
        // status::isShow is polled until the StatusLayout reports its empty page.
        Screen.await(app, status::isShow, "the empty page");
        app.idle(300); // past the suggestions' delay: no late suggestion covers the page
        // Checks both the layout's own flag and that it is really visible on screen.
        assertTrue(status.isShow() && status.isShown());

        // back at the start the words searched and the drama opened are there, newest first, and a tap searches again
        box.setText("");
        // Clearing the box brings back the start page, where the history is laid out.
        app.idle(300);
        View history = search.findViewById(R.id.search_history_flow_layout);
        // Worked order: the test searched "heir", then opened The Hidden Heiress, then searched
        // "zzz". Newest first, that gives zzz, The Hidden Heiress, heir.
        assertEquals(List.of("zzz", "The Hidden Heiress", "heir"), Screen.texts(history, R.id.tv_tags));
        Screen.withText(history, "heir").performClick();
        // The wait needs the empty page gone and the earlier single result back, so it shows the
        // tag reran the "heir" search.
        Screen.await(app, () -> !status.isShow() && Screen.texts(results, R.id.tv_title).equals(List.of("The Hidden Heiress")),
                "the results again");
    }

    @Test
    public void fromTheMovieModeSearchShowsLongDramasAndNoRequestLink() {
        SearchActivity search = openSearch(true);
        // Movie mode removes the request-movie link from the layout (GONE, not just invisible).
        assertEquals(View.GONE, search.findViewById(R.id.srl_request_movie).getVisibility());
        RecyclerView hot = list(search, R.id.rv_hot);
        // The movie-mode hot list holds only the two long dramas.
        assertEquals(List.of("The Last Emperor's Guard", "Harbor Lights"), Screen.texts(hot, R.id.tv_title));
        Screen.tap(hot, "Harbor Lights");
        // Long dramas open LongDramaDetailActivity instead of the short-drama screen; Harbor
        // Lights is 201.
        Screen.assertOpens(LongDramaDetailActivity.class, 201);
    }
}
