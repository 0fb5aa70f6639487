/*
 * Runs under Robolectric and checks that the app_name string resource resolves to "Short Dramas".
 */
package com.jalrilio.duanju;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appNameHasTheIdOfR() {
        // Robolectric supplies an application context without a device.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Short Dramas", context.getString(R.string.app_name));
    }
}
