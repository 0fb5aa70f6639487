package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.RefreshTaskEvent;
import com.jalrilio.duanju.other.StatsUtil;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.dialog.DailySignInDialog;
import com.jalrilio.duanju.ui.dialog.RewardExtraDialog;
import com.jalrilio.duanju.ui.dialog.RulesNoticeDg;
import com.jalrilio.duanju.ui.fragment.TaskFragment;
import com.jalrilio.duanju.widget.TaskFloatView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The task tab: daily sign-in, the reward ads, sharing, watch-time red packets and the float ball that leads there. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void dailySignInPaysTheDayAndTheAdDoublesIt() {
        HomeActivity home = Ui.startHome(app).get();
        home.switchFragment(2);
        app.idle(500);
        TaskFragment tasks = Ui.tab(home, TaskFragment.class);

        Dialog signIn = latestDialog();
        assertTrue(signIn instanceof DailySignInDialog);
        signIn.findViewById(R.id.btn_sign_in).performClick();
        app.idle(1500);
        assertEquals(10, num(serverUser(app), "give_coin"));

        // day 1 has an extra reward: the dialog offers it for an ad, which the stand-in ad SDK plays at once
        Dialog extra = latestDialog();
        assertTrue(extra instanceof RewardExtraDialog);
        extra.findViewById(R.id.btn_watch_ad).performClick();
        app.idle(2500);
        assertEquals(20, num(serverUser(app), "give_coin"));
        assertEquals("20", text(tasks.getView(), R.id.tv_coin));
        View checkIn = tasks.getView().findViewById(R.id.apb_checkin);
        assertFalse(checkIn.isEnabled());
        assertEquals(home.getString(R.string.task_checkined), text(tasks.getView(), R.id.apb_checkin));
    }

    @Test
    public void adTaskPaysOnEachRewardedAdUpToItsCount() {
        HomeActivity home = Ui.startHome(app).get();
        // the sign-in dialog, closed without signing in, does not come back when the list reloads that day
        latestDialog().dismiss();
        EventBus.getDefault().post(new RefreshTaskEvent(0));
        app.idle(1500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DailySignInDialog).count());
        home.switchFragment(2);
        app.idle(500);
        RecyclerView list = Ui.tab(home, TaskFragment.class).getView().findViewById(R.id.recycler_task);

        for (int i = 1; i <= 3; i++) {
            list.getChildAt(0).findViewById(R.id.btn_task).performClick();
            app.idle(3000);
            assertEquals(25L * i, num(serverUser(app), "give_coin"));
        }
        View adRow = list.getChildAt(0);
        assertEquals("Watch an ad (3/3)", text(adRow, R.id.tv_title));
        assertFalse(adRow.findViewById(R.id.btn_task).isEnabled());
    }

    /** The share task pays when the user comes back from sharing, and only if the app really went to the background. */
    @Test
    public void shareTaskPaysOnlyAfterTheAppWasLeft() {
        ActivityController<HomeActivity> controller = Ui.startHome(app);
        HomeActivity home = controller.get();
        latestDialog().dismiss();
        home.switchFragment(2);
        app.idle(500);
        View tasks = Ui.tab(home, TaskFragment.class).getView();
        RecyclerView list = tasks.findViewById(R.id.recycler_task);
        View shareRow = list.getChildAt(1);
        assertEquals("Share the app", text(shareRow, R.id.tv_title));

        shareRow.findViewById(R.id.btn_task).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Ui.nextStarted().getAction());
        controller.pause().resume();
        app.idle(1500);
        assertEquals(0, num(serverUser(app), "give_coin"));

        app.idle(600);
        shareRow.findViewById(R.id.btn_task).performClick();
        Ui.nextStarted();
        controller.pause().stop();
        app.idle(300);
        controller.restart().resume();
        app.idle(1500);
        assertEquals(20, num(serverUser(app), "give_coin"));

        // the rules of the tab come from the server's config texts
        tasks.findViewById(R.id.stv_rules).performClick();
        app.idle(1500);
        assertTrue(latestDialog() instanceof RulesNoticeDg);
        assertTrue(text(latestDialog().getWindow().getDecorView(), R.id.tv_subtitle).startsWith("Sign in every day"));
    }

    /**
     * A minute watched on the feed (the feed adds it to the app's own count and sends no look_time):
     * the float ball there offers the 1-minute red packet, a tap opens the task tab, and the packet
     * (red dot at exactly its target) pays on a tap.
     */
    @Test
    public void floatBallLeadsToTheWatchRedPacketThatPaysAtItsTarget() {
        ActivityController<HomeActivity> controller = Ui.startHome(app);
        HomeActivity home = controller.get();
        latestDialog().dismiss();
        home.switchFragment(1);
        app.idle(1000);
        // what the feed's heartbeat adds for a minute of play (it counts wall-clock time, which the test does not pass)
        StatsUtil.INSTANCE.addWatchDuration(60, home);
        app.idle(6000);

        TaskFloatView ball = home.findViewById(R.id.taskFloatView);
        assertTrue(ball.isShown());
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.idle(1500);
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        assertEquals(2, pager.getCurrentItem());

        RecyclerView packets = Ui.tab(home, TaskFragment.class).getView().findViewById(R.id.recycler_watch_task);
        View oneMinute = packets.getChildAt(0);
        assertEquals(View.VISIBLE, oneMinute.findViewById(R.id.v_red_dot).getVisibility());
        oneMinute.performClick();
        app.idle(2000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(30, num(serverUser(app), "give_coin"));
    }

    /** Today's 7-day reward, claimed once its minutes are watched, pays its coins and its minutes without ads (ext_time). */
    @Test
    public void sevenDayRewardGivesItsMinutesWithoutAds() {
        HomeActivity home = Ui.startHome(app).get();
        latestDialog().dismiss();
        StatsUtil.INSTANCE.addWatchDuration(15 * 60, home);
        home.switchFragment(2);
        EventBus.getDefault().post(new RefreshTaskEvent(0));
        app.idle(1500);
        View tasks = Ui.tab(home, TaskFragment.class).getView();
        assertEquals(home.getString(R.string.task_wait_get), text(tasks, R.id.btn_action));

        tasks.findViewById(R.id.btn_action).performClick();
        app.idle(1500);
        assertEquals(15, num(serverUser(app), "give_coin"));
        long adFree = num(serverUser(app), "ad_free_seconds");
        assertTrue("ad-free seconds: " + adFree, adFree > 3500 && adFree <= 3600);
    }
}
