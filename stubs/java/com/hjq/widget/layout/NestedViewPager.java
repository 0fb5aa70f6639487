// Stand-in for com.hjq.widget.layout.NestedViewPager (hjq "widget" module, not served by any registry): a ViewPager for pages inside scrolling parents.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
