// Stand-in for com.belrenor.listener.RenderListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.listener;

import android.view.View;

import java.util.List;

/** Told how rendering a template ended: the view and the views that take clicks, or a failure code. */
public interface RenderListener {
    void onRendered(View view, List<View> clickViews);

    void onRenderFailed(int code);
}
