package ads.adapter;

/**
 * Posted by {@link ClickListener} after a click; signals that the ad has closed.
 */
public final class AdCloseTask implements Runnable {

    public final ClickListener holder;

    public AdCloseTask(ClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Reaches the adapter's callback through the click listener's holder.
        holder.holder.callback.onAdClose();
    }
}
