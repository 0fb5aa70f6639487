/*
 * Stateless DefaultRefreshFooterCreator that hands each footer request's context and layout to
 * AppApplication.Companion.createBallPulseFooter and returns the footer it builds.
 */
package app.ui;

import android.content.Context;

import com.jalrilio.duanju.app.AppApplication;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class FooterCreator implements DefaultRefreshFooterCreator {
    public FooterCreator() {
    }

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return AppApplication.Companion.createBallPulseFooter(context, layout);
    }

    /**
     * The int argument is unused; with no fields, both constructors give equivalent instances.
     */
    public FooterCreator(int i) {
    }
}
