/*
 * Runnable that fails the loader when its video has not finished buffering by the time this runs.
 */
package ads.adapter;

public final class VideoBufferTimeoutTask implements Runnable {

    public final PlayerHostAdapter loader;

    public VideoBufferTimeoutTask(PlayerHostAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.videoBuffered) {
            // Marked failed before fail runs, so fail observes the failed state.
            loader.failed = true;
            loader.fail("视频缓冲超时");
        }
    }
}
