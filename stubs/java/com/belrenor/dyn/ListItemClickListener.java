// Stand-in for com.belrenor.dyn.ListItemClickListener (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.List;

/** A click on an ad of the list of ads: that ad becomes the clicked one. */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final DynamicViewHelper helper;
    private final HashMap params;
    private final List ads;

    public ListItemClickListener(DynamicViewHelper helper, HashMap params, List ads) {
        this.helper = helper;
        this.params = params;
        this.ads = ads;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        helper.clickData = ads.get(position);
        helper.record("click", position);
    }
}
