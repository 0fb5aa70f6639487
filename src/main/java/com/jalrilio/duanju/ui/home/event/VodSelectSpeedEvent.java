/*
 * Holds one float speed, set at construction and replaceable by the setter, so fractional rates
 * are kept.
 */
package com.jalrilio.duanju.ui.home.event;

/** 剧集倍速 */
public final class VodSelectSpeedEvent {

    private float speed;

    public VodSelectSpeedEvent(float speed) {
        this.speed = speed;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }
}
