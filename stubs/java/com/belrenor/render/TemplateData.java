// Stand-in for com.belrenor.render.TemplateData (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.render;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A template ready to render, made from its config; hostView and fullScreen are set by the ad showing it. */
public class TemplateData {
    public Context context;
    public String layoutName;
    public int templateType;
    public int adType;
    public View hostView;
    public int orientation;
    public List ads;
    public boolean fullScreen;
    public float viewHeight;
    public float viewWidth;

    public TemplateData(TemplateConfig config) {
        context = config.context;
        layoutName = config.layoutName;
        templateType = config.templateType;
        adType = config.adType;
        orientation = config.orientation;
        ads = config.ads;
        viewHeight = config.viewHeight;
        viewWidth = config.viewWidth;
    }
}
