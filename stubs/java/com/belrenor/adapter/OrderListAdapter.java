// Stand-in for com.belrenor.adapter.OrderListAdapter (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrenor.campaign.Campaign;

import java.util.List;

/** Lists ads for the "order view" template, one row per ad showing its title. */
public class OrderListAdapter extends BaseAdapter {
    private final List ads;

    public OrderListAdapter(List ads) {
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads == null ? 0 : ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(((Campaign) ads.get(position)).title);
        return row;
    }
}
