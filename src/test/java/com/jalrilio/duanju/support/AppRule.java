package com.jalrilio.duanju.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.jalrilio.duanju.http.model.RequestServer;
import com.jalrilio.duanju.ui.activity.SplashActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.server.StandInApiServer;

/**
 * The host for a test of the app: the stand-in API server on a free loopback port, the app pointed at it through
 * its saved backup host, and frames that come with the clock (the app's looping animations would otherwise keep a
 * paused looper busy forever).
 */
public final class AppRule extends ExternalResource {

    public StandInApiServer server;

    @Override
    protected void before() throws Throwable {
        ShadowChoreographer.setPaused(true);
        server = new StandInApiServer().start();
        // The app's statics outlive a test in the same class loader: its store starts empty, and a host chooser
        // of its own keeps the earlier tests' requests (still failing on their stopped servers) from moving it.
        SPUtils.getInstance().clear();
        EasyConfig.getInstance().setServer(new RequestServer());
        SPUtils.getInstance().put("backup_host", server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Lets the app run for the given time: the main looper's clock moves on while requests are answered. */
    public void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Starts the app from its launcher activity and lets the splash screen run its init (the device's account and
     * token from the server) until it opens the home screen; returns that intent.
     */
    public Intent startFromSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 160; i++) {
            idle(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }
}
