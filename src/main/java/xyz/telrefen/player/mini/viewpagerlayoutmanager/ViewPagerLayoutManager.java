/*
 * Lays out list items linearly and reports pager events to an OnViewPagerListener: a first page
 * attaching, a page selected when scrolling stops, and a page released when its view detaches.
 * scrollVerticallyBy records each vertical delta in lastDy, and the detach callback reads it to
 * tell a forward release from a backward one. onAttachedToWindow attaches a plain PagerSnapHelper,
 * which onScrollStateChanged later asks for the selected view. Every callback checks listener for
 * null, so setListener may come before or after attaching.
 */
package xyz.telrefen.player.mini.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper;
    public OnViewPagerListener listener;
    /**
     * Starts at 0, so a page detaching before any vertical scroll is reported as a next-page
     * release.
     */
    public int lastDy;

    /**
     * Registered on every onAttachedToWindow call, replacing any earlier registration on that view.
     */
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {

                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // The callback fires only while exactly one child is present, so later
                    // attaches during a scroll are not reported.
                    if (listener != null && getChildCount() == 1) {
                        listener.onFirstPageAttached();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {

                    // A lastDy of zero counts as forward. For example, 35 or 0 reports isNext
                    // true, and -35 reports false.
                    if (lastDy >= 0) {
                        if (listener != null) {
                            listener.onPageReleased(true, getPosition(view));
                        }
                    } else {
                        if (listener != null) {
                            listener.onPageReleased(false, getPosition(view));
                        }
                    }
                }
            };

    public ViewPagerLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }


    public RecyclerView recyclerView;

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }


    @Override
    public void onScrollStateChanged(int state) {

        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // When the list stops, the snap helper's chosen view gives the selected position;
                // with no such view nothing is reported.
                View view = snapHelper.findSnapView(this);
                if (view == null)
                    return;
                int position = getPosition(view);
                // Reported only when one child remains; isBottom is true for the last adapter
                // item, for example position 9 of 10 items.
                if (listener != null&&getChildCount()==1) {
                    listener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
        }
    }

    public boolean isFirstVisibleAtOrAfter(int position) {
        // With no children, findFirstVisibleItemPosition gives -1, so an empty layout yields false
        // for any position of 0 or more.
        return this.findFirstVisibleItemPosition() >= position;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        // Recorded before delegating, so a detach triggered during this scroll already sees the
        // new direction.
        lastDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setListener(OnViewPagerListener listener) {
        this.listener = listener;
    }
}
