// Stand-in for com.belrenor.dyn.BottomItemClickListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;

import java.util.HashMap;
import java.util.List;

/** A click on the bottom ad of a two-ad end card: that ad becomes the clicked one. */
public class BottomItemClickListener implements View.OnClickListener {
    private final DynamicViewHelper helper;
    private final HashMap params;
    private final List ads;

    public BottomItemClickListener(DynamicViewHelper helper, HashMap params, List ads) {
        this.helper = helper;
        this.params = params;
        this.ads = ads;
    }

    @Override
    public void onClick(View view) {
        helper.clickData = ads.get(1);
        helper.record("click", 1);
    }
}
