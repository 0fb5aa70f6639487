// Stand-in for com.hjq.toast.ToastUtils (ToastUtils library, not served by any registry): shows texts through android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStyle;

/**
 * In this stub, every toast is a plain android.widget.Toast. A new toast cancels the one still
 * showing, and texts over 20 characters show for the long duration. Calls made off the main thread
 * are posted to it. When the style yields no message TextView, the default toast layout is used
 * instead.
 */
public final class ToastUtils {

    /** Asked before each toast; may stop it. */
    public static IToastInterceptor interceptor;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application application;

    private static IToastStyle style;

    private static boolean debugMode;

    private static Toast current;

    private ToastUtils() {
    }

    /** Must run before the first toast. */
    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    /** In debug mode every toast text is also written to the log. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (interceptor != null && interceptor.intercept(text)) {
            return;
        }
        if (debugMode) {
            Log.d("ToastUtils", text.toString());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils is not initialised");
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        // long texts stay longer
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        View view = style == null ? null : style.createView(application);
        TextView message = view instanceof TextView ? (TextView) view
                : view == null ? null : view.findViewById(android.R.id.message);
        if (message == null) {
            toast = Toast.makeText(application, text, duration);
        } else {
            message.setText(text);
            toast = new Toast(application);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        }
        current = toast;
        toast.show();
    }
}
