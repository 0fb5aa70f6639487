package com.jalrilio.duanju.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.request.HttpRequest;
import com.jalrilio.duanju.database.DBHelper;
import com.jalrilio.duanju.http.model.RequestServer;
import com.jalrilio.duanju.manager.ActivityManager;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager;
import com.jalrilio.duanju.ui.activity.SplashActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import standin.server.StandInApiServer;

/**
 * The host for a test of the app: the stand-in API server on a free loopback port, the app pointed at it through
 * its saved backup host, frames that come with the clock (the app's looping animations would otherwise keep a
 * paused looper busy forever), and the app's process-wide state as in a new process ({@link FreshProcess}).
 */
public final class AppRule extends ExternalResource {

    public StandInApiServer server;

    @Override
    protected void before() throws Throwable {
        ShadowChoreographer.setPaused(true);
        FreshProcess.reset();
        server = new StandInApiServer().start();
        // saved settings and the chosen host outlive a test in their static holders: each test starts as a new install,
        // and a host chooser of its own keeps the earlier tests' requests (still failing on their stopped servers)
        // from moving it
        SPUtils.getInstance().clear();
        EasyConfig.getInstance().setServer(new RequestServer());
        followThisApplication(ActivityManager.getInstance());
        forget(DBHelper.class, "instance");
        forget(VideoCacheManager.class, "INSTANCE");
        SPUtils.getInstance().put("backup_host", server.url());
    }

    /** Drops a singleton that holds the last test's application (its files went with it). */
    private static void forget(Class<?> holder, String field) throws ReflectiveOperationException {
        setStatic(holder, field, null);
    }

    private static void setStatic(Class<?> holder, String field, Object value) throws ReflectiveOperationException {
        Field f = holder.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The activity tracker registers with the first application only; a later test's application is given to it. */
    private static void followThisApplication(ActivityManager manager) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        Field owner = ActivityManager.class.getDeclaredField("mApplication");
        owner.setAccessible(true);
        if (owner.get(manager) != app) {
            Field resumed = ActivityManager.class.getDeclaredField("mResumedActivity");
            resumed.setAccessible(true);
            resumed.set(manager, null);
            Field alive = ActivityManager.class.getDeclaredField("mActivities");
            alive.setAccessible(true);
            ((List<?>) alive.get(manager)).clear();
            owner.set(manager, null);
            manager.init(app);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Lets the app run for the given time: the main looper's clock moves on while requests are answered (a request
     * in flight, sent or its answer still being parsed, holds the clock, up to a few seconds of real time, so a slow
     * machine sees the same order of events).
     */
    public void idle(long millis) {
        int waits = 1000; // 5 s of real time in all
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                do {
                    Thread.sleep(5);
                } while ((HttpRequest.runningCount() > 0
                        || EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() > 0) && --waits > 0);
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
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 160; i++) {
            idle(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // the splash screen finishes itself here; the system would stop and destroy it
                if (splash.get().isFinishing()) {
                    splash.pause().stop().destroy();
                }
                return next;
            }
        }
        return null;
    }
}
