/*
 * Extends the pager snap helper so that whenever the attached list comes to rest, it smoothly
 * scrolls the snap view into its snapped place. attachToRecyclerView stores the list and registers
 * the scroll listener that calls smoothSnapToTarget; isSettling mirrors whether the latest scroll
 * state is settling.
 */
package xyz.telrefen.player.mini.viewpagerlayoutmanager;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothPagerSnapHelper extends PagerSnapHelper {

    /**
     * Set by attachToRecyclerView; while it is null, smoothSnapToTarget returns without scrolling.
     */
    public RecyclerView recyclerView;
    public boolean isSettling = false;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Recomputed on every state change, so it is true only while the latest state
                    // is settling.
                    isSettling = (newState == RecyclerView.SCROLL_STATE_SETTLING);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isSettling) {
                        smoothSnapToTarget();
                    }
                }
            });
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }

    public final void smoothSnapToTarget() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View snapView = findSnapView(layoutManager);
        if (snapView == null) return;
        // Holds the x then y pixels still to travel. For example, [0, 120] scrolls 120 pixels
        // down, and [0, 0] starts no scroll.
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }
}
