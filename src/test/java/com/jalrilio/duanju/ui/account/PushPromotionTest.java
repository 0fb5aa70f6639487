/*
 * Checks where tapped push messages lead and the VIP offer sold from the home screen's float
 * window. A tap is simulated by starting SplashActivity with the message's extras. The test then
 * polls nextStarted until the splash screen starts the next screen, feeds that intent to
 * HomeActivity and checks the screen or tab it opens. The offer test takes the float window as the
 * content view's last child, follows its dialog into PayActivity, marks the order paid and checks
 * that VIP is granted and the window is hidden.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.http.api.GoodsApi;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.GoodsActivity;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.PayActivity;
import com.jalrilio.duanju.ui.activity.SplashActivity;
import com.jalrilio.duanju.ui.dialog.PromotionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A push message's route to its screen, and the limited-time VIP offer from the home float window. */
@RunWith(RobolectricTestRunner.class)
public class PushPromotionTest {

    @Rule
    public AppRule app = new AppRule();

    /** A notification tap starts the splash screen with the message's data; the home screen then opens the shop on the goods. */
    @Test
    public void pushMessageOpensTheShopOnTheGoodsItNames() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("push_id", "7").putExtra("data_type", "2").putExtra("goods_id", "3");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent home = null;
        // Polls up to 160 times at 50 ms, eight seconds at most, for the splash screen to start
        // the next screen.
        for (int i = 0; i < 160 && home == null; i++) {
            app.idle(50);
            home = nextStarted();
        }
        assertNotNull(home);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        app.idle(500);

        Intent shop = nextStarted();
        assertEquals(GoodsActivity.class.getName(), shop.getComponent().getClassName());
        // The stored cloud_message reads back empty once the home shell has acted on it.
        assertEquals("", SPUtils.getInstance().getString("cloud_message"));
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, shop).setup().get();
        app.idle(1500);
        assertEquals(3, goods.getCurrentGoodsBean().getId());
    }

    /** A tasks push tapped while the home screen runs: the splash screen hands it on, and the home screen opens its tasks tab. */
    @Test
    public void tasksPushOpensTheTasksTabWhileHomeRuns() {
        ActivityController<HomeActivity> home = Ui.startHome(app);
        while (nextStarted() != null) {
            // only what the push starts is checked
        }
        // Home is paused, as it would be while the tapped notification brings the splash screen in
        // front.
        home.pause();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("push_id", "8").putExtra("data_type", "4");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent back = null;
        for (int i = 0; i < 160 && back == null; i++) {
            app.idle(50);
            back = nextStarted();
        }
        // the home screen (single task) gets the splash screen's intent, then the one the message starts
        home.newIntent(back).resume();
        // The second intent, started while handling the message, must leave the pager on page 2.
        home.pause().newIntent(nextStarted()).resume();
        assertEquals(2, ((ViewPager) home.get().findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void promotionOfferIsBoughtFromTheFloatWindowAndThenEnds() {
        HomeActivity home = Ui.startHome(app).get();
        latestDialog().dismiss();
        ViewGroup content = home.findViewById(android.R.id.content);
        // The float window is taken as the last child of the activity's content view.
        View floatWindow = content.getChildAt(content.getChildCount() - 1);
        assertTrue(floatWindow.isShown());

        floatWindow.performClick();
        app.idle(300);
        Dialog offer = latestDialog();
        assertTrue(offer instanceof PromotionDialog);
        assertEquals("7 days of VIP", text(offer.getWindow().getDecorView(), R.id.tv_title));
        // The offer's title and price come from the goods it sells, checked below to be id 3.
        assertEquals("R$2.99", text(offer.getWindow().getDecorView(), R.id.tv_price_on_card));

        offer.findViewById(R.id.sb_pay_now).performClick();
        Intent payIntent = nextStarted();
        // from_page 5 and the goods bean are handed to PayActivity in the intent extras.
        assertEquals(5, payIntent.getIntExtra("from_page", 0));
        assertEquals(3, ((GoodsApi.Bean) payIntent.getSerializableExtra("tag_goods_bean")).getId());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        app.idle(1500);
        app.server.markPaid(text(pay.getWindow().getDecorView(), R.id.stv_orderid));
        pay.findViewById(R.id.stv_pay_ok).performClick();
        app.idle(3000);
        assertEquals(1, num(serverUser(app), "is_vip"));
        // The same float window view is GONE after the purchase, so the offer ends once it is
        // bought.
        assertEquals(View.GONE, floatWindow.getVisibility());
    }
}
