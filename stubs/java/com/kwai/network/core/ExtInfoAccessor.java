// Stand-in for com.kwai.network.core.ExtInfoAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.extInfo. */
public final class ExtInfoAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final ExtInfoAccessor INSTANCE = new ExtInfoAccessor();

    private ExtInfoAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getExtInfo();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setExtInfo((String) value);
    }
}
