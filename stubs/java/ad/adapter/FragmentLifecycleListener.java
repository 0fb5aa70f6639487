// Stand-in for ad.adapter.FragmentLifecycleListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

import com.yk.e.object.ThirdAdLifeListener;

/**
 * Destroys a TopOn custom native ad with its activity.
 */
public final class FragmentLifecycleListener extends ThirdAdLifeListener {
    public final NativeViewHolder holder;

    public FragmentLifecycleListener(NativeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDestroy() {
        if (holder.nativeAd != null) {
            holder.nativeAd.destory();
        }
    }
}
