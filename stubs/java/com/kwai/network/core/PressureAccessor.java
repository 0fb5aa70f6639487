// Stand-in for com.kwai.network.core.PressureAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.pressure. */
public final class PressureAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final PressureAccessor INSTANCE = new PressureAccessor();

    private PressureAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getPressure();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setPressure((Float) value);
    }
}
