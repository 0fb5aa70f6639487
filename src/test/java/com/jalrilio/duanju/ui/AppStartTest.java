package com.jalrilio.duanju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
