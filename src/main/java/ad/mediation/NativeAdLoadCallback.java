/*
 * Runs once ad setup succeeds, or reports the failure to the host. On success it works out the
 * ad's width and height from a width-to-height ratio taken from the request parameters, and keeps
 * both within the screen. It then builds the native handler, stores it on the host so
 * NativeAdLifeListener can pause, resume and release it, configures it, and starts loading.
 */
package ad.mediation;

import android.app.Activity;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.ScreenUtil;

public final class NativeAdLoadCallback implements IComCallback {
    public final Activity activity;
    public final NativeAdHost owner;

    public NativeAdLoadCallback(NativeAdHost o, Activity a) {
        owner = o;
        activity = a;
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        owner.reportError(errCode + ", " + errMsg);
    }

    @Override
    public final void onSuccess() {
        NativeAdHost h = owner;
        // adType and timeout act as the width and height terms of the ratio, and 1000 and 570
        // stand in when the parameters are null or zero. For example, a width of 0 and a height of
        // 570 give a width of 1000.
        int adType = h.requestParams == null || h.requestParams.adType == 0 ?
                1000 : h.requestParams.adType;
        int timeout = h.requestParams == null || h.requestParams.timeout == 0 ?
                570 : h.requestParams.timeout;
        // Derive the missing dimension from the configured ratio, then keep it within the screen
        if (h.adWidth == 0) {
            h.adWidth = h.adHeight * adType / timeout;
        } else {
            if (h.adHeight == 0) {
                // Integer math truncates. With width 500, height is 500*570/1000 = 285.
                h.adHeight = h.adWidth * timeout / adType;
            } else {
                // When both sizes are given, the width is recomputed from the height, so the
                // configured width is discarded.
                h.adWidth = (int) (adType * ((float) h.adHeight / timeout));
            }
        }
        int maxWidth = ScreenUtil.getScreenWidth(h.activity);
        // Both sizes are still zero only if none was given, so the ad falls back to full screen
        // width.
        if (h.adWidth == 0 && h.adHeight == 0) {
            h.adWidth = maxWidth;
            h.adHeight = h.adWidth * timeout / adType;
        }
        if (h.adWidth >= maxWidth) {
            h.adWidth = maxWidth;
            h.adHeight = h.adWidth * timeout / adType;
        }
        int maxHeight = ScreenUtil.getScreenHeight(h.activity);
        // The height clamp runs after the width clamp and recomputes the width, so the height
        // bound wins when both overflow.
        if (h.adHeight >= maxHeight) {
            h.adHeight = maxHeight;
            h.adWidth = h.adHeight * adType / timeout;
        }
        AdLog.d("expressWidth " + h.adWidth);
        AdLog.d("expressHeight " + h.adHeight);
        h.handler = new MBNativeAdvancedHandler(activity, h.unitId, h.placementId);
        // The width passed here is 1.28 times adHeight, truncated, not adWidth. For example, a
        // height of 285 gives 364.
        h.handler.setNativeViewSize(
                (int) (h.adHeight * 1.28),
                h.adHeight);
        h.handler.setCloseButtonState(MBMultiStateEnum.negative);
        if (h.voiceOn) {
            h.handler.setPlayMuteState(2);
        } else {
            h.handler.setPlayMuteState(1);
        }
        h.handler.autoLoopPlay(3);
        // The listener is attached before load() so that no load result can arrive unheard.
        h.handler.setAdListener(h.adListener);
        h.handler.load();
    }
}
