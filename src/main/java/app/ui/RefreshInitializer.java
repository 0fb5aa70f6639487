/*
 * Stateless DefaultRefreshInitializer that forwards each context and layout to
 * AppApplication.Companion.configureRefreshLayout, which does the configuring.
 */
package app.ui;

import android.content.Context;

import com.jalrilio.duanju.app.AppApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public final class RefreshInitializer implements DefaultRefreshInitializer {
    public RefreshInitializer() {
    }

    @Override
    public final void initialize(Context context, RefreshLayout layout) {
        AppApplication.Companion.configureRefreshLayout(context, layout);
    }

    /**
     * The int argument is unused; with no fields, both constructors give equivalent instances.
     */
    public RefreshInitializer(int i) {
    }
}
