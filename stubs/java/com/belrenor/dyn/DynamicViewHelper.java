// Stand-in for com.belrenor.dyn.DynamicViewHelper (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.view.View;

import com.belrenor.core.SdkCore;
import com.belrenor.expressad.video.dynview.widget.AnyThinkImageView;
import com.belrenor.image.ImageLoader;
import com.belrenor.render.TemplateData;
import com.belrenor.timer.CountdownController;
import com.belrenor.util.ResourceUtil;

import java.util.HashMap;

/** The state of one rendered template: its events, its countdown, and the ad last clicked. */
public class DynamicViewHelper {
    public HashMap<String, Object> eventMap;
    public CountdownTickListener countdownListener;
    public CountdownController countDownTimer;
    public Object clickData;

    public DynamicViewHelper() {}

    /** The id of a view of the SDK's layouts, by name. */
    public static int getId(String name) {
        return ResourceUtil.getId(SdkCore.getInstance().context, name, "id");
    }

    public void loadImage(String url, AnyThinkImageView view, TemplateData data, View root) {
        ImageLoader.getInstance(view.getContext()).load(url, new ImageLoadCallback(this, data.adType, view));
    }

    /** Records an event of the template (a click, the close, a countdown tap). */
    void record(String event, Object value) {
        if (eventMap == null) {
            eventMap = new HashMap<>();
        }
        eventMap.put(event, value);
    }
}
