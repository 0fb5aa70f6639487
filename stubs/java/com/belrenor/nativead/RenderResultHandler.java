// Stand-in for com.belrenor.nativead.RenderResultHandler (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.nativead;

import android.view.View;

import com.belrenor.listener.RenderListener;

import java.util.List;

/** Hands a rendered template and its clickable views to the render listener. */
final class RenderResultHandler {
    final RenderListener listener;

    RenderResultHandler(RenderListener listener) {
        this.listener = listener;
    }

    void onRendered(View view, List<View> clickViews) {
        listener.onRendered(view, clickViews);
    }
}
