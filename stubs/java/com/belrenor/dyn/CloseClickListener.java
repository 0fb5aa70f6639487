// Stand-in for com.belrenor.dyn.CloseClickListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;

import java.util.HashMap;

/** A click on the template's close button. */
public class CloseClickListener implements View.OnClickListener {
    private final DynamicViewHelper helper;
    private final HashMap params;

    public CloseClickListener(DynamicViewHelper helper, HashMap params) {
        this.helper = helper;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        helper.record("close", true);
    }
}
