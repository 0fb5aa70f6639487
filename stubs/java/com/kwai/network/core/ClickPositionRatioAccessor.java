// Stand-in for com.kwai.network.core.ClickPositionRatioAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.clickPositionRatio. */
public final class ClickPositionRatioAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final ClickPositionRatioAccessor INSTANCE = new ClickPositionRatioAccessor();

    private ClickPositionRatioAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getClickPositionRatio();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setClickPositionRatio((double[]) value);
    }
}
