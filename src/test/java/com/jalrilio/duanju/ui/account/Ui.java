package com.jalrilio.duanju.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** What the account tests do over and over: start the home shell, find a tab, read toasts and the user on the server. */
final class Ui {

    private Ui() {
    }

    /** The next activity the app started (null when none). */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app from its splash screen and opens the home shell; the daily sign-in dialog it may show is left open. */
    static ActivityController<HomeActivity> startHome(AppRule app) {
        Intent home = app.startFromSplash();
        while (nextStarted() != null) {
            // drop what the splash screen started before the home shell
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        app.idle(3000);
        return controller;
    }

    /** The home shell's tab of the given class. */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        return type.cast(home.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast, whether it was made from a text or from a view. */
    static String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            StringBuilder texts = new StringBuilder();
            collectTexts(toast.getView(), texts);
            text = texts.toString();
        }
        return text;
    }

    private static void collectTexts(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The signed-in user as the server holds it. */
    static Map<String, Object> serverUser(AppRule app) {
        return app.server.userInfo(SPUtils.getInstance().getString("token"));
    }

    /** The text of the QR code that a bitmap the app decoded shows. */
    static String qrText(Bitmap bitmap) throws NotFoundException, ChecksumException, FormatException {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    static long num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).longValue();
    }
}
