/*
 * Opens the drama info screen for drama 102 from a Robolectric start and checks its title, its
 * first theme label, its three episodes and its four recommendations against the fake server's
 * data. It then checks that collecting is recorded by the server. It also checks that a tap on the
 * third episode starts no player, while a tap on the second starts HomeVodCacheDetailActivity with
 * drama 102 and collection 10202 and closes the info page. `nextPlayerStart` reads the
 * application's queue of started activities to find those player starts.
 */
package com.jalrilio.duanju.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity;
import com.jalrilio.duanju.ui.home.detail.HomeVodDetailInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The drama info page opened from the feed: details, theme labels, episode strip, collect, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class DramaInfoTest {

    @Rule
    public AppRule app = new AppRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Takes intents from the shadow application's started-activity queue one at a time and drops
     * any that is not for HomeVodCacheDetailActivity. It returns null once the queue is empty.
     * Each call uses up what it reads, so a later call only sees starts made after it.
     */
    private Intent nextPlayerStart() {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            // An intent with no component would throw on `getClassName`, so the null check lets
            // such starts be skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(HomeVodCacheDetailActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void infoPageShowsTheDramaCollectsAndOpensEpisodes() {
        app.startFromSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVodDetailInfoActivity.class);
        intent.putExtra("vod_id", 102);
        intent.putExtra("INTENT_KEY_COLLECTION_ID", 10201);
        intent.putExtra("INTENT_KEY_FORM_MAIN", true);
        HomeVodDetailInfoActivity info = screens.open(HomeVodDetailInfoActivity.class, intent).get();
        app.idle(1500);

        assertEquals("Return of the Exiled Son", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // `tv_name` is also the id of the title, so the label's text view is looked up inside the
        // label row's first child rather than from the activity.
        assertEquals("Revenge", ((TextView) ((LinearLayout) info.findViewById(R.id.ll_label)).getChildAt(0)
                .findViewById(R.id.tv_name)).getText().toString());
        RecyclerView episodes = info.findViewById(R.id.rv_set_num_list);
        assertEquals(3, episodes.getAdapter().getItemCount());
        RecyclerView recommended = info.findViewById(R.id.rv_recommend_list);
        assertEquals(4, recommended.getAdapter().getItemCount());

        // collect from the info page reaches the server
        info.findViewById(R.id.rl_collection).performClick();
        app.idle(600);
        assertEquals(1, ServerCalls.result(app.server, "/api/video/result", "vod_id=102").get("is_collect").getAsInt());

        // episode 3 is locked behind a locked episode 2: refused; episode 2 opens in the player
        episodes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_set_num).performClick();
        app.idle(200);
        // This call also empties the queue, so the next lookup can only find a start caused by the
        // episode 2 tap.
        assertNull(nextPlayerStart());
        episodes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_set_num).performClick();
        app.idle(200);
        Intent player = nextPlayerStart();
        assertNotNull(player);
        assertEquals(102, player.getIntExtra("vod_id", 0));
        assertEquals(10202, player.getIntExtra("collection_id", 0));
        // Handing an episode to the player also closes the info page.
        assertTrue(info.isFinishing());
    }
}
