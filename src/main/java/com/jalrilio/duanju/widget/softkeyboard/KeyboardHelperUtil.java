/*
 * Hides and shows the soft keyboard through the system InputMethodManager. hideKeyboard gets the
 * service from the application object and uses the given view's window token, while hideSoftInput
 * uses the activity's decor view. showKeyboard focuses an EditText and then asks the input method
 * to show after a delay.
 */
package com.jalrilio.duanju.widget.softkeyboard;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalrilio.duanju.app.AppApplication;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardHelperUtil {
    public static KeyboardHelperUtil instance;

    public KeyboardHelperUtil() {}

    public KeyboardHelperUtil(int ignored) {}

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards.
     */
    public static KeyboardHelperUtil getInstance() {
        if (instance == null)
            instance = new KeyboardHelperUtil(0);
        return instance;
    }

    /**
     * 隐藏键盘
     *
     * @param view view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) AppApplication.Companion.getInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     *
     * @param editText editText
     */
    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // A new one-shot Timer runs the show request 200 ms later on the Timer's own thread, and
        // run cancels the timer so that thread ends after this single task. The cursor move is
        // posted back to the EditText because setSelection touches the view.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) AppApplication.Companion.getInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);

                // 将光标移动至最后
                editText.post(() -> moveCursorToEnd(editText));
                timer.cancel();
            }

            private void moveCursorToEnd(EditText editText) {
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }
}
