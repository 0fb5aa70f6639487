/*
 * Timer task that marks the video host as timed out and reports a buffering-timeout error if
 * loading hasn't finished.
 */
package ad.mediation;

public final class BufferTimeoutTask implements Runnable {
    public final VideoAdHost owner;

    public BufferTimeoutTask(VideoAdHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!this.owner.loaded) {
            this.owner.timedOut = true;
            this.owner.reportError("视频缓冲超时");
        }

    }
}
