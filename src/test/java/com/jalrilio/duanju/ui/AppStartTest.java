package com.jalrilio.duanju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.Admanager;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.SplashActivity;
import com.jalrilio.duanju.ui.fragment.TheaterFragment;
import com.jalrilio.duanju.ui.home.dialog.NewbieRecommendDialog;
import com.jalrilio.duanju.widget.StatusLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;

import kotlin.Unit;

/** The app from its launcher activity: splash with the device's init, then the home shell with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void splashSignsInAndOpensHome() {
        Intent next = app.startFromSplash();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // the init request gave this device an account
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        app.idle(2000);
        assertEquals(5, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.jalrilio.duanju.app.AppFragment).count());
    }

    @Test
    public void withNoNoticeAdConfiguredHomeStaysAndShowsTheNewbieRecommendation() {
        app.server.emptyAdPosition(7);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup().get();
        app.idle(2000);
        assertFalse(home.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof NewbieRecommendDialog && dialog.isShowing()));
    }

    /** The splash ad of the given position was shown (the stand-in ad SDK logs what it shows). */
    private static boolean adShown(int position) {
        return ShadowLog.getLogsForTag("WxSDK").stream().anyMatch(log -> log.msg.equals("splash show standin_" + position));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aSecondColdStartShowsTheSplashAdBeforeHome() {
        // the first start fetches the ad positions on the home screen
        Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup();
        app.idle(1000);
        while (nextStarted() != null) {
            // only the second start is checked
        }
        // a new process: the ad SDK starts uninitialised, and the Application starts its init before the splash screen
        Admanager.INSTANCE.setSdkInitialized(false);
        boolean[] readyInCallback = new boolean[1];
        Admanager.INSTANCE.initSdk(ok -> {
            readyInCallback[0] = Admanager.INSTANCE.isSdkInitialized(); // an ad loaded here must find the SDK ready
            return Unit.INSTANCE;
        });
        assertTrue(readyInCallback[0]);
        Intent next = app.startFromSplash();
        assertTrue(adShown(8));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backFromTheBackgroundTheHotStartSplashShowsAndClosesToTheOpenScreen() throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup();
        app.idle(4500); // the home screen initialises the ad SDK after 3 s and then preloads the hot-start ad
        while (nextStarted() != null) {
            // only what coming back starts is checked
        }
        // back sooner than the server's show_open_screen_ad_time (2 s; the app takes the time off the wall clock)
        home.pause().stop();
        home.restart().resume();
        assertNull(nextStarted());
        // back after it
        home.pause().stop();
        Thread.sleep(2100);
        home.restart().resume();
        Intent hot = nextStarted();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("isHotStart", false));

        home.pause();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, hot).setup().get();
        app.idle(500);
        assertTrue(adShown(4));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void afterAStartWithTheServerDownRetryReachesItAgain() throws Exception {
        int port = URI.create(app.server.url()).getPort();
        app.server.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, app.startFromSplash()).setup().get();
        app.idle(500);
        TheaterFragment theater = (TheaterFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TheaterFragment).findFirst().orElseThrow();
        StatusLayout status = theater.requireView().findViewById(R.id.status_layout);
        for (int i = 0; i < 300 && !status.isShow(); i++) {
            app.idle(50);
        }
        assertTrue(status.isShow());

        app.server.start(port);
        status.findViewById(R.id.iv_status_retry).performClick();
        RecyclerView tabs = theater.requireView().findViewById(R.id.rv_theater_tab);
        for (int i = 0; i < 300 && tabs.getAdapter().getItemCount() == 0; i++) {
            app.idle(50);
        }
        assertFalse(status.isShow());
        assertTrue(tabs.getAdapter().getItemCount() > 0);
    }
}
