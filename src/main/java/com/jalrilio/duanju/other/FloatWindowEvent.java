/*
 * Immutable event holding one flag, set once in the constructor and read through getShown.
 */
package com.jalrilio.duanju.other;

/**
 * 事件，用于通知浮窗 View 的显隐
 */
public final class FloatWindowEvent {
    public final boolean shown;

    public FloatWindowEvent(boolean shown) {
        this.shown = shown;
    }

    public final boolean getShown() {
        return shown;
    }
}
