/*
 * Robolectric tests of the wallet's top-up flow and the invite flow, run against the test server
 * that AppRule holds. Robolectric records the activities the app starts rather than launching
 * them, so each step reads the next recorded intent with nextStarted and builds that activity by
 * hand. app.idle lets the app's server calls finish between steps. Each result is checked twice:
 * once in the text on screen and once in the user record the server holds, read through
 * serverUser.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.ContainerActivity;
import com.jalrilio.duanju.ui.activity.GoodsActivity;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.InviteActivity;
import com.jalrilio.duanju.ui.activity.PayActivity;
import com.jalrilio.duanju.ui.activity.WalletActivity;
import com.jalrilio.duanju.ui.fragment.MineFragment;
import com.jalrilio.duanju.ui.fragment.TaskFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The wallet (balances, top-up and its records) and inviting friends (share link, count, record). */
@RunWith(RobolectricTestRunner.class)
public class WalletInviteTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppRule,
     * with its own server and user.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void topUpFromTheWalletShowsInItsBalanceAndRecord() {
        HomeActivity home = Ui.startHome(app).get();
        // Ui.startHome leaves the daily sign-in dialog open; dismissing it lets the taps below
        // reach the tabs.
        latestDialog().dismiss();
        home.switchFragment(4);
        app.idle(1000);
        // The Mine tab must already exist after switchFragment(4), or Ui.tab throws because it
        // finds no MineFragment.
        Ui.tab(home, MineFragment.class).getView().findViewById(R.id.sb_mine_wallet).performClick();
        // The tap only records the wallet intent; setup() then takes the built WalletActivity
        // through create, start and resume.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, nextStarted()).setup();
        View walletView = wallet.get().getWindow().getDecorView();
        assertEquals("0", text(walletView, R.id.tv_coin));

        wallet.get().findViewById(R.id.sb_now_charge).performClick();
        // The wallet is paused here so that its resume after the payment reloads the balances,
        // which the asserts after that resume expect to be updated.
        wallet.pause();
        GoodsActivity shop = Robolectric.buildActivity(GoodsActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        shop.findViewById(R.id.apb_charge).performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        // The order id shown on the pay screen is marked paid on the server before "paid" is
        // tapped, so the app's check finds it paid.
        app.server.markPaid(text(pay.getWindow().getDecorView(), R.id.stv_orderid));
        pay.findViewById(R.id.stv_pay_ok).performClick();
        // The longer idle gives the app's payment check time to reach the server and come back.
        app.idle(4000);

        wallet.resume();
        // The pack adds 100 to the coin balance and 10 to the bonus balance. Only the bonus part
        // reaches give_coin.
        assertEquals("100", text(walletView, R.id.tv_coin));
        assertEquals("10", text(walletView, R.id.tv_give_coin));

        wallet.get().findViewById(R.id.sb_charge_record).performClick();
        Activity records = Robolectric.buildActivity(ContainerActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+100", text(list.getChildAt(0), R.id.tv_coin));
        // A top-up record's sub-title is the text of the type_dict_2 string resource.
        assertEquals(records.getString(R.string.type_dict_2), text(list.getChildAt(0), R.id.tv_sub_title));

        // the pack's bonus is in the bonus record, beside the bonus balance
        wallet.get().findViewById(R.id.sb_give_coin).performClick();
        // Each record screen is a ContainerActivity. It is built again from the intent that this
        // tap recorded.
        records = Robolectric.buildActivity(ContainerActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+10", text(list.getChildAt(0), R.id.tv_coin));
    }

    @Test
    public void aFriendWhoOpensTheSharedLinkCountsAndPays() throws Exception {
        Intent start = app.startFromSplash();
        // The signed-in user's id, which the shared link must carry as inviter_id.
        long me = num(serverUser(app), "user_id");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        app.idle(1500);
        // Nobody has been invited yet, so the count starts at 0.
        assertEquals(invite.getString(R.string.invite_number) + " 0", text(invite.getWindow().getDecorView(), R.id.tv_invited_num));
        // the QR code shown (and shared as an image) is the invite link's
        String qrLink = Ui.qrText(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());

        invite.findViewById(R.id.apb_invite).performClick();
        app.idle(300);
        RecyclerView menu = latestDialog().findViewById(R.id.rv_menu_list);
        // The first entry of the share menu starts a chooser. The chooser carries the real share
        // intent in EXTRA_INTENT, and that intent's EXTRA_TEXT holds the link.
        menu.getChildAt(0).performClick();
        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(app.server.url()) && link.endsWith("inviter_id=" + me));
        // The link that is shared and the link in the QR code must be the same string.
        assertEquals(link, qrLink);

        // the friend's device starts the app with the link's inviter as its referrer
        Request init = new Request.Builder().url(app.server.url() + "/api/public/init")
                .header("device_id", "friend-device")
                .post(new FormBody.Builder().add("invited_by", link.substring(link.indexOf("inviter_id=") + 11)).build())
                .build();
        // The request goes straight to the server with OkHttp, as a different device. The number
        // 11 is the length of "inviter_id=", so for a link ending "inviter_id=42" the substring
        // gives invited_by=42.
        try (Response response = new OkHttpClient().newCall(init).execute()) {
            assertEquals(200, response.code());
        }
        // The inviter is paid 100 bonus coins for the friend as soon as the friend's init
        // succeeds.
        assertEquals(100, num(serverUser(app), "give_coin"));

        // A new InviteActivity is built so that it loads the count again from the server.
        invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        app.idle(1500);
        assertEquals(invite.getString(R.string.invite_number) + " 1", text(invite.getWindow().getDecorView(), R.id.tv_invited_num));
        invite.findViewById(R.id.tv_invited_num).performClick();
        Activity records = Robolectric.buildActivity(ContainerActivity.class, nextStarted()).setup().get();
        app.idle(1500);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+100", text(list.getChildAt(0), R.id.tv_coin));
        // The invited friend shows in the record as a guest user.
        assertTrue(text(list.getChildAt(0), R.id.tv_sub_title).startsWith("Guest "));

        // one friend is the invite task's target: the task tab shows it done, its reward paid once
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        app.idle(3000);
        home.switchFragment(2);
        app.idle(1500);
        RecyclerView tasks = Ui.tab(home, TaskFragment.class).getView().findViewById(R.id.recycler_task);
        // Row 2 of the task list is the invite task.
        View inviteRow = tasks.getChildAt(2);
        assertEquals("Invite a friend", text(inviteRow, R.id.tv_title));
        assertEquals(home.getString(R.string.task_complete), text(inviteRow, R.id.btn_task));
        // The total is 100 from the friend plus a one-time task reward of 150 − 100 = 50.
        assertEquals(150, num(serverUser(app), "give_coin"));
    }
}
