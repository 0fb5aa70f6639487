// Stand-in for com.kwai.network.core.SizeAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.size. */
public final class SizeAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final SizeAccessor INSTANCE = new SizeAccessor();

    private SizeAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getSize();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setSize((Float) value);
    }
}
