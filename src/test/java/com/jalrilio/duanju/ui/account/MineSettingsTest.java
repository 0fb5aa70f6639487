/*
 * Exercises the mine tab of the home shell and the screens it opens: the guest label and sign-in,
 * the entry rows, the language menu, the settings screen's cache and update rows, and account
 * deletion. Most tests start the home shell with Ui.startHome, dismiss the dialog it shows first,
 * switch to page 4 and read MineFragment's view. Results are checked on screen and in the test
 * server's user record through serverUser and num. A language choice restarts the app from the
 * splash screen, so chooseLanguage tears down the old home controller and builds a new one before
 * the next check. Intents are consumed in order with nextStarted, and tests drain them wherever
 * earlier steps queued some.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.language.MultiLanguages;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.app.AppApplication;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.DeleteActivity;
import com.jalrilio.duanju.ui.activity.GoodsActivity;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.InviteActivity;
import com.jalrilio.duanju.ui.activity.LoginActivity;
import com.jalrilio.duanju.ui.activity.SettingActivity;
import com.jalrilio.duanju.ui.activity.SplashActivity;
import com.jalrilio.duanju.ui.activity.VipActivity;
import com.jalrilio.duanju.ui.activity.WalletActivity;
import com.jalrilio.duanju.ui.activity.feedback.FeedBackActivity;
import com.jalrilio.duanju.ui.fragment.MineFragment;
import com.jalrilio.duanju.ui.home.cache.ui.download.DownloadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/** The mine tab and what it opens: sign-in, its entries, the language, settings (cache, update check) and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void mineTabShowsTheGuestAndSigningInBindsTheAccount() {
        // The controller is kept so the shell can later be paused and resumed to refresh the tab
        // after sign-in.
        ActivityController<HomeActivity> controller = Ui.startHome(app);
        HomeActivity home = controller.get();
        // The home shell opens a dialog when it starts; dismissing it leaves the mine tab in
        // front.
        latestDialog().dismiss();
        home.switchFragment(4);
        app.idle(1500);
        View mine = Ui.tab(home, MineFragment.class).getView();
        // The expected guest name uses the user_id read back from the server, so no id is fixed in
        // the test.
        assertEquals("Guest " + num(serverUser(app), "user_id"), text(mine, R.id.tv_nickname));
        assertEquals(home.getString(R.string.login_text), text(mine, R.id.tv_loginstate));
        assertEquals(home.getString(R.string.mine_joinvip), text(mine, R.id.tv_validity));

        mine.findViewById(R.id.srl_joinvip).performClick();
        Intent vip = nextStarted();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());

        mine.findViewById(R.id.ll_mine_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("alice");
        login.findViewById(R.id.btn_login_commit).performClick();
        app.idle(1000);
        // no password: nothing is sent
        assertEquals(0, num(serverUser(app), "login_type"));
        assertFalse(login.isFinishing());

        ((TextView) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login_commit).performClick();
        app.idle(1500);
        assertTrue(login.isFinishing());
        // login_type moves from 0 to 1 on the server only after both fields are filled.
        assertEquals(1, num(serverUser(app), "login_type"));

        // Cycling pause and resume lets the tab refresh, after which the login label shows the
        // account name instead of the sign-in prompt.
        controller.pause().resume();
        app.idle(1500);
        assertEquals("alice", text(mine, R.id.tv_loginstate));
    }

    @Test
    public void mineEntriesOpenTheirScreensAndTheLanguageMenuSetsTheLanguage() {
        HomeActivity home = Ui.startHome(app).get();
        latestDialog().dismiss();
        home.switchFragment(4);
        app.idle(1000);
        View mine = Ui.tab(home, MineFragment.class).getView();
        // Insertion order fixes the click sequence. Each click's intent is taken right after it,
        // so a wrong target fails on its own row.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.sb_mine_charge, GoodsActivity.class);
        entries.put(R.id.sb_mine_wallet, WalletActivity.class);
        entries.put(R.id.sb_mine_download, DownloadActivity.class);
        entries.put(R.id.sb_invite, InviteActivity.class);
        entries.put(R.id.sb_mine_server, FeedBackActivity.class);
        entries.put(R.id.sb_mine_setting, SettingActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            mine.findViewById(entry.getKey()).performClick();
            assertEquals(entry.getValue().getName(), nextStarted().getComponent().getClassName());
        }
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        // The watch and task rows start no activity; they move the home pager to pages 3 and 2.
        mine.findViewById(R.id.sb_mine_watch).performClick();
        assertEquals(3, pager.getCurrentItem());
        mine.findViewById(R.id.sb_mine_task).performClick();
        assertEquals(2, pager.getCurrentItem());

        mine.findViewById(R.id.sb_mine_language).performClick();
        app.idle(300);
        RecyclerView languages = latestDialog().findViewById(R.id.rv_menu_list);
        // Row 3 is Indonesian in the order chooseLanguage's test lists. The choice is checked
        // three ways: in the app language, in the row's right text, and in the request headers.
        languages.getChildAt(3).performClick();
        app.idle(300);
        assertEquals(AppApplication.Companion.getIndonesianLocale(), MultiLanguages.getAppLanguage(home));
        assertEquals(home.getString(R.string.setting_language_indonesian), rightText(mine, R.id.sb_mine_language));
        // requests name the chosen language by id as well as by code
        HttpHeaders headers = new HttpHeaders();
        // Runs the configured interceptor on a new post request only to capture the headers it
        // adds; the request is never sent.
        EasyConfig.getInstance().getInterceptor().interceptArguments(EasyHttp.post(home), new HttpParams(), headers);
        assertEquals("13", headers.get("language_id"));
    }

    @Test
    public void eachLanguageOfTheMenuShowsTheMineTabAndSettingsInIt() {
        // the menu lists Simplified Chinese, Traditional Chinese, English, Indonesian
        ActivityController<HomeActivity> home = chooseLanguage(Ui.startHome(app), 3);
        // The order 3, 0, 1, 2 changes the language at every step, so each check sees freshly
        // loaded strings rather than the previous ones.
        assertMineAndSettingsShow(home, "Masuk", "Pengaturan", "Hapus cache");
        home = chooseLanguage(home, 0);
        assertMineAndSettingsShow(home, "登录", "设置", "清除缓存");
        home = chooseLanguage(home, 1);
        assertMineAndSettingsShow(home, "登入", "設定", "清除快取");
        home = chooseLanguage(home, 2);
        assertMineAndSettingsShow(home, "Sign in", "Settings", "Clear cache");
    }

    /** Mine -> Language -> the given entry: the app starts again from its launcher activity into a new home shell. */
    private ActivityController<HomeActivity> chooseLanguage(ActivityController<HomeActivity> home, int entry) {
        // The mine tab is page 4, and its language row opens a menu dialog whose rows are picked
        // by index.
        home.get().switchFragment(4);
        app.idle(1000);
        Ui.tab(home.get(), MineFragment.class).getView().findViewById(R.id.sb_mine_language).performClick();
        app.idle(300);
        ((RecyclerView) latestDialog().findViewById(R.id.rv_menu_list)).getChildAt(entry).performClick();
        app.idle(300);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The old controller is torn down before Ui.startHome builds the next shell, so the checks
        // read the new shell's tab.
        home.pause().stop().destroy();
        return Ui.startHome(app);
    }

    /**
     * Checks two texts on the mine tab, its login label and the settings row's left text, and one
     * on the settings screen opened from that row.
     */
    private void assertMineAndSettingsShow(ActivityController<HomeActivity> home, String signIn, String settings,
                                           String clearCache) {
        home.get().switchFragment(4);
        app.idle(1000);
        View mine = Ui.tab(home.get(), MineFragment.class).getView();
        assertEquals(signIn, text(mine, R.id.tv_loginstate));
        assertEquals(settings, barText(mine, R.id.sb_mine_setting, 0));
        mine.findViewById(R.id.sb_mine_setting).performClick();
        // The settings screen is built from the intent the mine row started, so it opens exactly
        // as the app asked.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        assertEquals(clearCache, barText(setting.getWindow().getDecorView(), R.id.sb_setting_cache, 0));
    }

    @Test
    public void settingsClearTheCacheAndFindAPublishedUpdate() {
        // Settings open straight after startup without the home shell. The automatic update check
        // finds nothing because no upgrade is published yet.
        app.startFromSplash();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        app.idle(1500);
        View root = settings.getWindow().getDecorView();
        // no newer version on the server: no update dialog
        assertFalse(latestDialog() != null && latestDialog().isShowing());

        settings.findViewById(R.id.sb_setting_cache).performClick();
        // The idle lets the clear and the size refresh complete before the row's right text is
        // read as "0KB".
        app.idle(1500);
        assertEquals("0KB", rightText(root, R.id.sb_setting_cache));

        // Publishes an upgrade on the test server. A manual check must then show its name and
        // notes in the dialog.
        app.server.publishUpgrade(20024, "1.4.0", "Faster playback");
        settings.findViewById(R.id.sb_setting_update).performClick();
        app.idle(1500);
        Dialog update = latestDialog();
        assertTrue(update.isShowing());
        assertEquals("1.4.0", text(update.getWindow().getDecorView(), R.id.tv_update_name));
        assertEquals("Faster playback", text(update.getWindow().getDecorView(), R.id.tv_update_details));

        // Update downloads the published package and hands it to the installer
        while (nextStarted() != null) {
            // what the start opened
        }
        update.findViewById(R.id.tv_update_update).performClick();
        Intent install = null;
        // Polls up to 40 times at 250 ms, ten seconds at most, because the download completes
        // asynchronously. If nothing starts, install stays null and the type check throws.
        for (int i = 0; i < 40 && install == null; i++) {
            app.idle(250);
            install = nextStarted();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void deletingTheAccountSignsTheDeviceOutToANewGuest() {
        app.startFromSplash();
        // A named account signs in first. Its token is saved so the test can show afterwards that
        // the server no longer knows it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("bob");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("secret2");
        login.findViewById(R.id.btn_login_commit).performClick();
        app.idle(1500);
        String oldToken = SPUtils.getInstance().getString("token");
        while (nextStarted() != null) {
            // what the start and the sign-in opened
        }

        // Settings are opened with the extra login_state set to 1, as for the account just signed
        // in.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("login_state", 1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        app.idle(1000);
        settings.findViewById(R.id.sb_setting_delete).performClick();
        Intent deleteIntent = nextStarted();
        DeleteActivity delete = Robolectric.buildActivity(DeleteActivity.class, deleteIntent).setup().get();
        app.idle(1000);
        // The commit button stays disabled until the consent box is checked.
        assertFalse(delete.findViewById(R.id.btn_delete_commit).isEnabled());
        ((CheckBox) delete.findViewById(R.id.acb_selectable)).setChecked(true);
        delete.findViewById(R.id.btn_delete_commit).performClick();
        app.idle(2500);
        assertTrue(delete.isFinishing());
        assertNull(app.server.userInfo(oldToken));

        // The delete screen's OK result is handed back to settings by hand. Settings then sign in
        // a new guest, store its token and finish.
        shadowOf(settings).receiveResult(deleteIntent, Activity.RESULT_OK, null);
        app.idle(2000);
        String newToken = SPUtils.getInstance().getString("token");
        assertNotEquals(oldToken, newToken);
        // login_type 0 on the new token's server record shows the device now holds a guest.
        assertEquals(0, num(app.server.userInfo(newToken), "login_type"));
        assertTrue(settings.isFinishing());
    }

    private static String rightText(View root, int settingBar) {
        // Right-hand text of a settings row.
        return barText(root, settingBar, 1);
    }

    /** A settings row's left (0) or right (1) text. */
    private static String barText(View root, int settingBar, int side) {
        // Assumes the row's first two children are TextViews, left then right; any other layout
        // fails the cast.
        android.view.ViewGroup bar = root.findViewById(settingBar);
        return ((TextView) bar.getChildAt(side)).getText().toString();
    }
}
