// Stand-in for com.kwai.network.core.ClickTimeAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.clickTime. */
public final class ClickTimeAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final ClickTimeAccessor INSTANCE = new ClickTimeAccessor();

    private ClickTimeAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getClickTime();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setClickTime((Long) value);
    }
}
