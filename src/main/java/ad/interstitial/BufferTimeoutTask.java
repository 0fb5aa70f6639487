package ad.interstitial;

public final class BufferTimeoutTask implements Runnable {

    public final AdLoader2 videoAd;

    public BufferTimeoutTask(AdLoader2 adLoader2) {
        this.videoAd = adLoader2;
    }

    @Override
    public final void run() {
        boolean isInitialState;
        // The state is read under the loader's lock so a load finishing on another thread is seen
        // consistently.
        synchronized (this.videoAd) {
            isInitialState = this.videoAd.loadState == 0;
        }
        // The video is still not buffered when the timeout fires: give up.
        if (isInitialState) {
            AdLoader2.release(this.videoAd);
            this.videoAd.fail("视频缓冲超时");
        }
    }
}
