/*
 * Walks the buying paths: a VIP plan paid through the in-app QR screen, a VIP plan paid in the
 * browser, and coins bought in the shop then spent in the exchange store. Each path first checks
 * the unpaid outcome, which is the failed-payment dialog or refusal toast and no grant. It then
 * calls markPaid and checks the paid outcome after a re-query. Grants are read from the server's
 * user record through serverUser and num, and screens are built from the intents the app starts.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.lastToast;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.ContainerActivity;
import com.jalrilio.duanju.ui.activity.ExchangeStoreActivity;
import com.jalrilio.duanju.ui.activity.ExternalPayStateActivity;
import com.jalrilio.duanju.ui.activity.GoodsActivity;
import com.jalrilio.duanju.ui.activity.PayActivity;
import com.jalrilio.duanju.ui.activity.VipActivity;
import com.jalrilio.duanju.ui.activity.WalletActivity;
import com.jalrilio.duanju.ui.dialog.PayFailedDg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Coins and VIP for money or coins: an order stays unpaid until the server marks it paid (only
 * the test can), an exchange needs the coins.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void signIn() {
        // Starting from the splash screen signs the device in. The drain leaves nextStarted()
        // returning only what each test opens.
        app.startFromSplash();
        while (nextStarted() != null) {
            // the splash screen's home shell is not needed here
        }
    }

    @Test
    public void vipPlanStaysUnpaidUntilTheServerMarksTheOrderPaid() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("nick_name", "Guest");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, open).setup().get();
        app.idle(1500);
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Plan 0 leads to the in-app pay screen with a QR code; plan 1, in the next test, leads to
        // the browser.
        plans.getChildAt(0).performClick();
        vip.findViewById(R.id.apb_charge).performClick();

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        // The order id shown must start with "SO". Ui.qrText decodes the QR bitmap, which must
        // hold the server's pay URL for that order.
        String order = text(pay.getWindow().getDecorView(), R.id.stv_orderid);
        assertTrue(order.startsWith("SO"));
        assertEquals(app.server.url() + "/pay/" + order,
                Ui.qrText(((BitmapDrawable) ((ImageView) pay.findViewById(R.id.iv_code)).getDrawable()).getBitmap()));

        // Claiming payment before the server has marked the order paid must show PayFailedDg,
        // grant nothing and keep the screen open.
        pay.findViewById(R.id.stv_pay_ok).performClick();
        app.idle(3000);
        Dialog failed = latestDialog();
        assertTrue(failed instanceof PayFailedDg && failed.isShowing());
        assertEquals(0, num(serverUser(app), "is_vip"));
        assertFalse(pay.isFinishing());

        app.server.markPaid(order);
        failed.findViewById(R.id.tv_requery).performClick();
        // After markPaid, the re-query from the dialog grants VIP, closes the pay screen and
        // toasts the added days. The longer idle gives the re-query time to complete.
        app.idle(5000);
        assertEquals(1, num(serverUser(app), "is_vip"));
        assertTrue(pay.isFinishing());
        assertEquals("You got 7 days of VIP added", lastToast());
    }

    @Test
    public void webPaymentOpensTheBrowserAndChecksTheOrderOnReturn() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("nick_name", "Guest");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, open).setup().get();
        app.idle(1500);
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        plans.getChildAt(1).performClick();
        vip.findViewById(R.id.apb_charge).performClick();

        Intent external = nextStarted();
        assertEquals(ExternalPayStateActivity.class.getName(), external.getComponent().getClassName());
        ActivityController<ExternalPayStateActivity> controller =
                Robolectric.buildActivity(ExternalPayStateActivity.class, external).setup();
        app.idle(1500);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The order id is the last path segment of the URL handed to the browser.
        String order = Uri.parse(browser.getDataString()).getLastPathSegment();

        // back from the browser without paying
        controller.pause().stop().restart().resume();
        // Coming back to the screen triggers an order check, which finds the order unpaid and
        // shows the failed dialog.
        app.idle(3000);
        Dialog failed = latestDialog();
        assertTrue(failed instanceof PayFailedDg && failed.isShowing());
        assertEquals(0, num(serverUser(app), "is_vip"));

        app.server.markPaid(order);
        // The dialog is dismissed so the screen's own button does the second check, after the
        // order is marked paid.
        failed.dismiss();
        controller.get().findViewById(R.id.btn_got_it).performClick();
        app.idle(3000);
        assertTrue(controller.get().isFinishing());
        // vip_validity is compared in epoch seconds. More than 29 days ahead distinguishes this
        // plan from plan 0's 7 days.
        assertTrue(num(serverUser(app), "vip_validity") - System.currentTimeMillis() / 1000 > 29 * 86400);
    }

    /**
     * The shop preselects the 100-coin pack; bought and paid, its coins pay for a 50-coin exchange that failed before:
     * a day without ads, in the spending record.
     */
    @Test
    public void coinsBoughtInTheShopPayForAnExchange() {
        // The store is kept as a controller so the same screen can try the exchange again after
        // the purchase.
        ActivityController<ExchangeStoreActivity> store = Robolectric.buildActivity(ExchangeStoreActivity.class).setup();
        app.idle(1500);
        redeemFirst(store.get());
        assertEquals("Not enough coins", lastToast());
        assertEquals(0, num(serverUser(app), "is_vip"));

        GoodsActivity shop = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        app.idle(1500);
        // No pack is clicked, so the buy button takes the preselected pack.
        shop.findViewById(R.id.apb_charge).performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        // The order is marked paid before the first check, so a single tap completes it.
        app.server.markPaid(text(pay.getWindow().getDecorView(), R.id.stv_orderid));
        pay.findViewById(R.id.stv_pay_ok).performClick();
        app.idle(3000);
        assertEquals(100, num(serverUser(app), "gold_coin"));
        // The pack credits 100 bought coins plus 10 given ones, and buying coins grants no VIP.
        assertEquals(10, num(serverUser(app), "give_coin"));
        assertEquals(0, num(serverUser(app), "is_vip"));

        redeemFirst(store.get());
        assertEquals(store.get().getString(R.string.task_claim_success), lastToast());
        assertEquals(0, num(serverUser(app), "is_vip"));
        // ad_free_validity must lie more than 86000 seconds ahead, nearly a full day of 86400.
        assertTrue(num(serverUser(app), "ad_free_validity") - System.currentTimeMillis() / 1000 > 86000);
        // 100 + 10 coins minus the 50-coin exchange leaves 60 across both balances; the test does
        // not fix which balance paid.
        assertEquals(60, num(serverUser(app), "gold_coin") + num(serverUser(app), "give_coin"));

        store.get().findViewById(R.id.ll_coin_container).performClick();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, nextStarted()).setup().get();
        wallet.findViewById(R.id.sb_consume_record).performClick();
        Activity records = Robolectric.buildActivity(ContainerActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The spending record has exactly one row, -50 for the day without ads, since the refused
        // exchange recorded nothing.
        assertEquals("-50", text(list.getChildAt(0), R.id.tv_coin));
        assertEquals("1 day without ads", text(list.getChildAt(0), R.id.tv_subtitle));
    }

    private void redeemFirst(Activity store) {
        // Clicks the first exchange item, confirms in the dialog it opens and waits for the reply.
        // Callers then read lastToast for the outcome.
        RecyclerView goods = store.findViewById(R.id.rv_exchange_list);
        goods.getChildAt(0).performClick();
        app.idle(300);
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        app.idle(1500);
    }
}
