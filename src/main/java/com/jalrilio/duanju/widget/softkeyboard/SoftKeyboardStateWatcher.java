/*
 * Detects the soft keyboard opening and closing by measuring, on each global layout pass, how much
 * of the root view the visible window frame leaves uncovered. The constructor registers the
 * watcher with the view's tree observer. It keeps the last known open state and height, and tells
 * each non-null listener only when that state flips.
 */
package com.jalrilio.duanju.widget.softkeyboard;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * State that the next layout pass compares against; setKeyboardOpen changes it without
     * notifying any listener.
     */
    public boolean keyboardOpen;
    public int keyboardHeight;
    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();

    public SoftKeyboardStateWatcher(View view) {
        this(view, false);
    }

    public SoftKeyboardStateWatcher(View view, boolean isKeyboardOpen) {
        this.view = view;
        keyboardOpen = isKeyboardOpen;

        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void setKeyboardOpen(boolean isKeyboardOpen) {
        keyboardOpen = isKeyboardOpen;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // Example: a 2000 px root with a 1200 px visible frame gives 800. That exceeds 2000 / 5 =
        // 400, so a closed watcher reports open with 800. A value of exactly 400 triggers neither
        // branch.
        int keyboardHeight = view.getRootView().getHeight() - (r.bottom - r.top);

        if (!keyboardOpen && keyboardHeight > view.getRootView().getHeight() / 5) {
            keyboardOpen = true;
            notifyKeyboardOpened(keyboardHeight);
        } else if (keyboardOpen && keyboardHeight < view.getRootView().getHeight() / 5) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public final int getNavigationBarHeight() {
        int result = 0;
        Resources resources = view.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // The result stays 0 when the system does not define this dimension.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public final void notifyKeyboardOpened(int keyboardHeight) {
        // The field is only written here, so getKeyboardHeight keeps returning the last opened
        // height after the keyboard closes.
        this.keyboardHeight = keyboardHeight;
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        }
    }

    public final void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void removeListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
