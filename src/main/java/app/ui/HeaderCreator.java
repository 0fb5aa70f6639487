/*
 * Stateless DefaultRefreshHeaderCreator that hands each header request's context and layout to
 * AppApplication.Companion.createMaterialHeader and returns the header it builds.
 */
package app.ui;

import android.content.Context;

import com.jalrilio.duanju.app.AppApplication;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class HeaderCreator implements DefaultRefreshHeaderCreator {
    public HeaderCreator() {
    }

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return AppApplication.Companion.createMaterialHeader(context, layout);
    }

    /**
     * The int argument is unused; with no fields, both constructors give equivalent instances.
     */
    public HeaderCreator(int i) {
    }
}
