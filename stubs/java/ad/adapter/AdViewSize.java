// Helper of the ad.adapter stand-ins (the ad mediation layer shipped with the com.yk.e SDK): the size of a native ad's view.
package ad.adapter;

import android.app.Activity;

import com.yk.e.util.ScreenUtil;

final class AdViewSize {
    private AdViewSize() {
    }

    /**
     * Keeps the refWidth:refHeight ratio: a side given as 0 is derived from the other, both 0 give
     * the screen width, and the result is clamped to the screen. Returns {width, height}.
     */
    static int[] fit(Activity activity, int refWidth, int refHeight, int width, int height) {
        int w = width;
        int h = height;
        if (w == 0 && h == 0) {
            w = ScreenUtil.getScreenWidth(activity);
        }
        if (w == 0) {
            w = h * refWidth / refHeight;
        } else if (h == 0) {
            h = w * refHeight / refWidth;
        }
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        if (w > screenWidth) {
            w = screenWidth;
            h = w * refHeight / refWidth;
        }
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        if (h > screenHeight) {
            h = screenHeight;
            w = h * refWidth / refHeight;
        }
        return new int[]{w, h};
    }
}
