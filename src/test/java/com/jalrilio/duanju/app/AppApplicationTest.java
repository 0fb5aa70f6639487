/*
 * Checks, under Robolectric, what the manifest's Application leaves in place once it has started:
 * the default uncaught-exception handler, the activity tracker that follows the front activity,
 * the default header and footer of a SmartRefreshLayout, and the interceptor that EasyConfig runs
 * on each request. The test reads these app-wide singletons directly, so it relies on Robolectric
 * having created and started AppApplication before the test body runs.
 */
package com.jalrilio.duanju.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.manager.ActivityManager;
import com.jalrilio.duanju.other.CrashHandler;
import com.jalrilio.duanju.other.MaterialHeader;
import com.jalrilio.duanju.other.SmartBallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named by the manifest, and what its init leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void initSetsUpCrashHandlerRefreshDefaultsActivitiesAndSignedHeaders() {
        // The cast holds only because the manifest names AppApplication; the instance is kept to
        // read the app_id string resource later.
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        // the activity tracker sees the screen in front; a refresh layout gets the app's header and footer
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityManager.getInstance().getTopActivity());
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        // The header and footer are read only after the layout sits in the activity's window, the
        // point by which the test expects the app's defaults to be applied.
        activity.setContentView(refresh);
        assertTrue(refresh.getRefreshHeader() instanceof MaterialHeader);
        assertTrue(refresh.getRefreshFooter() instanceof SmartBallPulseFooter);

        // every request carries the app's headers, signed with the device id and the time
        SPUtils.getInstance().put("token", "t-123");
        HttpHeaders headers = new HttpHeaders();
        // interceptArguments is called by hand with an empty header set, so afterwards headers
        // holds only what the app's interceptor added; the token is saved first because the
        // interceptor reads it from SPUtils.
        EasyConfig.getInstance().getInterceptor().interceptArguments(
                EasyHttp.post(ApplicationLifecycle.getInstance()), new HttpParams(), headers);
        assertEquals(app.getString(R.string.app_id), headers.get("app_id"));
        assertEquals("rushdrama_sp10", headers.get("channel_code"));
        assertEquals("t-123", headers.get("token"));
        assertEquals("2", headers.get("sys_platform"));
        // The expected sign is rebuilt from values the interceptor itself wrote: the secret
        // prefix, then device_id, then cur_time, hashed with MD5 to hex and upper-cased, so a
        // change in that order or case fails the match.
        String expectedSign = EncryptUtils.encryptMD5ToString(
                "YOUR_SIGN_SECRET" + headers.get("device_id") + headers.get("cur_time")).toUpperCase();
        assertEquals(expectedSign, headers.get("sign"));
    }
}
