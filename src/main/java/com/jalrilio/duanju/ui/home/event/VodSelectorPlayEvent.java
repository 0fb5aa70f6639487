/*
 * Holds one integer index, set at construction and replaceable by the setter, with no other state
 * or logic.
 */
package com.jalrilio.duanju.ui.home.event;

/** 剧集选择 */
public final class VodSelectorPlayEvent {

    private int index;

    public VodSelectorPlayEvent(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
