/*
 * Holds one integer speed, set at construction and replaceable by the setter, with no other state
 * or logic.
 */
package com.jalrilio.duanju.ui.home.event;

/** 倍速切换 */
public final class HomeVodSelectSpeedEvent {

    private int speed;

    public HomeVodSelectSpeedEvent(int speed) {
        this.speed = speed;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }
}
