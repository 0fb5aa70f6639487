// Stand-in for com.belrenor.render.TemplateConfig (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.render;

import android.content.Context;

import java.util.List;

/** What a template is to be built from. */
public class TemplateConfig {
    public Context context;
    public String layoutName;
    public int templateType;
    public float viewHeight;
    public float viewWidth;
    public List ads;
    public int orientation;
    public int adType;
}
