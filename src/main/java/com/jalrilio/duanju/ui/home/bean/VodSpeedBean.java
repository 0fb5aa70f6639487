/*
 * Mutable holder for one playback speed choice: a numeric id, its display label and a selected
 * flag. All three are set through the constructor and changed through plain getters and setters.
 */
package com.jalrilio.duanju.ui.home.bean;

/**
 * 倍速选项：id、显示名（如 "1.25X"）与是否选中
 */
public class VodSpeedBean {

    private int id;
    private String name;
    private boolean selectors;

    public VodSpeedBean(int id, String name, boolean selectors) {
        this.id = id;
        this.name = name;
        this.selectors = selectors;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelectors() {
        return selectors;
    }

    public void setSelectors(boolean selectors) {
        this.selectors = selectors;
    }
}
