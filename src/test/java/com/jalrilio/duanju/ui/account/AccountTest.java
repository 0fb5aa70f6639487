/*
 * Drives the account screens end to end against the server that AppRule starts: registering with a
 * security question, resetting the password with its answer from a second install, then signing
 * out and back in. Screens are worked as a user would work them, by setting field text and
 * clicking. app.idle runs between steps so requests finish and their callbacks run on the main
 * looper. Results are checked on both sides, through toasts and whether a screen finishes on the
 * device, and through login_type and user_id as serverUser reads them from the server. openLogin,
 * signIn and chooseSecondQuestion hold the click paths that the two tests share.
 */
package com.jalrilio.duanju.ui.account;

import static com.jalrilio.duanju.ui.account.Ui.lastToast;
import static com.jalrilio.duanju.ui.account.Ui.latestDialog;
import static com.jalrilio.duanju.ui.account.Ui.nextStarted;
import static com.jalrilio.duanju.ui.account.Ui.num;
import static com.jalrilio.duanju.ui.account.Ui.serverUser;
import static com.jalrilio.duanju.ui.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.FunUtil;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;
import com.jalrilio.duanju.ui.activity.LoginActivity;
import com.jalrilio.duanju.ui.activity.RegisterActivity;
import com.jalrilio.duanju.ui.activity.SettingActivity;
import com.jalrilio.duanju.ui.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Sign-up with a security question, a password reset with its answer, signing out and in again. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void signUpWithAQuestionThenResetThePasswordWithItsAnswerOnASecondDevice() {
        LoginActivity login = openLogin(Ui.startHome(app));
        login.findViewById(R.id.tv_login_register).performClick();
        // The click only asks for the register screen, so the test builds it from the intent that
        // was started.
        Intent signUp = nextStarted();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, signUp).setup().get();
        app.idle(1000);
        type(register, R.id.et_register_phone, "dora");
        type(register, R.id.et_register_password1, "first1");
        type(register, R.id.et_register_answer, "Lisbon");
        // no question chosen: nothing is sent
        register.findViewById(R.id.btn_register_commit).performClick();
        app.idle(1000);
        assertEquals(register.getString(R.string.common_phone_input_error), lastToast());
        assertEquals(0, num(serverUser(app), "login_type"));

        chooseSecondQuestion(register);
        register.findViewById(R.id.btn_register_commit).performClick();
        app.idle(1500);
        assertTrue(register.isFinishing());
        // The account id after sign-up is kept to show later that the reset and the sign-in reach
        // this same account.
        long account = num(serverUser(app), "user_id");
        assertEquals(1, num(serverUser(app), "login_type"));
        // Robolectric does not deliver activity results by itself, so the result the finished
        // register screen would return is handed to login, which closes on RESULT_OK.
        shadowOf(login).receiveResult(signUp, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // a new install on another device: a guest, who resets the password with the answer and signs in with it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "second");
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("backup_host", app.server.url());
        FunUtil.INSTANCE.setInitRequested(false);
        login = openLogin(Ui.startHome(app));
        // The second install gets a guest account of its own, not the registered one.
        assertNotEquals(account, num(serverUser(app), "user_id"));
        login.findViewById(R.id.tv_login_forget).performClick();
        RegisterActivity forget = Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup().get();
        app.idle(1000);
        type(forget, R.id.et_register_phone, "dora");
        type(forget, R.id.et_register_password1, "second2");
        type(forget, R.id.et_register_answer, "Porto");
        chooseSecondQuestion(forget);
        forget.findViewById(R.id.btn_register_commit).performClick();
        app.idle(1500);
        // Porto does not match the saved answer, so the reset is refused and the screen stays
        // open.
        assertEquals("The account or the answer is wrong", lastToast());
        assertFalse(forget.isFinishing());

        // The answer in lower case is accepted, so the answer is matched here regardless of case.
        type(forget, R.id.et_register_answer, "lisbon");
        forget.findViewById(R.id.btn_register_commit).performClick();
        app.idle(1500);
        assertTrue(forget.isFinishing());
        signIn(login, "dora", "second2");
        assertTrue(login.isFinishing());
        // Signing in with the new password leads back to the account created on the first device.
        assertEquals(account, num(serverUser(app), "user_id"));
    }

    @Test
    public void signingOutLeavesAGuestAndSigningInAgainNeedsTheRightPassword() {
        ActivityController<HomeActivity> controller = Ui.startHome(app);
        signIn(openLogin(controller), "erin", "pass3");
        long account = num(serverUser(app), "user_id");
        controller.pause().resume();
        app.idle(1500);
        View mine = Ui.tab(controller.get(), MineFragment.class).getView();
        mine.findViewById(R.id.sb_mine_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        app.idle(1000);
        settings.findViewById(R.id.sb_setting_exit).performClick();
        app.idle(1500);
        assertTrue(settings.isFinishing());
        // Signing out leaves the device on a new guest account: login_type back to 0 and a user id
        // other than the signed-in one.
        assertEquals(0, num(serverUser(app), "login_type"));
        assertNotEquals(account, num(serverUser(app), "user_id"));
        controller.pause().resume();
        app.idle(1500);
        // Once home is resumed, the mine tab shows the login prompt again.
        assertEquals(settings.getString(R.string.login_text), text(mine, R.id.tv_loginstate));

        LoginActivity login = openLogin(controller);
        // A wrong password shows the server's message as a toast and keeps the login screen open.
        signIn(login, "erin", "wrong3");
        assertEquals("The account or the password is wrong", lastToast());
        assertFalse(login.isFinishing());
        signIn(login, "erin", "pass3");
        assertTrue(login.isFinishing());
        // The right password returns the same account id as before sign-out, with login_type 1
        // again.
        assertEquals(account, num(serverUser(app), "user_id"));
        assertEquals(1, num(serverUser(app), "login_type"));
    }

    /** The login screen as the mine tab opens it for a guest. */
    private LoginActivity openLogin(ActivityController<HomeActivity> home) {
        // A dialog still showing is dismissed first so it does not cover the tab that is clicked
        // next.
        if (latestDialog() != null) {
            latestDialog().dismiss();
        }
        // Index 4 is expected to select the mine tab, which is then looked up as MineFragment; the
        // idle lets it load before its login row is clicked.
        home.get().switchFragment(4);
        app.idle(1500);
        Ui.tab(home.get(), MineFragment.class).getView().findViewById(R.id.ll_mine_login).performClick();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
    }

    private void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_phone, account);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login_commit).performClick();
        app.idle(1500);
    }

    private void chooseSecondQuestion(RegisterActivity screen) {
        screen.findViewById(R.id.btn_dialog_center_menu).performClick();
        app.idle(300);
        RecyclerView questions = latestDialog().findViewById(R.id.rv_menu_list);
        // Child 1 is the second row of the question menu; the assert then checks that the button
        // now shows that question as its label.
        questions.getChildAt(1).performClick();
        assertEquals("In which city were you born?", text(screen.getWindow().getDecorView(), R.id.btn_dialog_center_menu));
    }

    /**
     * setText fills the field without key events, which is enough for screens that read the text
     * when commit is clicked.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }
}
