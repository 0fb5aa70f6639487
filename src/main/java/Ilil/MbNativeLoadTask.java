/*
 * Builds and starts a Mintegral native advanced ad on the adapter's holder. It creates the handler
 * for the holder's unit and placement ids, then sets size, close button, mute and loop options.
 * Finally it attaches the holder's listener and loads.
 */
package Ilil;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;

public final class MbNativeLoadTask implements Runnable {

    public final MbNativeAdapter adapter;

    public MbNativeLoadTask(MbNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        MbNativeHolder holder = adapter.holder;
        holder.nativeHandler = new MBNativeAdvancedHandler(adapter.activity,
                holder.unitId, holder.placementId);
        // Width is 1.28 times the height, truncated: a layoutType of 250 gives a 320 by 250 view.
        int w = (int) (holder.layoutType * 1.28);

        int h = holder.layoutType;

        adapter.holder.nativeHandler.setNativeViewSize(w, h);

        adapter.holder.nativeHandler.setCloseButtonState(MBMultiStateEnum.negative);

        adapter.holder.nativeHandler.setPlayMuteState(1);

        adapter.holder.nativeHandler.autoLoopPlay(3);

        // The listener is attached before load, so load results reach the holder's listener.
        adapter.holder.nativeHandler.setAdListener(adapter.holder.adListener);

        adapter.holder.nativeHandler.load();
    }
}
