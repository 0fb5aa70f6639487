// Stand-in for com.kwai.network.core.ViewNameAccessor (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import com.kwai.network.feature.reward.model.UserAdDataCenter;

/** Reads and writes UserAdDataCenter.ClickInfo.viewName. */
public final class ViewNameAccessor implements FieldAccessor<UserAdDataCenter.ClickInfo> {
    public static final ViewNameAccessor INSTANCE = new ViewNameAccessor();

    private ViewNameAccessor() {}

    @Override
    public Object get(UserAdDataCenter.ClickInfo target) {
        return target.getViewName();
    }

    @Override
    public void set(UserAdDataCenter.ClickInfo target, Object value) {
        target.setViewName((String) value);
    }
}
