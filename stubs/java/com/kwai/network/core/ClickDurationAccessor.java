// Stand-in for com.kwai.network.core.ClickDurationAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.clickDurationMS. */
public final class ClickDurationAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final ClickDurationAccessor INSTANCE = new ClickDurationAccessor();

    private ClickDurationAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getClickDurationMS();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setClickDurationMS((Long) value);
    }
}
