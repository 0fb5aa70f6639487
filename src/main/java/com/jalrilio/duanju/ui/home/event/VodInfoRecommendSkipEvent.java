/*
 * Holds one integer index, set at construction and replaceable by the setter, with no other state
 * or logic.
 */
package com.jalrilio.duanju.ui.home.event;

/** 推荐跳转 */
public final class VodInfoRecommendSkipEvent {

    private int index;

    public VodInfoRecommendSkipEvent(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
