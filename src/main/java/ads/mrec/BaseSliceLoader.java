/*
 * Abstract AdLoaderCore base that adds size and pause fields, requires loadAd, and leaves onResume
 * and onPause empty.
 */
package ads.mrec;

import android.app.Activity;

import ad.slice.AdLoaderCore;
import ad.slice.AdLoadCallBack;

public abstract class BaseSliceLoader extends AdLoaderCore {
    public int width, height;
    public boolean paused = false;

    public abstract void loadAd(Activity activity, AdLoadCallBack callBack);

    public void onResume() {
    }

    public void onPause() {
    }
}
