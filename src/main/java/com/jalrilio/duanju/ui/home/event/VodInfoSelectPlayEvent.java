/*
 * Holds an integer index and a selected flag, both set at construction and each replaceable by its
 * own setter; isSelected reads the flag back, and there is no other logic.
 */
package com.jalrilio.duanju.ui.home.event;

/** 选集播放 */
public final class VodInfoSelectPlayEvent {

    private int index;
    private boolean isSelected;

    public VodInfoSelectPlayEvent(int index, boolean selected) {
        this.index = index;
        this.isSelected = selected;
    }

    public final int getIndex() {
        return index;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean isSelected() {
        return isSelected;
    }
}
